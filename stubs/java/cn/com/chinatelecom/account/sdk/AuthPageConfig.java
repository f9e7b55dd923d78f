/** Plain stand-in for China Telecom's sign-in page layout (see CtAuth: the page is never shown): keeps what the builder was given, by setter name. */
package cn.com.chinatelecom.account.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthPageConfig {
    private final Map<String, Object> values;

    private AuthPageConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * One argument is stored as itself, several as a fixed-size list in call order; calling a
         * setter again replaces its earlier entry.
         */
        private Builder put(String key, Object... v) {
            values.put(key, v.length == 1 ? v[0] : Arrays.asList(v));
            return this;
        }

        public Builder setAuthActivityLayoutId(int layoutId) { return put("authActivityLayoutId", layoutId); }
        public Builder setAuthActivityViewIds(int navGoBack, int desensPhone, int brand, int loginBtn, int loading, int loginText,
                int otherLogin, int privacyCheckbox, int privacyText) {
            return put("authActivityViewIds", navGoBack, desensPhone, brand, loginBtn, loading, loginText, otherLogin, privacyCheckbox, privacyText);
        }
        public Builder setWebviewActivityLayoutId(int layoutId) { return put("webviewActivityLayoutId", layoutId); }
        public Builder setWebviewActivityViewIds(int goBack, int progressBar, int webView) { return put("webviewActivityViewIds", goBack, progressBar, webView); }

        public AuthPageConfig build() { return new AuthPageConfig(new HashMap<>(values)); }
    }
}

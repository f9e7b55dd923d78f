/** Plain stand-in for China Telecom's sign-in page looks (see CtAuth: the page is never shown): keeps what the builder was given, by setter name. */
package cn.com.chinatelecom.account.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthViewConfig {
    private final Map<String, Object> values;

    private AuthViewConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * As in AuthPageConfig, one argument is stored as itself and several as a fixed-size list,
         * so setLogoView keeps a six-item list; a repeated setter overwrites its entry.
         */
        private Builder put(String key, Object... v) {
            values.put(key, v.length == 1 ? v[0] : Arrays.asList(v));
            return this;
        }

        public Builder setCtProtocolText(boolean center) { return put("ctProtocolText", center); }
        public Builder setCtImgResource(int background) { return put("ctImgResource", background); }
        public Builder setCheckedImg(int checked, int unchecked) { return put("checkedImg", checked, unchecked); }
        public Builder setStatusBar(int color, boolean darkText) { return put("statusBar", color, darkText); }
        public Builder setCtProtocolColor(int color, int linkColor) { return put("ctProtocolColor", color, linkColor); }
        public Builder setCtProtocol(String name1, String url1, String name2, String url2) { return put("ctProtocol", name1, url1, name2, url2); }
        public Builder setNavParentView(int id, int color) { return put("navParentView", id, color); }
        public Builder setNavGoBackView(int id, int image) { return put("navGoBackView", id, image); }
        public Builder setNavTitleView(int id, String text, int color, int size) { return put("navTitleView", id, text, color, size); }
        public Builder setLogoView(int id, int image, int width, int height, boolean hidden, int offsetY) { return put("logoView", id, image, width, height, hidden, offsetY); }
        public Builder setLogoOffsetX(int offsetX) { return put("logoOffsetX", offsetX); }
        public Builder setDesinNumberView(int id, int color, int size, int offsetY) { return put("desinNumberView", id, color, size, offsetY); }
        public Builder setBrandView(int id, int offsetY) { return put("brandView", id, offsetY); }
        public Builder setBrandViewText(int offsetX, int color, int size) { return put("brandViewText", offsetX, color, size); }
        public Builder setLoginParentView(int id, int background, int image, int width, int height, int offsetY) { return put("loginParentView", id, background, image, width, height, offsetY); }
        public Builder setLoginBtnView(int id, String text, int color, int size) { return put("loginBtnView", id, text, color, size); }
        public Builder setLoginLoadingView(int id, int drawable) { return put("loginLoadingView", id, drawable); }
        public Builder setOtherLoginView(int id, int offsetY, String text, int color, int size, boolean hidden) { return put("otherLoginView", id, offsetY, text, color, size, hidden); }
        public Builder setPrivacyParentView(int id, int offsetY) { return put("privacyParentView", id, offsetY); }
        public Builder setPrivacyCheckBox(int id, int drawable, int state) { return put("privacyCheckBox", id, drawable, state); }

        /**
         * build copies the map, so setters called after it do not change configs already built.
         */
        public AuthViewConfig build() { return new AuthViewConfig(new HashMap<>(values)); }
    }
}

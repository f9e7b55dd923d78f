/** Plain stand-in for China Mobile's sign-in page theme (see AuthnHelper: the page is never shown): keeps what the builder was given, by setter name. */
package com.cmic.sso.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthThemeConfig {
    private final Map<String, Object> values;

    private AuthThemeConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object... v) {
            values.put(key, v.length == 1 ? v[0] : Arrays.asList(v));
            return this;
        }

        public Builder privacyAlignment(String s1, String s2, String s3, String s4, String s5, String s6) { return put("privacyAlignment", s1, s2, s3, s4, s5, s6); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyMargin(int margin) { return put("privacyMargin", margin); }
        public Builder setPrivacyOffsetY_B(int offset) { return put("privacyOffsetY_B", offset); }
        public Builder setPrivacyText(int size, int color, int linkColor, boolean center) { return put("privacyText", size, color, linkColor, center); }
        public Builder setLogBtn(int width, int height) { return put("logBtn", width, height); }
        public Builder setLogBtnMargin(int margin) { return put("logBtnMargin", margin); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogBtnOffsetY(int offset) { return put("logBtnOffsetY", offset); }
        public Builder setLogBtnText(String text, int color, int size) { return put("logBtnText", text, color, size); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text, int color, int size) { return put("navText", text, color, size); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setLogoWidthDip(int width) { return put("logoWidthDip", width); }
        public Builder setLogoHeightDip(int height) { return put("logoHeightDip", height); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setLogoOffsetX(int offset) { return put("logoOffsetX", offset); }
        public Builder setLogoOffsetY(int offset) { return put("logoOffsetY", offset); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setNumFieldOffsetY(int offset) { return put("numFieldOffsetY", offset); }
        public Builder setSloganOffsetX(int offset) { return put("sloganOffsetX", offset); }
        public Builder setSloganOffsetY(int offset) { return put("sloganOffsetY", offset); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSwitchAccTex(String text, int color, int size) { return put("switchAccTex", text, color, size); }
        public Builder setSwitchOffsetY(int offset) { return put("switchOffsetY", offset); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("switchAccHidden", hidden); }
        public Builder setClauseOne(String name, String url) { return put("clauseOne", name, url); }
        public Builder setClauseTwo(String name, String url) { return put("clauseTwo", name, url); }
        public Builder setClauseColor(int color, int linkColor) { return put("clauseColor", color, linkColor); }
        public Builder setAuthBGImgPath(String path) { return put("authBGImgPath", path); }
        public Builder setStatusBar(int color, boolean darkText) { return put("statusBar", color, darkText); }

        public AuthThemeConfig build() { return new AuthThemeConfig(new HashMap<>(values)); }
    }
}

/** Plain stand-in for China Mobile's custom-view registration of its sign-in page (see AuthnHelper): keeps what the builder was given. */
package com.cmic.sso.sdk;

import android.view.View;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

public class AuthRegisterViewConfig {
    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder b) {
        view = b.view;
        rootViewId = b.rootViewId;
        customInterface = b.customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setRootViewId(int rootViewId) { this.rootViewId = rootViewId; return this; }
        public Builder setCustomInterface(CustomInterface customInterface) { this.customInterface = customInterface; return this; }
        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(this); }
    }
}

/** Replacement for Tencent VasSonic (not served by Maven Central): engine settings (none are needed here). */
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}

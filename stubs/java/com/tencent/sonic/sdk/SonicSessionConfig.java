/** Replacement for Tencent VasSonic (not served by Maven Central): a session's cache and connection interceptors. */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    SonicCacheInterceptor cacheInterceptor;
    SonicSessionConnectionInterceptor connectionInterceptor;

    public static class Builder {
        private final SonicSessionConfig target = new SonicSessionConfig();

        /** The server's local-mode support only matters for Sonic's server diffs, which are not made here. */
        public Builder setSupportLocalServer(boolean enable) {
            return this;
        }

        public Builder setCacheInterceptor(SonicCacheInterceptor interceptor) {
            target.cacheInterceptor = interceptor;
            return this;
        }

        public Builder setConnectionInterceptor(SonicSessionConnectionInterceptor interceptor) {
            target.connectionInterceptor = interceptor;
            return this;
        }

        public SonicSessionConfig build() {
            return target;
        }
    }
}

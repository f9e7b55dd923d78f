/** Replacement for Tencent VasSonic (not served by Maven Central): supplies cached HTML for a session; the next one is asked when it has none. */
package com.tencent.sonic.sdk;

public abstract class SonicCacheInterceptor {
    final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public abstract String getCacheData(SonicSession session);
}

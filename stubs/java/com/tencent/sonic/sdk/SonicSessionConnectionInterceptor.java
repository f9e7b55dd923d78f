/** Replacement for Tencent VasSonic (not served by Maven Central): makes the connection a session reads its page from. */
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnectionInterceptor {
    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}

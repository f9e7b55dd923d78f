/** Replacement for Tencent VasSonic (not served by Maven Central): a page source; internalConnect returns 0 when its stream is ready. */
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicSessionConnection {
    protected BufferedInputStream responseStream;

    public SonicSessionConnection(SonicSession session, Intent intent) {
    }

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract String getResponseHeaderField(String key);
}

/** Replacement for Tencent VasSonic (not served by Maven Central): the WebView side of a session, which loads what the session found. */
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    protected SonicSession session;

    /** The WebView is ready: the session loads its page into it. */
    public void clientReady() {
        session.onClientReady();
    }

    /** No cache is kept, so there is nothing to save when the page is done. */
    public void pageFinish(String url) {
    }

    /** Nothing is prefetched: the WebView fetches every resource itself. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}

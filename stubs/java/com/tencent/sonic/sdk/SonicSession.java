/** Replacement for Tencent VasSonic (not served by Maven Central): loads cached or intercepted HTML into its client, else the URL itself. */
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SonicSession {
    final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient client;
    private SonicSessionConnection connection;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    public void onClientReady() {
        String html = null;
        // The cache chain and the connection are read at once on the calling thread here, while
        // VasSonic does this work on its own worker threads.
        for (SonicCacheInterceptor i = config.cacheInterceptor; html == null && i != null; i = i.next) html = i.getCacheData(this);
        if (html == null && config.connectionInterceptor != null) {
            connection = config.connectionInterceptor.getConnection(this, new Intent());
            if (connection.internalConnect() == 0 && connection.getResponseCode() == 200) html = read(connection.internalGetResponseStream());
        }
        if (html != null) {
            client.loadDataWithBaseUrl(url, html, "text/html", "utf-8", url);
        } else {
            client.loadUrl(url, null);
        }
    }

    private static String read(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public void destroy() {
        if (connection != null) connection.disconnect();
        connection = null;
    }
}

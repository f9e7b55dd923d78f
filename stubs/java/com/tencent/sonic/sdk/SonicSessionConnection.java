/** Replacement for Tencent VasSonic (not served by Maven Central): a page source; internalConnect returns 0 when its stream is ready. The default one fetches the URL over HTTP. */
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Page source: the default subclass opens the session's URL, keeps its stream in responseStream,
 * and gives -1, an empty map or null until internalConnect has connected.
 */
public abstract class SonicSessionConnection {
    protected BufferedInputStream responseStream;

    /**
     * Both arguments are ignored in this stub, unlike VasSonic, which keeps the session and
     * intent.
     */
    public SonicSessionConnection(SonicSession session, Intent intent) {
    }

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract String getResponseHeaderField(String key);

    /** Fetches the session's URL over HTTP. */
    public static class SessionConnectionDefaultImpl extends SonicSessionConnection {
        private final String url;
        private HttpURLConnection connection;

        public SessionConnectionDefaultImpl(SonicSession session, Intent intent) {
            super(session, intent);
            url = session.url;
        }

        @Override
        protected int internalConnect() {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                responseStream = new BufferedInputStream(connection.getInputStream());
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (connection != null) connection.disconnect();
        }

        @Override
        public int getResponseCode() {
            try {
                return connection == null ? -1 : connection.getResponseCode();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return connection == null ? Collections.<String, List<String>>emptyMap() : connection.getHeaderFields();
        }

        @Override
        public String getResponseHeaderField(String key) {
            return connection == null ? null : connection.getHeaderField(key);
        }
    }
}

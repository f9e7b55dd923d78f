/** Replacement for Tencent VasSonic (not served by Maven Central): the engine singleton that opens sessions. */
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine sInstance;

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    /**
     * The runtime and config are ignored in this stub, while VasSonic's engine keeps both for its
     * sessions.
     */
    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) sInstance = new SonicEngine();
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        return sInstance;
    }

    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return new SonicSession(url, sessionConfig);
    }
}

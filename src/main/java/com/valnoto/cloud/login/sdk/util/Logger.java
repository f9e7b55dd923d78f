package com.valnoto.cloud.login.sdk.util;

// Logging is disabled: both methods do nothing.
public class Logger {
    /**
     * Callers pass data such as full response bodies, but nothing is written.
     */
    public static void logWarning(String msg) {
    }

    public static void logDebug(String msg) {
    }

}

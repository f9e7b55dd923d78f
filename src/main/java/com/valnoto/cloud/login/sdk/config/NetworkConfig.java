/*
 * Mutable millisecond timeouts, each ten seconds, read when ReqQueue first builds its client.
 */
package com.valnoto.cloud.login.sdk.config;

public class NetworkConfig {
    public static int connectTimeout = 10 * 1000;
    public static int readTimeout = 10 * 1000;
    public static int writeTimeout = 10 * 1000;
}

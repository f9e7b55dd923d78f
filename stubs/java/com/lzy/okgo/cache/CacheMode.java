/** Replacement for OkGo 3's cache modes (not served by Maven Central): the app uses NO_CACHE only. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

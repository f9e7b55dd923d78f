/** Replacement for OkGo 3's Converter (not served by Maven Central): turns the raw OkHttp response into T, on the worker thread. */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}

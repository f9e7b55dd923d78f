/** Replacement for OkGo 3's Response (not served by Maven Central): the converted body, the HTTP code (-1 without one) and the failure, if any. */
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private int code = -1;
    private Throwable exception;

    public static <T> Response<T> success(T body, int code) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = code;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.code = code;
        return response;
    }

    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}

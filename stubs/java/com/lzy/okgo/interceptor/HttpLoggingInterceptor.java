/** Replacement for OkGo 3's HttpLoggingInterceptor (not served by Maven Central): with printLevel BODY, logs each request and response (line, headers, text body) to java.util.logging at colorLevel. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist in this stub, unlike OkGo, whose Level also has BASIC and HEADERS.
     */
    public enum Level {NONE, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public Level getPrintLevel() {
        return printLevel;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public java.util.logging.Level getColorLevel() {
        return colorLevel;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8()).append('\n');
        }
        logger.log(colorLevel, sb.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ').append(request.url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)\n").append(response.headers());
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) sb.append(response.peekBody(1024 * 1024).string());
        logger.log(colorLevel, sb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("x-www-form-urlencoded") || type.subtype().contains("xml"));
    }
}

/*
 * Exposes the page-open timing stored in the launching Intent to JavaScript.
 */
package com.caltezo.utils.vasSonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * 页面通过 window.sonic 调用
 */
public class SonicJavaScriptInterface {
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.intent = intent;
    }

    /** 页面打开的时间点 */
    @JavascriptInterface
    public String getPerformance() {
        // Missing extras read as -1, so a page opened without them gets
        // {"clickTime":-1,"loadUrlTime":-1}.
        return "{\"clickTime\":" + intent.getLongExtra("clickTime", -1)
                + ",\"loadUrlTime\":" + intent.getLongExtra("loadUrlTime", -1) + "}";
    }
}

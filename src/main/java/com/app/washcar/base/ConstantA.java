/*
 * Holds a base address made from the API base URL by removing a trailing /api/, if present.
 */
package com.app.washcar.base;

import com.caltezo.http.HttpConstant;

public class ConstantA {
    /*H5页面域名*/
    public static final String HOST_URL_BASE = HttpConstant.INSTANCE.getApiBaseUrl().replaceFirst("/api/$", "");
}

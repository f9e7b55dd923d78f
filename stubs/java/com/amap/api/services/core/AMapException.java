/** Replacement for AMap search's checked exception and result codes (AMap's servers can't be reached). */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}

/** Replacement for XXPermissions (not served by Maven Central): the permission names the app asks for. */
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
}

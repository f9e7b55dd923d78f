/** Plain stand-in for AMap's BitmapDescriptorFactory (the map renderer is not rebuilt: icons are not drawn). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(); }

    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(); }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(); }
}

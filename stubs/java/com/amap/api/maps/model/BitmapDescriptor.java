/** Plain stand-in for AMap's BitmapDescriptor (an icon of the map renderer, which is not rebuilt: nothing is drawn). */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}

/** Plain stand-in for AMap's marker TranslateAnimation (the map renderer is not rebuilt: nothing moves on screen). */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    public TranslateAnimation(LatLng target) {}
}

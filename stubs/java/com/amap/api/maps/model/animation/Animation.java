/** Plain stand-in for AMap's marker Animation (the map renderer is not rebuilt: nothing moves on screen). */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setDuration(long duration) {}

    public void setInterpolator(Interpolator interpolator) {}
}

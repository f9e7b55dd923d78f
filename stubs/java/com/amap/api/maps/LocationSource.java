/** Plain stand-in for AMap's LocationSource (the map renderer is not rebuilt): the map activates it when my-location is enabled. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

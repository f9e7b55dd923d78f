/** Plain stand-in for AMap's UiSettings (the map renderer is not rebuilt: the controls are not drawn). */
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public void setCompassEnabled(boolean enabled) {}
}

/** Stand-in for AMap's location options (see AMapLocationClient): kept, not needed by a fixed position. */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    /**
     * Only Hight_Accuracy here, while AMap also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode locationMode) { this.locationMode = locationMode; }
}

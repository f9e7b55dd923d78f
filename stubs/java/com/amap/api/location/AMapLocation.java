/** Stand-in for AMap's location fix (see AMapLocationClient): a Location with AMap's error code and address parts. */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.LocalPlaces;

import org.json.JSONObject;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    /**
     * Starts empty, so with no fix the city, code and address getters all give empty strings.
     */
    private JSONObject place = new JSONObject();

    public AMapLocation(String provider) {
        super(provider);
    }

    void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    void setPlace(JSONObject place) { this.place = place; }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return place.optString("city"); }
    public String getCityCode() { return place.optString("citycode"); }
    public String getAdCode() { return place.optString("adcode"); }
    public String getAddress() { return place.has("address") ? LocalPlaces.fullAddress(place) : ""; }
}

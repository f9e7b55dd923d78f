/** Replacement for AMap's POI item (AMap's servers can't be reached): one place of stubs/resources/amap-places.json. */
package com.amap.api.services.core;

import org.json.JSONObject;

public class PoiItem {
    private final JSONObject p;
    private final LatLonPoint point;

    PoiItem(JSONObject p) {
        this.p = p;
        point = new LatLonPoint(p.optDouble("lat"), p.optDouble("lng"));
    }

    public String getTitle() { return p.optString("name"); }
    public String getSnippet() { return p.optString("address"); }
    public String getProvinceName() { return p.optString("province"); }
    public String getCityName() { return p.optString("city"); }
    public String getCityCode() { return p.optString("citycode"); }
    public String getAdName() { return p.optString("district"); }
    public String getAdCode() { return p.optString("adcode"); }
    public LatLonPoint getLatLonPoint() { return point; }
}

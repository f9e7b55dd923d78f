/** Replacement for AMap's reverse-geocoded address (AMap's servers can't be reached): the address parts of a place of stubs/resources/amap-places.json. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LocalPlaces;

import org.json.JSONObject;

public class RegeocodeAddress {
    private final JSONObject p;

    RegeocodeAddress(JSONObject p) {
        this.p = p;
    }

    public String getFormatAddress() { return LocalPlaces.fullAddress(p); }
    public String getProvince() { return p.optString("province"); }
    public String getCity() { return p.optString("city"); }
    public String getDistrict() { return p.optString("district"); }
    public String getTownship() { return p.optString("township"); }
}

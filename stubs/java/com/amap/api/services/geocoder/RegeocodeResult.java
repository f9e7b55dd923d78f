/** Replacement for AMap's reverse-geocoding result (AMap's servers can't be reached). */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() { return address; }
}

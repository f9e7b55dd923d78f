/** Replacement for AMap's reverse geocoding (AMap's servers can't be reached): answers with the nearest place of stubs/resources/amap-places.json, on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /**
     * This stub never throws, unlike AMap, whose constructor throws AMapException while privacy
     * consent has not been given through ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Unlike AMap, which searches only within the query's radius, this takes the nearest
        // listed place at any distance, because RegeocodeQuery drops the radius.
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                LocalPlaces.nearest(query.point.getLatitude(), query.point.getLongitude())));
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}

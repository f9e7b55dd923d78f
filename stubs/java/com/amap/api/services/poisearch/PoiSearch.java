/** Replacement for AMap's POI search (AMap's servers can't be reached): answers from stubs/resources/amap-places.json on the main thread: keyword in name/address, city by name/citycode/adcode, a bound keeps places within its radius (nearest first). */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;
        private String extensions;

        /**
         * The ctgr argument is ignored here, so no POI type narrows the results, unlike AMap,
         * which filters by that type.
         */
        public Query(String query, String ctgr, String city) {
            this.keyword = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public String getExtensions() { return extensions; }
        public void setExtensions(String extensions) { this.extensions = extensions; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    /**
     * This stub filters on the calling thread and posts only the result, whereas AMap runs the
     * search off that thread.
     */
    public void searchPOIAsyn() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : LocalPlaces.all()) {
            // A place matches only if the keyword is a plain substring of its name or address, and
            // an empty keyword matches every place; AMap's server does its own keyword matching.
            if (!query.keyword.isEmpty() && !p.optString("name").contains(query.keyword)
                    && !p.optString("address").contains(query.keyword)) continue;
            // With cityLimit off, this stub ignores the city altogether, while AMap still favours
            // places in that city.
            if (query.cityLimit && !query.city.isEmpty() && !query.city.equals(p.optString("city"))
                    && !query.city.equals(p.optString("citycode")) && !query.city.equals(p.optString("adcode"))) continue;
            if (bound != null && LocalPlaces.distance(p, bound.center.getLatitude(), bound.center.getLongitude()) > bound.radius) continue;
            found.add(p);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    double lat = bound.center.getLatitude(), lng = bound.center.getLongitude();
                    return Double.compare(LocalPlaces.distance(a, lat, lng), LocalPlaces.distance(b, lat, lng));
                }
            });
        }
        final ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) page.add(LocalPlaces.poi(found.get(i)));
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}

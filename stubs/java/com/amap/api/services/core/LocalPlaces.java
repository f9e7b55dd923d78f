/** Helper of the AMap search replacement (AMap's servers can't be reached): the places of stubs/resources/amap-places.json, distances, main-thread delivery. */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalPlaces {
    private static List<JSONObject> places;

    private LocalPlaces() {}

    public static synchronized List<JSONObject> all() {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = LocalPlaces.class.getClassLoader().getResourceAsStream("amap-places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) places.add(array.getJSONObject(i));
            } catch (Exception e) {
                throw new IllegalStateException("amap-places.json", e);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static double distance(JSONObject place, double lat, double lng) {
        return distance(place.optDouble("lat"), place.optDouble("lng"), lat, lng);
    }

    public static JSONObject nearest(double lat, double lng) {
        JSONObject best = null;
        for (JSONObject p : all()) {
            if (best == null || distance(p, lat, lng) < distance(best, lat, lng)) best = p;
        }
        return best;
    }

    public static String fullAddress(JSONObject p) {
        return p.optString("province") + p.optString("city") + p.optString("district") + p.optString("address");
    }

    public static PoiItem poi(JSONObject p) {
        return new PoiItem(p);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

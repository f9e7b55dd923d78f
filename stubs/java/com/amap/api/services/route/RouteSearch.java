/** Replacement for AMap's route search (AMap's servers can't be reached): a ride route is the straight line between the points at 15 km/h, answered on the main thread. */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.Collections;

public class RouteSearch {
    private static final double RIDE_SPEED = 15 / 3.6;

    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /**
     * Never throws, unlike AMap, whose constructor throws AMapException while privacy consent has
     * not been given through ServiceSettings.
     */
    public RouteSearch(Context context) throws AMapException {}

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        float distance = (float) LocalPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        // AMap plans along roads; here the single path is only the straight-line distance at about
        // 4.17 m/s, so 1000 m gives a duration of 240 s.
        final RideRouteResult result = new RideRouteResult(Collections.singletonList(new RidePath(distance, Math.round(distance / RIDE_SPEED))));
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}

/*
 * Shows a delivery on a map: two fixed markers for the shop and the receiving address and, when a
 * courier id is passed in, a courier icon that is refreshed every ten seconds from the server.
 * initView reads the intent extras written by openActivity, centres the camera and starts a
 * repeating Runnable on the map view. Each run calls getTrack, whose success handler slides the
 * icon between the last two reported positions and starts a ride route search to the address.
 * onRideRouteSearched then writes the remaining time into the label. The MapView gets every
 * activity lifecycle call forwarded to it by the overrides below.
 */
package com.app.washcar.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送轨迹 高德地图
 */
public class MapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_map_time)
    TextView mTvTime;
    @BindView(R.id.tv_map_service)
    TextView mTvService;
    AMap aMap;
    /**
     * Intent extra keys shared by openActivity and initView; both sides must use the same strings
     * or the extras read back as null.
     */
    private static final String END = "END";
    private static final String START = "START";
    private static final String MAN = "MAN";
    /**
     * Created on the first successful track response and reused afterwards; it is stopped before
     * each poll and in onDestroy.
     */
    private SmoothMoveMarker smoothMarker;
    /**
     * Polling task, only assigned when a courier id was passed in.
     */
    private Runnable action;
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Holds at most the two newest courier positions, because getTrack appends and then drops the
     * oldest once the size exceeds 2.
     */
    private ArrayList<LatLng> latLngList = new ArrayList<>();
    /**
     * Built lazily on the first successful response, with this activity as its listener.
     */
    private RouteSearch routeSearch;
    private RouteSearch.FromAndTo fromAndTo;
    private String manId;

    /**
     * LatLng is Parcelable, so both points travel as intent extras; an empty or null manId means
     * no tracking is started.
     */
    public static void openActivity(Context context, LatLng startLatLng, LatLng endLatLng, String manId) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(START, startLatLng);
        intent.putExtra(END, endLatLng);
        intent.putExtra(MAN, manId);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("配送轨迹");
        // The map view needs onCreate with the saved state before getMap is called and before any
        // overlay is added.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mTvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        startLatLng = getIntent().getParcelableExtra(START);
        endLatLng = getIntent().getParcelableExtra(END);
        manId = getIntent().getStringExtra(MAN);
        setUiMap();

        // Type 1 gives the shop label and type 2 the receiving-address label; see getBitmapView.
        drawMarker(startLatLng, 1);
        drawMarker(endLatLng, 2);
        // Both hooks return a new blank View each time, so a marker's info window carries no
        // content.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return new View(mContext);
            }

            @Override
            public View getInfoContents(Marker marker) {
                return new View(mContext);
            }
        });
        // Polling starts only with a courier id; otherwise only the two fixed markers are shown.
        if (!TextUtils.isEmpty(manId)) {
            action = new Runnable() {
                @Override
                public void run() {
                    // The running slide is halted first so the next getTrack result restarts it
                    // from the new point list.
                    if (smoothMarker != null) {
                        smoothMarker.stopMove();
                    }
                    getTrack();
                    if (mMapView != null) {
                        // Re-posts itself, giving one request every 10000 ms until onDestroy
                        // removes the callback.
                        mMapView.postDelayed(this, 10000);
                    }

                }
            };
            // post queues the first run on the main thread, so the first request goes out after
            // initView returns.
            mMapView.post(action); //开始运行
        }
    }

    private void setUiMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        if (startLatLng != null && endLatLng != null) {
            // The centre is the plain average of both coordinates: start (30.0, 120.0) and end
            // (30.2, 120.4) give (30.1, 120.2); only the target moves, the zoom is kept.
            LatLng latLng = new LatLng((startLatLng.latitude + endLatLng.latitude) / 2, (startLatLng.longitude + endLatLng.longitude) / 2);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    private void drawMarker(LatLng latLng, int type) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        // The marker icon is a bitmap rendered from an inflated layout rather than from an image
        // resource.
        markerOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(mContext, type)));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);
    }

    private View getBitmapView(Context context, int type) {

        // Inflated with a null parent, so the view only serves as a bitmap source and is never
        // attached.
        View bitmap = LayoutInflater.from(context).inflate(R.layout.layout_window_info_item, null);
        ImageView image = bitmap.findViewById(R.id.iv_icon);
        TextView title = bitmap.findViewById(R.id.tv_distance_lable);
        TextView content = bitmap.findViewById(R.id.tv_distance);
        // Types other than 1 and 2 keep the layout's default text and image.
        if (type == 1) {
            title.setText("店铺地点");
            image.setImageResource(R.mipmap.ic_red_location);
        } else if (type == 2) {
            title.setText("您的收货地点");
            image.setImageResource(R.mipmap.ic_red_location);
        }
        return bitmap;
    }


    private void smoothmove(List<LatLng> latLngList) {
        // Bounds span the first and last entries, which with at most two points covers the whole
        // list; with a single point both ends coincide. 50 is the padding in pixels.
        LatLngBounds bounds = LatLngBounds.builder().include(latLngList.get(0)).include(latLngList.get(latLngList.size() - 1)).build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));

        if (smoothMarker == null) { // 如果已存在同一个对象，则不用remove
            smoothMarker = new SmoothMoveMarker(aMap);
            // 设置滑动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cycleman));
        }

        // The oldest point is the start; the path point nearest to it is replaced by it and the
        // slide runs from that index to the end. This writes into latLngList itself, the list
        // getTrack keeps.
        LatLng drivePoint = latLngList.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngList, drivePoint);
        latLngList.set(pair.first, drivePoint);
        List<LatLng> subList = latLngList.subList(pair.first, latLngList.size());
        smoothMarker.setPoints(subList);
        // The slide lasts 10 seconds in total, the same span as the poll interval.
        smoothMarker.setTotalDuration(10);
        smoothMarker.startSmoothMove();
    }

    @Override
    protected void onDestroy() {
        // Stopping the slide and removing the poll callback ends the ten-second loop, so getTrack
        // is not called again.
        super.onDestroy();
        if (smoothMarker != null) {
            smoothMarker.stopMove();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView.removeCallbacks(action);
        }
    }

    /**
     * The map view has no lifecycle of its own, so each activity callback is passed on to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 派送轨迹
     */
    private void getTrack() {
        // distributor_id is only sent when manId is non-empty; the Runnable that calls this method
        // exists only in that case.
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(manId)) {
            params.put("distributor_id", manId);
        }
        HttpRequestUtil.get(mContext, "order/track", mContext.hashCode(), params,
                new JsonCallback<ResponseBean<LatLng>>() {

                    @Override
                    public void onDataSuccess(ResponseBean<LatLng> response) {
                        // The response's data field is parsed straight into a LatLng.
                        final LatLng latLng = response.data;
                        // Keeps only the latest two positions: successive reports A, B, C turn the
                        // list into [A], then [A, B], then [B, C].
                        latLngList.add(latLng);
                        if (latLngList.size() > 2) {
                            latLngList.remove(0);
                        }
                        smoothmove(latLngList);

                        // The route search is built once and reused. If its constructor throws,
                        // the handler returns before querying, and the next poll tries again
                        // because routeSearch is still null; the slide has already run by then.
                        if (routeSearch == null) {
                            try {
                                routeSearch = new RouteSearch(mContext);
                            } catch (AMapException e) {
                                e.printStackTrace();
                                return;
                            }
                            routeSearch.setRouteSearchListener(MapActivity.this);
                        }
                        // The ride route goes from the newest courier position to the delivery
                        // address; its result arrives in onRideRouteSearched.
                        fromAndTo = new RouteSearch.FromAndTo(
                                new LatLonPoint(latLng.latitude, latLng.longitude),
                                new LatLonPoint(endLatLng.latitude, endLatLng.longitude));
                        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                        routeSearch.calculateRideRouteAsyn(query);
                    }

                    @Override
                    public void onError(Response<ResponseBean<LatLng>> response) {
                        super.onError(response);
                        // A message is only shown when there is a body; otherwise the failure goes
                        // only to the JsonCallback base.
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Only a ride query is ever issued here, so the bus, drive and walk callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // Only code 1000 with at least one path updates the label; any other outcome leaves the
        // previous text.
        if (errorCode == 1000 && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
            RidePath path = result.getPaths().get(0);
            float distance = path.getDistance();//路线长度，单位：m
            // getDuration is in seconds and integer division truncates: 930 s gives 15 minutes, 59
            // s gives 0.
            long duration = path.getDuration() / 60;
            mTvTime.setText("配送中，预计" + duration + "分钟后送达");
        }
    }
}

/*
 * Draws a fixed demo scene on the map: a five-point polygon, three labelled markers on three of
 * its corners, and an icon that slides along the same five points every ten seconds. initView sets
 * the camera, adds the polygon and the markers, then posts a self-repeating Runnable that stops
 * the icon and calls smoothmove again. All coordinates are hard-coded, and readLatLngs builds a
 * fresh list on each call. Each activity lifecycle call is forwarded to the MapView, as in
 * MapActivity.
 */
package com.app.washcar.ui.map;

import android.content.Context;
import android.os.Bundle;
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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapTestActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap;
    private SmoothMoveMarker smoothMarker;
    private Runnable action;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private static final String END = "END";
    private static final String START = "START";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("配送轨迹");
        // onCreate must reach the map view before getMap and before drawing.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        startLatLng = getIntent().getParcelableExtra(START);
        endLatLng = getIntent().getParcelableExtra(END);
        setUiMap();
        drawSome();

        // Each marker sits on a polygon corner (p5, p2 and p4 of drawSome) and takes its label and
        // icon from its type.
        drawMarker(new LatLng(24.589209, 118.091425), 1);
        drawMarker(new LatLng(24.600135, 118.105502), 2);
        drawMarker(new LatLng(24.587336, 118.100352), 3);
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
        // Each run restarts the slide and re-posts itself every 10000 ms until onDestroy removes
        // it.
        action = new Runnable() {
            @Override
            public void run() {
                if (smoothMarker != null) {
                    smoothMarker.stopMove();
                }
                smoothmove();
                if (mMapView != null) {
                    mMapView.postDelayed(this, 10000);
                }

            }
        };
        mMapView.post(action); //开始运行
    }

    private void setUiMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        // The camera centre combines the latitude of p5 with the longitude of p4; the zoom stays
        // unchanged.
        LatLng latLng = new LatLng(24.589209, 118.100352);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private void drawSome() {
        LatLng p1 = new LatLng(24.603725, 118.098807);
        LatLng p2 = new LatLng(24.600135, 118.105502);
        LatLng p3 = new LatLng(24.594984, 118.101897);
        LatLng p4 = new LatLng(24.587336, 118.100352);
        LatLng p5 = new LatLng(24.589209, 118.091425);

        PolygonOptions polygonOption = new PolygonOptions();
        polygonOption.add(p1, p2, p3, p4, p5);
        // Colours are ARGB ints: an opaque red outline and a yellow fill with alpha 0x11, about 7%
        // opacity.
        polygonOption.strokeWidth(2)
                .strokeColor(0xFFFF0000)
                .fillColor(0x11FFFF00);
        aMap.addPolygon(polygonOption);
    }

    private void drawMarker(LatLng latLng, int type) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Title and snippet are set, but the info window adapter returns blank views for both
        // hooks.
        markerOptions.title("nihao").snippet("西安市：34.341568, ujm");
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(mContext, type)));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);
    }

    private View getBitmapView(Context context, int type) {

        View bitmap = LayoutInflater.from(context).inflate(R.layout.layout_window_info_item, null);
        ImageView image = bitmap.findViewById(R.id.iv_icon);
        TextView title = bitmap.findViewById(R.id.tv_distance_lable);
        TextView content = bitmap.findViewById(R.id.tv_distance);
        // Type 2 uses the launcher icon, while types 1 and 3 use the red location pin; any other
        // type keeps the layout defaults.
        if (type == 1) {
            title.setText("111");
            image.setImageResource(R.mipmap.ic_red_location);
        } else if (type == 2) {
            title.setText("yjm");
            image.setImageResource(R.mipmap.ic_launcher);
        } else if (type == 3) {
            title.setText("666");
            image.setImageResource(R.mipmap.ic_red_location);
        }
        return bitmap;
    }


    private void smoothmove() {
        List<LatLng> latLngList = readLatLngs();
        // Unlike MapActivity, the bounds include every point, so the whole path fits on screen
        // with 50 px padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : latLngList) {
            boundsBuilder.include(point);
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));

        if (smoothMarker == null) { // 如果已存在同一个对象，则不用remove
            smoothMarker = new SmoothMoveMarker(aMap);
            // 设置滑动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.ic_add_pic));
        }

        // The start is the first point, snapped onto its nearest path point. The edit lands in the
        // list readLatLngs just built, so each run starts again from the original points.
        LatLng drivePoint = latLngList.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngList, drivePoint);
        latLngList.set(pair.first, drivePoint);
        List<LatLng> subList = latLngList.subList(pair.first, latLngList.size());
        smoothMarker.setPoints(subList);
        // A ten-second slide, matching the ten-second repost of the Runnable.
        smoothMarker.setTotalDuration(10);
        smoothMarker.startSmoothMove();
    }

    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        LatLng p1 = new LatLng(24.603725, 118.098807);
        LatLng p2 = new LatLng(24.600135, 118.105502);
        LatLng p3 = new LatLng(24.594984, 118.101897);
        LatLng p4 = new LatLng(24.587336, 118.100352);
        LatLng p5 = new LatLng(24.589209, 118.091425);

        points.add(p1);
        points.add(p2);
        points.add(p3);
        points.add(p4);
        points.add(p5);
        return points;
    }

    /**
     * Stopping the slide and removing the Runnable ends the repeating loop.
     */
    @Override
    protected void onDestroy() {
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
     * The map view is passed each lifecycle callback, since it cannot receive them itself.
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


}

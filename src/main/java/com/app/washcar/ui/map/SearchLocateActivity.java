/*
 * Lets the user pick a place. It starts from coordinates and text passed in the Intent, or from
 * the device location when both coordinates are 0, then runs an AMap POI search on the text in the
 * search box. Results fill mList, which NearAddressAdapter shows; tapping a row marks it selected,
 * opens AddAddressActivity and closes this screen. lat and lng are shared by initView,
 * onLocationChanged and search, and any nonzero pair limits the search to a 3000 radius around
 * that point.
 */
package com.app.washcar.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.washcar.R;
import com.app.washcar.adapter.NearAddressAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.user.address.AddAddressActivity;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选址：定位或按关键字搜索附近地点，选中后去新增收货地址
 */
public class SearchLocateActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_near_address)
    RecyclerView mRv;
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";
    private static final String ADDRESS = "ADDRESS";
    private static final String TYPE = "TYPE";
    private double lat;
    private double lng;
    private List<PoiItem> mList = new ArrayList<>();
    private NearAddressAdapter mAdapter;
    private AMapLocationClient mLocationClient;

    /**
     * Packs the coordinates and the address text under the private keys that initView reads back;
     * pass 0, 0 to use the device location instead.
     */
    public static void newInstance(Context context, double lat, double lng, String address, int type) {
        Intent intent = new Intent(context, SearchLocateActivity.class);
        intent.putExtra(LAT, lat);
        intent.putExtra(LNG, lng);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(TYPE, type);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_locate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("选择地址");
        // A missing extra reads as 0, which initView takes to mean no position was given.
        lat = getIntent().getDoubleExtra(LAT, 0);
        lng = getIntent().getDoubleExtra(LNG, 0);
        // The passed address becomes the first search keyword; a null extra leaves the box empty.
        mEtSearch.setText(getIntent().getStringExtra(ADDRESS));
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NearAddressAdapter(mContext, mList);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mAdapter.setSelectedPosition(position);
                AddAddressActivity.newInstance(mContext);
                finishCurrentAty(mContext);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRv.setAdapter(mAdapter);
        // Both zero means no position was given, so locate first and let onLocationChanged start
        // the search; otherwise search at once.
        if (lat == 0 && lng == 0) {
            // Kept in a field so onDestroy can release it, and built with the application context
            // rather than the activity's.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } else {
            search();
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        search();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is success; on failure the coordinates stay as they were and the error is
        // shown, but the search still runs, with no bound if both are still 0.
        if (location.getErrorCode() == 0) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        } else {
            ToastUtil.show(location.getErrorInfo());
        }
        search();
    }

    private void search() {
        PoiSearch.Query query = new PoiSearch.Query(mEtSearch.getText().toString().trim(), "", "");
        // Only the first page of 20 results is fetched.
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            // Bound only when a position is known: a circle of radius 3000 around lat, lng.
            if (lat != 0 || lng != 0) {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 3000, true));
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Cleared before the result is checked, so a failed search empties the list and shows the
        // no-result toast.
        mList.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            mList.addAll(result.getPois());
        }
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            ToastUtil.show("无搜索结果");
        }
    }

    /**
     * No single-item lookup is started here, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    protected void onDestroy() {
        // Null when a position was passed in, because the client is created only in the locate
        // branch.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}

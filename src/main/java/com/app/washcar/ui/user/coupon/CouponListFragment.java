/*
 * Shows a swipe-refreshable list of the user's coupons for one numeric status. initView reads the
 * status from the arguments, picks a row layout, attaches an adapter backed by mDataLists and
 * starts the first getData request. getData requests "coupon" with that status, refills the list
 * and sets the LoadDataLayout to empty, success or error. Pull-to-refresh and the reload action
 * both call getData again. setType saves the status in the arguments so initView can read it.
 */
package com.app.washcar.ui.user.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.CouponListFragmentAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.MyCouponEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener{

    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;
    private CouponListFragmentAdapter mTestAdapter;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and the adapter sees the new rows.
     */
    private ArrayList<MyCouponEntity.ListBean> mDataLists = new ArrayList<>();
    private int type;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @Override
    protected void initView(View rootView) {
        // With no arguments the field keeps its current value; arguments without a "type" key give
        // 0 from getInt.
        type = getArguments() == null ? type : getArguments().getInt("type");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Status 0 uses item_couponlist_1 and every other value uses item_couponlist2; the status
        // also goes to the adapter.
        if(type==0){
            mTestAdapter = new CouponListFragmentAdapter(mContext, R.layout.item_couponlist_1, this.mDataLists,type);
        }else if(type==1){
            mTestAdapter = new CouponListFragmentAdapter(mContext, R.layout.item_couponlist2, this.mDataLists,type);
        }else{
            mTestAdapter = new CouponListFragmentAdapter(mContext, R.layout.item_couponlist2, this.mDataLists,type);
        }
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.youhuiquan_empty);
        mLoadDataLayout.setEmptyText("您的优惠券为空");
        getData();
    }

    private void getData() {
        // 10 = loading, 11 = success, 12 = empty, 13 = error
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        // The server filters by this status, so the list shows coupons of one status only.
        params.put("status",type);
        HttpRequestUtil.get(mContext, "coupon", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyCouponEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyCouponEntity> bean) {
                List<MyCouponEntity.ListBean> list = bean.data.getList();
                mDataLists.clear();
                if (list != null) {
                    mDataLists.addAll(list);
                }
                // Runs after the list is refilled, including when it was only cleared.
                mTestAdapter.notifyDataSetChanged();
                // A null or empty list shows the empty image and text set in initView.
                if (list == null || list.size() == 0) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
                // Stops the pull-to-refresh spinner started by the swipe gesture; the error path
                // does the same.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<MyCouponEntity>> response) {
                super.onError(response);
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupon_list;
    }


    @Override
    public void onRefresh() {
        getData();
    }

    public void setType(int type) {
        this.type = type;
        // Creates a Bundle when none exists so the value can be stored.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("type", type);
    }

    @Override
    public void onReload(View view, int status) {
        // The status argument is ignored, so any reload sends the same request as a pull refresh.
        onRefresh();
    }
}

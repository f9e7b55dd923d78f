/*
 * Lists the user's after-sale orders from the "order_refund" endpoint in pages of 20, with
 * pull-to-refresh, load-more and a reload view. Refresh and reload reset the shared page counter
 * to 1, and load-more advances it. getData then replaces the list for page 1 and appends to it for
 * later pages. An event bus message with code 15 also triggers a refresh; registration in initView
 * is paired with unregistration in onDestroy. Tapping a row opens MyOrderInfoOtherActivity with
 * that row's id.
 */
package com.app.washcar.ui.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.RepairAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.OrderOutEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的售后
 */
public class RepairActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private RepairAdapter mTestAdapter;
    private ArrayList<OrderOutEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * A page index starting at 1, shared by refresh, load-more and the response handler. The
     * handler reads it to decide whether to replace or append.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers before any event can matter, so onEventThread receives code 15 while the
        // screen is alive.
        EventBusUtils.register(this);
        setTitleTxt("我的售后");

        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        mTestAdapter = new RepairAdapter(R.layout.item_my_repair, mDataLists);
        // Ties load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击item
                OrderOutEntity.ListBean listBean = mTestAdapter.getData().get(position);
                // The id is sent as a String by concatenation, for example 42 becomes "42", so the
                // receiving screen has to read a string extra.
                Intent intent = new Intent(mContext, MyOrderInfoOtherActivity.class);
                intent.putExtra("orderid", listBean.getId() + "");
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        // The first load runs with page still at 1, so it fills the list from scratch.
        getData();
    }


    @Override
    public void onDestroy() {
        // Unregisters before the superclass tears down, so no refresh event reaches a destroyed
        // screen.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode lets onRefresh touch the views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(EventBusEvent msg) {
        switch (msg.getCode()) {
            // Only code 15 starts a refresh; every other code is ignored here.
            case 15:
                onRefresh();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request, so the response handler already sees the new
        // page number.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Every reload, whatever the status, restarts from the first page.
        onRefresh();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // LOADING is set for every request, load-more included; each callback below overwrites it.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);

        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size of 20 must match the 20 in the full-page check in the success handler.
        params.put("page_size", "20");
        HttpRequestUtil.get(mContext, "order_refund", mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderOutEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<OrderOutEntity> entity) {
                List<OrderOutEntity.ListBean> list = entity.data.getList();
                // Page 1 replaces the data, so a refresh drops every page that was loaded before.
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                // A full page means more may follow. For example, 20 items call loadMoreComplete
                // and keep load-more active, while 7 items fall through to loadMoreEnd.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // The empty view is used only for an empty first page; an empty later page
                    // keeps the list and ends load-more.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // Stops the refresh spinner in every success branch.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<OrderOutEntity>> response) {
                super.onError(response);
                // Marks the pending load-more as failed and switches the layout to its error view,
                // which the user can tap to reload.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });


    }

}

/*
 * Shows a paged list of records from the point endpoint, with pull-to-refresh, load-more and a
 * reload button. The page counter is shared state: onRefresh and onReload set it to 1,
 * onLoadMoreRequested increments it, and the getData callback reads it to decide whether the
 * returned list replaces or extends the adapter data. Each response sets the loading layout to
 * success, empty or error and tells the adapter whether more pages may exist.
 */
package com.app.washcar.ui.user.me.jifen;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.MyIntegralAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.MyIntegralEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity implements LoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    private MyIntegralAdapter mTestAdapter;
    private ArrayList<MyIntegralEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * 1-based page sent with each request; it must be set before getData runs, since the callback
     * reads it again to pick setNewData or addData.
     */
    private int page = 1;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_integral;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("积分纪录");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new MyIntegralAdapter(R.layout.item_my_integral, mDataLists);
        // Registering with the RecyclerView makes the adapter call onLoadMoreRequested once the
        // list is scrolled to its end.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Sent as the string "20" while the size check below uses the int 20; the two must stay
        // equal.
        params.put("page_size", "20");
        HttpRequestUtil.get(mContext, "point", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyIntegralEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyIntegralEntity> responseBean) {
                List<MyIntegralEntity.ListBean> list = responseBean.data.getList();
                // Page 1 replaces the adapter contents for the first load and for refreshes; any
                // later page is appended.
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }
                // A full page of 20 keeps load-more on. Example: 25 records give pages of 20 and
                // 5; the second is short, so loadMoreEnd stops further requests.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // The empty state only appears when the first page is null or has no items; an
                    // empty later page just ends load-more.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // Clears the pull-to-refresh spinner after each successful response.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<MyIntegralEntity>> response) {
                super.onError(response);
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Reload from the loading layout behaves like pull-to-refresh and restarts at page 1.
        onRefresh();
    }
}

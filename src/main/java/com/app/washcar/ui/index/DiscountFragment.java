/*
 * Shows a paged list of discount items fetched from the "activity/seckill" endpoint for one time
 * slot. The slot id and a status value come from the fragment arguments, which setId and setStatus
 * fill in. initView reads them and builds the adapter, then starts the first request.
 * Pull-to-refresh resets to page 1, scrolling to the end advances the page, and the reload action
 * repeats the current page. All three go through getData, whose callback either replaces or
 * appends rows and updates the load-state layout.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.DiscountAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.DiscountEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DiscountFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;

    private DiscountAdapter          mTestAdapter;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    private ArrayList<DiscountEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * One-based page number sent with each request; page 1 means the response replaces the list
     * rather than extending it.
     */
    private int                      page  = 1;
    private int id;
    private int status;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discount;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read here, so setId and setStatus only reach the adapter if they are
        // called before the view is created.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            status = getArguments().getInt("status");
        }
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The status is fixed into the adapter now, so a later setStatus call does not change rows
        // that are already shown.
        mTestAdapter = new DiscountAdapter(R.layout.item_discount, mDataLists,status);
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which includes rows appended by
                // load-more.
                DiscountEntity.ListBean item = mTestAdapter.getData().get(position);
                GoodDetailActivity.openActivity(mContext,item.getGoods_id());
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.ic_goods_empty);
        mLoadDataLayout.setEmptyText("暂时还没有商品哦");
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so after a failure the reload action asks for
        // this same advanced page again.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int reloadCount) {
        getData();
    }

    private void getData() {
        // Every request shows the loading state, including refreshes and load-more fetches.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("time_id",id);
        params.put("page_size", PAGESIZE);
        params.put("page", page);
        HttpRequestUtil.get(mContext,  "activity/seckill", mContext.hashCode(), params, new JsonCallback<ResponseBean<DiscountEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<DiscountEntity> dataResponseBean) {

                List<DiscountEntity.ListBean> list = dataResponseBean.data.getList();
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                // A page of exactly 20 rows counts as full, so more loading stays open. For
                // example, 20 rows on page 2 keep it open, while 7 rows end it.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    //拉取的数据满一页时继续开启加载更多
                    mTestAdapter.loadMoreComplete();
                } else {
                    // Only an empty first page shows the empty view. An empty later page keeps the
                    // rows already loaded and just ends load-more.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                        //数据不足20条时停止加载更多
                    }
                }
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<DiscountEntity>> response) {
                super.onError(response);
                // Both the load-more footer and the page layout are switched to their failure
                // states, and the refresh spinner is stopped.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }
    public void setId(int id) {
        this.id = id;
        // A bundle is created on demand so the value is kept in the arguments and read back by
        // initView.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("id", id);
    }
    public void setStatus(int status) {
        this.status = status;
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("status", status);
    }
}

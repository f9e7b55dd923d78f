/*
 * Paged list of favourite shops with pull-to-refresh, load-more and an empty/error state layout.
 * onRefresh resets the page to 1, and load-more increments it. Both then call getData, which asks
 * the favorite endpoint for shop-type entries in pages of 20. A first page replaces the adapter
 * data, and later pages are appended. A full page of 20 leaves load-more open, while a shorter
 * page ends it. Tapping a row opens ShopActivity for that entry's shop_id.
 */
package com.app.washcar.ui.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.Collection1Adapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.Collection1Entity;
import com.app.washcar.ui.detail.ShopActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Collection1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;

    /**
     * The adapter is built on mDataLists, so that list is its starting data.
     */
    private Collection1Adapter mTestAdapter;
    private ArrayList<Collection1Entity.ListBean> mDataLists = new ArrayList<>();
    /**
     * The page number is 1-based and shared: refresh and load-more set it, and getData reads it
     * both when building the request and when handling the reply.
     */
    private int page =1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view) {
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new Collection1Adapter(R.layout.item_collection1, mDataLists);
        // Load-more fires when the list in recyclerView scrolls to its end while more pages are
        // still allowed.
        mTestAdapter.setOnLoadMoreListener(this,recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after appends holds every
                // page loaded so far.
                Collection1Entity.ListBean.ModelBean modelBean = mTestAdapter.getData().get(position).getModel();

                Intent intent = new Intent(mContext,ShopActivity.class);
                intent.putExtra("shop_id",modelBean.getShop_id());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.shoucang_empty);
        mLoadDataLayout.setEmptyText("您的收藏为空");
        // The first page loads as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so getData asks for the next page; for example,
        // page 1 becomes 2.
        page++;
        getData();
    }
    private void getData(){
        // loading
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("favoriteable_type","shop",new boolean[0]);
        params.put("page",page,new boolean[0]);
        // The size 20 sent here must match the 20 compared in onDataSuccess, or the end-of-list
        // check is wrong.
        params.put("page_size","20",new boolean[0]);
        HttpRequestUtil.get(mContext, "favorite", mContext.hashCode(), params, new JsonCallback<ResponseBean<Collection1Entity>>() {
            @Override
            public void onDataSuccess(ResponseBean<Collection1Entity> data) {
                List<Collection1Entity.ListBean> list = data.data.getList();
                // On page 1 the data is replaced even when list is null; later pages append only a
                // non-null list.
                if (page == 1){
                    mTestAdapter.setNewData(list);
                }else if (list != null) {
                    mTestAdapter.addData(list);
                }
                // Exactly 20 items means another page may exist: loadMoreComplete lets the next
                // scroll request page+1. For example, 13 items on page 3 go to loadMoreEnd
                // instead.
                if (list != null && list.size() == 20) {
                    // success
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // Only an empty or null first page shows the empty image; an empty later page
                    // keeps the rows already shown and just ends load-more.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        // empty
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // The refresh spinner is stopped on every success path, whichever status was set.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<Collection1Entity>> response) {
                super.onError(response);
                // error
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                // Errors also stop the spinner, so a failed pull-to-refresh does not keep
                // spinning.
                refreshview.setRefreshing(false);
            }
        });
    }

    @Override
    public void onReload(View view, int position) {
        onRefresh();
    }

}

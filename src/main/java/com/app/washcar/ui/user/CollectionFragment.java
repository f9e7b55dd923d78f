/*
 * Shows the user's favorited goods as a paged list of 20 rows per page, with pull-to-refresh,
 * load-more on scroll and a status layout for the loading, empty and error states. The initial
 * display, a pull and a reload from the status layout all reset the page counter to 1 and call
 * getData, while load-more increments the counter first. getData queries the favorite endpoint for
 * the current page, and its callback either replaces or appends the adapter's rows and decides
 * whether more pages remain. Tapping a row opens the goods detail screen for that row's goods id.
 */
package com.app.washcar.ui.user;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.CollectionAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.CollectionEntity;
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

public class CollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private CollectionAdapter mTestAdapter;
    /**
     * List given to the adapter when it is created; the callback changes rows through the
     * adapter's setNewData and addData, not through this field.
     */
    private ArrayList<CollectionEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * Page number sent with each request; page 1 is treated by the callback as a full replacement
     * rather than an append.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view) {

        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new CollectionAdapter(R.layout.item_shop_good, mDataLists);
        // Ties load-more to this recyclerView, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads the row from the adapter's current data, which after a refresh is the list
            // passed to setNewData.
            CollectionEntity.ListBean listBean = mTestAdapter.getData().get(position);
            CollectionEntity.ListBean.ModelBean goodsEntity = listBean.getModel();
            GoodDetailActivity.openActivity(mContext, goodsEntity.getGoods_id());
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.shoucang_empty);
        mLoadDataLayout.setEmptyText("您的收藏为空");
        // Starts the first load as soon as the views are set up, so the list is fetched without
        // waiting for a pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the callback replace the rows instead of appending to them.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getData sends the next page number.
        page++;
        getData();
    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams httpParams = new HttpParams();
        httpParams.put("favoriteable_type", "goods");
        httpParams.put("page", page);
        // The page size of 20 must stay in step with the 20 that the callback compares against to
        // detect the last page.
        httpParams.put("page_size", "20");

        HttpRequestUtil.get(mContext, "favorite", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<CollectionEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CollectionEntity> bean) {
                List<CollectionEntity.ListBean> listBeans = bean.data.getList();

                // On page 1 the adapter data is replaced even when the list is null, so a refresh
                // drops rows from earlier pages.
                if (page == 1) {
                    mTestAdapter.setNewData(listBeans);
                } else if (listBeans != null) {
                    mTestAdapter.addData(listBeans);
                }
                // A page with fewer than 20 rows, or no list at all, is the last one. For example,
                // page 3 with 7 rows shows SUCCESS and calls loadMoreEnd so no further page is
                // requested; page 1 with 0 rows shows the empty state; exactly 20 rows calls
                // loadMoreComplete, so the next scroll requests the following page.
                if (listBeans == null || listBeans.size() != 20) {
                    if (page == 1 && (listBeans == null || listBeans.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                }
                // Stops the pull-to-refresh spinner after every successful outcome, including the
                // empty one.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<CollectionEntity>> response) {
                super.onError(response);
                // The error state lets the user retry, and that retry arrives in onReload.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }

    @Override
    public void onReload(View v, int status) {
        // Every reload restarts from page 1, whatever status it was triggered from.
        onRefresh();
    }
}

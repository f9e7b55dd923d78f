/*
 * Shows a paged, pull-to-refresh list of comments for one goods id, fetched from the "evaluate"
 * endpoint. initView sets up the list and its listeners, then sends the first request. Refresh and
 * reload reset page to 1, load-more increments it, and all three go through getData. getData's
 * callback either replaces or appends rows, then sets the LoadDataLayout status and the adapter's
 * load-more state. Tapping one of a row's image views opens a gallery of that row's image URLs,
 * starting at the tapped image.
 */
package com.app.washcar.ui.detail;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.MyEvaluateAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.CommentEntity;
import com.app.washcar.ui.previewpictures.ImageGalleryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    /**
     * Adapter that owns the visible rows; getData's callback replaces or appends its data
     * depending on page.
     */
    private MyEvaluateAdapter mTestAdapter;
    /**
     * Starts empty and is handed to the adapter as its initial data list.
     */
    private ArrayList<CommentEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * One-based page number sent with each request; page 1 means the result replaces the list
     * instead of extending it.
     */
    private int page = 1;
    /**
     * Goods id sent as goods_id; setId must run before initView, because initView sends the first
     * request straight away.
     */
    private int id;

    @Override
    protected void initView(View view) {
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new MyEvaluateAdapter(R.layout.item_my_evaluate, mDataLists);
        // Lets the adapter call onLoadMoreRequested when the user scrolls to the end of the list.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);

        mTestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery always gets every image URL of the tapped row, and the clicked view
                // only picks the starting index.
                List<CommentEntity.ListBean.ImagesBean> images = ((ArrayList<CommentEntity.ListBean>) adapter.getData()).get(position).getImages();
                String[] imgUrls = new String[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    imgUrls[i] = images.get(i).getUrl();
                }
                // The six image views map to indices 0 to 5, so tapping item_my_evaluate_img3
                // opens the gallery at the row's third URL (index 2).
                switch (view.getId()) {
                    case R.id.item_my_evaluate_img1:
                        ImageGalleryActivity.show(mContext, imgUrls, 0);
                        break;
                    case R.id.item_my_evaluate_img2:
                        ImageGalleryActivity.show(mContext, imgUrls, 1);
                        break;
                    case R.id.item_my_evaluate_img3:
                        ImageGalleryActivity.show(mContext, imgUrls, 2);
                        break;
                    case R.id.item_my_evaluate_img4:
                        ImageGalleryActivity.show(mContext, imgUrls, 3);
                        break;
                    case R.id.item_my_evaluate_img5:
                        ImageGalleryActivity.show(mContext, imgUrls, 4);
                        break;
                    case R.id.item_my_evaluate_img6:
                        ImageGalleryActivity.show(mContext, imgUrls, 5);
                        break;
                }
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        // The first page loads as soon as the views are wired, using whatever id was set
        // beforehand.
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback call setNewData, so stale rows are dropped instead of
        // duplicated.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so getData sends the next page number and the
        // callback appends.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // A reload from the status layout is treated as a full refresh from page 1.
        onRefresh();
    }


    private void getData() {
        // LOADING is set on every request, including load-more pages, before the callback moves it
        // to SUCCESS, EMPTY or ERROR.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams httpParams = new HttpParams();
        httpParams.put("page_size", PAGESIZE);
        httpParams.put("page", page);
        httpParams.put("goods_id", id);
        HttpRequestUtil.get(mContext, "evaluate", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<CommentEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CommentEntity> commentData) {
                List<CommentEntity.ListBean> data = commentData.data.getList();
                // Page 1 replaces the adapter's data; any later page is appended to it.
                if (page == 1) {
                    mTestAdapter.setNewData(data);
                } else {
                    mTestAdapter.addData(data);
                }
                // A page of exactly 20 items is taken to mean more may follow, so load-more stays
                // enabled; e.g. 20 rows keeps it open, 7 rows ends it.
                if (data != null && data.size() == 20) {// 有更多数据
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // EMPTY is shown only when the first page has no rows; a short or empty later
                    // page just ends load-more and keeps the list visible.
                    if (page == 1 && (data == null || data.size() == 0)) {// 空数据
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // Stops the pull-to-refresh spinner whichever branch ran; the error path does the
                // same.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<CommentEntity>> response) {
                super.onError(response);
                // Marks the load-more footer as failed and switches the whole layout to ERROR,
                // whose reload resets to page 1.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goods_info3;
    }

    /**
     * Only stores the id; it has no effect until the next getData call.
     */
    public void setId(int id) {
        this.id = id;
    }
}

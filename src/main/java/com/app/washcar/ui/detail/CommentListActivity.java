/*
 * Shows a paged list of comments for one good, loaded from the "evaluate" endpoint, with
 * pull-to-refresh, load-more on scroll and a reload action on the status layout. openActivity puts
 * the good's id in the launching Intent; initView reads it, wires the list and then requests page
 * 1. Refresh, reload and load-more all go through getComment. getComment moves mPageIndex before
 * each request, and in the callback it reads that same field to decide whether to replace or
 * append rows and which footer or status to show.
 */
package com.app.washcar.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.CommentAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.CommentEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.RecycleViewDivider;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity implements OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;


    private CommentAdapter mAdapter;
    /**
     * The list handed to CommentAdapter; getComment clears it for page 1 and appends later pages,
     * then calls notifyDataSetChanged so the rows match it.
     */
    private ArrayList<CommentEntity.ListBean> dataList = new ArrayList<>();

    /**
     * 1-based page of the latest request; the callbacks read it when the response arrives, so a
     * value of 1 marks a refresh result.
     */
    private int mPageIndex = 1;
    /**
     * Stays -1 when the launching Intent carries no id, and is then sent as goods_id unchanged.
     */
    private int goodId = -1;
    private static final String GOODID = "GOODID";
    /**
     * Launches this screen for the given good; the id travels under the GOODID key that initView
     * reads back.
     */
    public static void  openActivity(Context mContext, int goodId){
        Intent mIntent = new Intent(mContext, CommentListActivity.class);
        mIntent.putExtra(GOODID, goodId);
        PageSwitchUtil.start(mContext, mIntent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_comment_list;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("评价列表");
        // Read before getComment so the first request already carries the good's id.
        goodId = getIntent().getIntExtra(GOODID, -1);
        // Must precede getComment, which uses the refresh layout and the adapter set up here.
        initRecyclerView();
        getComment(true);

    }
    private void initRecyclerView() {

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws a 0.5dp divider between rows, converted to pixels for the screen density.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 0.5f)));
        mRv.setLayoutManager(llm);

        mAdapter = new CommentAdapter(mContext, dataList);
        mRv.setAdapter(mAdapter);
        mRv.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Runs the same steps as onReload below: show the loading state, then request page 1
        // again.
        mLoadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                // 10: loading
                mLoadDataView.setStatus(LoadDataLayout.LOADING);
                onRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        getComment(true);
    }

    @Override
    public void onLoadMore() {
        getComment(false);
    }

    @Override
    public void onReload(View v, int type) {
        mLoadDataView.setStatus(LoadDataLayout.LOADING);
        onRefresh();
    }


    /**
     * isRefresh true restarts at page 1 and shows the spinner; false advances the page, for
     * example from 2 to 3, before the request is built.
     */
    private void getComment(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
            // Only refreshes start the spinner, which is why the error path stops it only for page
            // 1.
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mPageIndex++;
        }
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("page_size", PAGESIZE);
        mHttpParams.put("page", mPageIndex);
        mHttpParams.put("goods_id", goodId);
        HttpRequestUtil.get(mContext, "evaluate", mContext.hashCode(), mHttpParams, new JsonCallback<ResponseBean<CommentEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CommentEntity> mData) {

                mSwipeRefreshLayout.setRefreshing(false);
                // 11: content shown
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                CommentEntity data = mData.data;
                if (data.getList() != null && data.getList().size() != 0){
                    List<CommentEntity.ListBean> list = data.getList();

                    // A page-1 result replaces the rows, so items from before the refresh are
                    // dropped before the new page is appended.
                    if (mPageIndex == 1) {
                        dataList.clear();
                        if (list.size() == 0) {
                            // 12: empty
                            mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                        }
                        else if (list.size() < PAGESIZE) {
                            // Fewer rows than PAGESIZE means no further page: with PAGESIZE 10, a
                            // first page of 7 ends the list, while exactly 10 keeps load-more
                            // active.
                            mRv.setEnd();
                        } else {
                            mRv.setLoading();
                        }
                    } else {
                        if (list.size() < PAGESIZE) {
                            mRv.setEnd("没有更多数据了");
                        } else {
                            mRv.setLoading();
                        }
                    }

                    dataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                else{
                    // An empty or missing list on page 1 shows the empty state with no rows; on a
                    // later page it only marks the footer as finished.
                    if (mPageIndex == 1){
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                    }
                    else{
                        mRv.setEnd("没有更多数据了");
                    }
                }

            }

            @Override
            public void onError(Response<ResponseBean<CommentEntity>> response) {
                super.onError(response);
                // A failed page-1 request switches the whole screen to the error view, from which
                // the reload listener retries.
                if (mPageIndex == 1) {
                    // 13: error
                    mLoadDataView.setStatus(LoadDataLayout.ERROR);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // Rolling the counter back makes the next onLoadMore ask for the same page
                    // again: a failure on page 3 resets it to 2, and the next call raises it to 3.
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                    mRv.setEnd();
                }
            }
        });

    }



}

/*
 * Shows a paged two-column grid of group-buy items from the "activity/groupon" endpoint.
 * Swipe-to-refresh, load-more at the list end and the status layout's reload action all call
 * getData, which reads the shared page counter. The response callback replaces or appends the
 * adapter data, then sets the empty or success state and the load-more footer. Tapping an item
 * opens the goods detail screen for its goods id.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.AssembleAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.AssembleEntity;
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

/**
 * 团购预售列表
 */
public class AssembleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {

    private AssembleAdapter mTestAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;

    private ArrayList<AssembleEntity.ListBean> mDataLists = new ArrayList<>();
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    /**
     * 1-based page sent with each request: refresh resets it to 1, load-more raises it and a
     * failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_assemble;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitleTxt("团购预售");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);


        mTestAdapter = new AssembleAdapter(R.layout.item_assemble, mDataLists);
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);

        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's current data, so the position matches the rows on
                // screen after pages were replaced or appended.
                AssembleEntity.ListBean listBean =   (AssembleEntity.ListBean) mTestAdapter.getData().get(position);
                GoodDetailActivity.openActivity(mContext, listBean.getGoods_id());
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);

        getData();

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();

    }


    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onError lowers it again so the next load-more asks for the
        // same page.
        page++;
        getData();
    }

    @Override
    public void onReload(View view, int status) {
        // Re-requests whatever page the counter holds, without resetting it.
        getData();

    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page_size", PAGESIZE);
        params.put("page", page);
        HttpRequestUtil.get(mContext, "activity/groupon", mContext.hashCode(), params, new JsonCallback<ResponseBean<AssembleEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AssembleEntity> assembleEntity) {
                List<AssembleEntity.ListBean> mTestBean = assembleEntity.data.getList();

                // Page 1 (first load or refresh) replaces the list; later pages append to it.
                if (page == 1) {
                    mTestAdapter.setNewData(mTestBean);
                } else {
                    mTestAdapter.addData(mTestBean);
                }
                // Exactly 20 items re-arms the footer for another page; a shorter or null batch
                // ends loading, e.g. 20 then 7 items shows 27 rows and the end footer. An empty
                // first page shows the empty state instead.
                if (mTestBean != null && mTestBean.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    if (page == 1 && (mTestBean == null || mTestBean.size() == 0))
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }

                }
                refreshview.setRefreshing(false);

            }

            @Override
            public void onError(Response<ResponseBean<AssembleEntity>> response) {
                super.onError(response);
                // Only a load-more failure rolls back, e.g. failing page 3 leaves page at 2, so
                // the next load-more requests 3 again; a failed page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                refreshview.setRefreshing(false);


            }
        });
    }

}

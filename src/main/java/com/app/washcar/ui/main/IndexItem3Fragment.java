/*
 * Shows group-buy goods from activity/groupon in a two-column paged grid with pull-to-refresh and
 * load-more. initView sets up the adapter and listeners and requests page 1. Refresh resets the
 * page, load-more advances it, and reload repeats the current page. Page 1 responses replace the
 * grid data and later pages are appended, while the load-state layout switches between loading,
 * content and empty views. Tapping an item opens the goods detail screen for its goods id.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.AssembleAdapter;
import com.app.washcar.base.BaseFragment;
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
 * 首页获取列表
 *
 */
public class IndexItem3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private ArrayList<AssembleEntity.ListBean> mDataLists = new ArrayList<>();
    private AssembleAdapter mTestAdapter;


    private int page = 1;

    @Override
    public int getLayoutRes() {
        // Reuses the layout of IndexItem2Fragment; this fragment's binding does not look up that
        // layout's banner.
        return R.layout.fragment_index_item2;
    }

    @Override
    protected void initView(View view) {

        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Two items per row, so a full page of 20 fills 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2)); // 设置布局管理器
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new AssembleAdapter(R.layout.item_assemble, mDataLists);
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);

        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssembleEntity.ListBean data = mTestAdapter.getData().get(position);
                GoodDetailActivity.openActivity(mContext, data.getGoods_id());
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
        // Page 1 makes the next response replace the grid data.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; if the request fails, onError steps it back.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        getData();
    }

    private void getData() {
        // Shown on every request, including refresh and load-more.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING); // loading
        HttpParams httpParams = new HttpParams();
        httpParams.put("page_size", PAGESIZE);
        httpParams.put("page", page);
        HttpRequestUtil.get(mContext, "activity/groupon", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<AssembleEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AssembleEntity> goodEntityResponseBean) {
                List<AssembleEntity.ListBean> entities = goodEntityResponseBean.data.getList();
                if (page == 1) {
                    mTestAdapter.setNewData(entities);
                } else {
                    mTestAdapter.addData(entities);
                }
                // a full page of 20 means more may follow
                if (entities != null && entities.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // Example: page 1 with no items shows the empty view; page 2 with 5 items
                    // keeps the grid and ends load-more.
                    if (page == 1 && (entities == null || entities.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY); // empty
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<AssembleEntity>> response) {
                super.onError(response);
                // Stepping back keeps page on the last page that loaded: a failed page 3 sets it
                // back to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mTestAdapter.loadMoreFail();
                // SUCCESS rather than ERROR keeps the grid that is already shown visible after a
                // failed request.
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                refreshview.setRefreshing(false);
            }
        });

    }
}

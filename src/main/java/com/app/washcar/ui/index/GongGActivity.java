/*
 * Notice list screen that loads notices page by page from "notice", with pull-to-refresh,
 * load-more at the end of the list and a status layout for loading, empty and error states.
 * Refresh and reload both set page back to 1, load-more advances it, and each path ends in
 * getData. getData replaces the list for page 1, appends for later pages, and ends load-more once
 * a page comes back with fewer than 20 rows. Tapping a notice opens it in WebDataViewActivity by
 * its id and title.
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
import com.app.washcar.adapter.GongGAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.GongGEntity;
import com.app.washcar.ui.sys.WebDataViewActivity;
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
 * 公告列表
 */
public class GongGActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {

    private static final String GOODS_ID    = "goods_id";
    private static final String TYPE        = "type";
    @BindView(R.id.recyclerView)
    RecyclerView               recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout         refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout             mLoadDataLayout;
    /**
     * Holds the rows on screen; the click handler reads items back from it by position.
     */
    private GongGAdapter mTestAdapter;
    private ArrayList<GongGEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * 1-based page number; page 1 replaces the list, higher pages extend it.
     */
    private int                   page  = 1;
    private int goodsId;
    private String                mType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gong_g;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("公告列表");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts from the empty backing list and gets rows only through setNewData and
        // addData in getData.
        mTestAdapter = new GongGAdapter(R.layout.item_gongg, mDataLists);
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GongGEntity.ListBean item = mTestAdapter.getData().get(position);
                item.getContent();
                String title = item.getTitle();
                // The notice id is passed on as a string, together with the title and the "gongg"
                // type label.
                int notice_id = item.getNotice_id();
                WebDataViewActivity.newInstance(mContext,title,"gongg",notice_id+"");
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        // The first load runs with page 1.
        getData();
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
    public void onReload(View v, int reloadCount) {
        // Going through onRefresh puts page back to 1, so retrying after an error reloads from the
        // first page.
        onRefresh();
    }
    private void getData() {
        // Shows the loading view before every request, including refresh and load-more.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size goes out as the string "20", and the full-page check below compares
        // against the same 20.
        params.put("page_size", "20");
        HttpRequestUtil.get(mContext, "notice", mContext.hashCode(), params, new JsonCallback<ResponseBean<GongGEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GongGEntity> dataResponseBean) {

                // Example: page 1 returning 20 notices becomes the whole list; page 2 returning 5
                // is appended for 25 rows and then ends load-more.
                List<GongGEntity.ListBean> list = dataResponseBean.data.getList();
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    //拉取的数据满一页时继续开启加载更多
                    mTestAdapter.loadMoreComplete();
                } else {
                    // Only an empty first page, whether null or zero items, shows the empty view;
                    // an empty later page keeps the rows already loaded.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                        //数据不足20条时停止加载更多
                    }
                }
                // Stops the refresh spinner on every success path, whether or not a pull started
                // the request.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<GongGEntity>> response) {
                super.onError(response);
                // Marks the load-more footer as failed and switches the status layout to its error
                // state.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }
}

/*
 * Shows the user's browsing history as a paged list with pull-to-refresh, load-more and a status
 * layout for loading, empty and error states. Refresh, reload and the clear action reset page to
 * 1, and load-more increments it. Each of these then calls getData, which requests that page and
 * either replaces the adapter data on page 1 or appends to it on later pages. Tapping a row opens
 * the goods detail for that record. The right title action asks for confirmation and then deletes
 * the whole history on the server before reloading.
 */
package com.app.washcar.ui.user.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.BrowseAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.BrowseEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;

    private ArrayList<BrowseEntity.ListBean> mDataLists = new ArrayList<>();
    private BrowseAdapter mTestAdapter;

    /**
     * One-based page number sent to the server; getData reads it both when building the request
     * and again in the callback to choose between replace and append.
     */
    private int page = 1;
    private String mType;
    private int goodsId;

    private final static String GOODS_ID = "goods_id";
    private final static String TYPE = "type";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("浏览记录");
        mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
        mTitleBar.setRightTextString("清空");

        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter owns the displayed list after setNewData or addData, so row lookups below go
        // through getData rather than mDataLists.
        mTestAdapter = new BrowseAdapter(R.layout.item_shop_good, mDataLists, 0);
//       添加RecyclerView通用Item点击回调函数、触发加载更多。
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the goods id comes from the
                // nested browse record.
                BrowseEntity.ListBean listBean = mTestAdapter.getData().get(position);
                BrowseEntity.ListBean.BrowsetableBean data = listBean.getBrowsetable();
                GoodDetailActivity.openActivity(mContext, data.getGoods_id());
            }
        });
        recyclerView.setAdapter(mTestAdapter);


        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the success callback replace the list rather than append to
        // it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is appended when it arrives, because page is then greater than 1.
        page++;
        getData();
    }

    @Override
    public void onReload(View view, int id) {
        // A reload from the error or empty state behaves exactly like pull-to-refresh.
        onRefresh();
    }

    private void getData() {
        //显示加载中界面
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);

        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size of 20 must match the 20 checked in the success callback; otherwise full
        // pages would be taken as the last page.
        params.put("page_size", "20");

        HttpRequestUtil.get(mContext, "browse", mContext.hashCode(), params, new JsonCallback<ResponseBean<BrowseEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BrowseEntity> data) {
                //加载成功后的数据处理
                List<BrowseEntity.ListBean> list = data.data.getList();
                // Page 1 replaces the whole list, and any later page is appended after what is
                // already shown.
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                // A full page of 20 means more may follow, so load-more stays enabled. For
                // example, 7 rows on page 2 reach the final branch and end load-more, while a null
                // or empty page 1 shows the empty state.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else if (page == 1 && (list == null || list.size() == 0)) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreEnd();
                }

                // 刷新Layout隐藏
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<BrowseEntity>> response) {
                // Besides these UI resets, page is not rolled back here.
                super.onError(response);
                // 显示错误信息
                mTestAdapter.loadMoreFail();

                // 显示网络错误界面
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);

                // 刷新Layout隐藏
                refreshview.setRefreshing(false);
            }
        });
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        // Confirming the dialog runs clear; nothing happens if the user backs out.
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setOnClick(new TipsDialog.OnClickListener() {
            @Override
            public void onUpdate() {
                clear();
            }
        });
        tipsDialog.setContent("是否清空浏览记录?");
    }

    private void clear() {
        //显示加载中界面
        showLoadingDialog();

        HttpParams params = new HttpParams();
        // The DELETE on the browse endpoint is sent with no parameters, so it clears the entire
        // history instead of chosen rows.
        HttpRequestUtil.delete(mContext, "browse", mContext.hashCode(), params, new JsonCallback<ResponseBean<BrowseEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BrowseEntity> data) {
                //加载成功后的数据处理
                closeLoadingDialog();
                ToastUtil.show(data.msg);

                // Reloads from page 1 so the now-empty list shows the empty state.
                onRefresh();
            }

            @Override
            public void onError(Response<ResponseBean<BrowseEntity>> response) {
                super.onError(response);
                // 显示错误信息
                closeLoadingDialog();
                // The body can be null when the request failed before any parsed response, so the
                // toast is shown only when there is a message.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_browse;
    }
}

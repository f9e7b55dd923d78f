/*
 * Paged wallet-detail list whose type extra picks one of three views: 2 for cashback, 3 for
 * balance, anything else for profit. The type chooses both the title and the endpoint. Pages of 20
 * are fetched using a page counter: pull-to-refresh and the LoadDataLayout reload reset it to 1
 * and replace the list, while the adapter's load-more callback increments it and appends. A full
 * page of 20 leaves load-more open, a shorter page ends it, and an empty first page shows the
 * empty state.
 */
package com.app.washcar.ui.user.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.MyWalletAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.WalletEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/*
 * 钱包明细：1 收益明细，2 返现明细，3 余额明细
 * */
public class WalletActivity extends BaseActivity implements LoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    private MyWalletAdapter mTestAdapter;
    private ArrayList<WalletEntity.ListBean> mDataLists = new ArrayList<>();
    private int page = 1;//页数

    /**
     * Static, so the value is shared across instances and outlives this one; initView overwrites
     * it from the intent each time the screen opens.
     */
    public static String type = "1";

    public static void openActivity(Context context, String type) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", type);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The screen must be started with the type extra, as openActivity does: without it, type
        // becomes null and the equals calls below throw.
        type = getIntent().getStringExtra("type");
        // Example: type 3 gives the balance title, while type 7 falls through to the profit title.
        setTitleTxt(type.equals("2") ? "返现明细" : type.equals("3") ? "钱包明细" : "收益明细");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new MyWalletAdapter(R.layout.item_my_wallet, mDataLists);
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        // The current counter is sent as the page; the size is fixed at 20, matching the full-page
        // check in onDataSuccess.
        params.put("page", page, new boolean[0]);
        params.put("page_size", "20", new boolean[0]);
        String url = type.equals("2") ? "wallet/userCashBack" : type.equals("3") ? "wallet/userBalance" : "wallet/userProfit";
        HttpRequestUtil.get(mContext, url, mContext.hashCode(), params, new JsonCallback<ResponseBean<WalletEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<WalletEntity> bean) {
                List<WalletEntity.ListBean> list = bean.data.getList();
                // Page 1 replaces the rows so a refresh drops older pages; later pages append.
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }
                // Exactly 20 rows means more may follow. Example: pages of 20, 20 and 7 rows take
                // three requests and end load-more after the third; a first page of 0 shows the
                // empty view instead.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else if (page == 1 && (list == null || list.size() == 0)) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreEnd();
                }
                // Stops the refresh spinner whichever branch ran.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<WalletEntity>> response) {
                super.onError(response);
                // Only a parsed body carries a server message to show.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                refreshview.setRefreshing(false);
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
        // page is raised before the request is sent, so getData reads the new number.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Reload goes through onRefresh, so it always restarts from page 1.
        this.onRefresh();
    }
}

/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh, load-more and a reload
 * action on the status layout. One page counter is shared by all three: refresh and reload set it
 * to 1, load-more raises it by one, and each path calls getData(). The callback reads the same
 * counter to decide whether to replace or append the rows. A full page of 20 rows keeps load-more
 * active, and a shorter page ends it.
 */
package com.app.washcar.ui.user.me.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.WalletRecordAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.WalletRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/*
 * 提现记录
 * */
public class WalletRecordActivity extends BaseActivity implements LoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    private WalletRecordAdapter mTestAdapter;
    /**
     * This list is handed to the adapter at construction, so it starts empty and fills only
     * through the adapter's setNewData and addData.
     */
    private ArrayList<WalletRecordEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * One-based. It is read by both the request and its callback, so it must be changed before
     * getData() is called.
     */
    private int page = 1;//页数
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("提现记录");
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));//设置颜色
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mTestAdapter = new WalletRecordAdapter(R.layout.item_wallet_record,mDataLists);
        // The adapter calls onLoadMoreRequested when the user scrolls near the end of
        // recyclerView.
        mTestAdapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        // The first load uses page 1, so its result replaces the empty adapter data.
        getData();
    }

    //加载当前页数据
    private void getData() {
        // The loading status is set on every request, including pull-to-refresh and load-more.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page", page,new boolean[0]);
        // This page size must match the 20 that the callback checks to decide whether more pages
        // may exist.
        params.put("page_size", "20",new boolean[0]);
        HttpRequestUtil.get(mContext, "wallet/userWithdraw",mContext.hashCode(), params, new JsonCallback<ResponseBean<WalletRecordEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<WalletRecordEntity> bean) {
                List<WalletRecordEntity.ListBean> list = bean.data.getList();
                // Page 1 replaces the rows, so a refresh drops pages loaded earlier, and any later
                // page is appended.
                if (page == 1){
                    mTestAdapter.setNewData(list);
                }else {
                    mTestAdapter.addData(list);
                }
                // Exactly 20 rows means another page may exist. For example, 20 rows on page 2
                // call loadMoreComplete so the next scroll asks for page 3, and 7 rows call
                // loadMoreEnd.
                if (list != null && list.size()==20){
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                }else if (page == 1 && (list == null || list.size() == 0) ) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreEnd();
                }
                // This runs after every success branch, so the refresh spinner stops whichever
                // status was chosen.
                refreshview.setRefreshing(false);
            }
            @Override
            public void onError(Response<ResponseBean<WalletRecordEntity>> response) {
                super.onError(response);
                // The message is shown only when the failed response still has a parsed body.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback replace the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before the request so the callback sees page > 1 and appends.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // A reload from the status layout, whatever its status, starts again from page 1, as a
        // pull-to-refresh does.
        this.onRefresh();
    }
}

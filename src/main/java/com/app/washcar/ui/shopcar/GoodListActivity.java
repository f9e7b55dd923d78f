/*
 * Gives the goods-list screen its layout id, declares the six views that the generated binding
 * assigns, and implements the swipe-refresh and load-data reload listener interfaces.
 */
package com.app.washcar.ui.shopcar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class GoodListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {
    private static final String LIST = "content";
    private static final String MONEY = "title";
    /**
     * Bound fields are package-private because the generated GoodListActivity_ViewBinding in the
     * same package assigns them directly.
     */
    @BindView(R.id.nestscrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;
    @BindView(R.id.tv_good_list_money)
    TextView mTvMoney;
    @BindView(R.id.tv_good_list_num)
    TextView mTvNum;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }



    @Override
    public void onRefresh() {

    }

    @Override
    public void onReload(View v, int networkState) {

    }
}

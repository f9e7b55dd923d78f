/*
 * Shows a paged list of promotion messages fetched from "message/promotion", with pull-to-refresh,
 * load-more from the list footer, and a status layout for the loading, empty and error states.
 * initView sets up the list and its listeners, registers with the event bus and requests page 1.
 * onRefresh, onLoadMore and onReload all lead into getData, which moves mPageIndex and posts the
 * request. The success callback either replaces or extends dataList, which is the list the adapter
 * was built on, and decides whether the footer keeps loading or ends. Tapping a row opens a
 * category screen or a goods screen, depending on the row's obj_type.
 */
package com.app.washcar.ui.msg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.PromotionMsgAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.TradeMsgEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.ui.theme.SpecialEventActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.RecycleViewDivider;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PromotionMsgActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;

    /**
     * getData changes this list in place and then notifies the adapter that was constructed with
     * it.
     */
    private ArrayList<TradeMsgEntity.ListBean> dataList = new ArrayList<>();
    private PromotionMsgAdapter mAdapter;
    /**
     * This is the 1-based number of the page last requested. A refresh resets it to 1, each
     * load-more raises it before the request is sent, and a failed load-more lowers it again.
     */
    private int mPageIndex = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        setTitleTxt("促销活动");
        initRecyclerView();
        //注册订阅者
        EventBusUtils.register(this);
        // The first load uses the refresh path, so page 1 is requested and the swipe spinner shows
        // while the request runs.
        getData(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trade_msg;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is 1 dp high, converted to pixels for the current screen density.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 1)));
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new PromotionMsgAdapter(dataList);
        mRv.setAdapter(mAdapter);
        mRv.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // A retry from the status layout first shows the loading state and then reloads from page
        // 1 through onRefresh.
        mLoadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int reloadType) {
                // 10: loading state
                mLoadDataView.setStatus(LoadDataLayout.LOADING);
                onRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position.
                TradeMsgEntity.ListBean listBean = mAdapter.getData().get(position);
                String objType = listBean.getObj_type();
                // Only the two obj_type values below do anything; a tap on a row of any other type
                // has no effect. The category screen gets obj_id as a string plus false, while the
                // goods screen gets obj_id unchanged.
                switch (objType) {
                    case "classification":
                        SpecialEventActivity.openActivity(mContext, listBean.getObj_id() + "", false);
                        break;
                    case "goods":
                        GoodDetailActivity.openActivity(mContext, listBean.getObj_id());
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }

    @Override
    public void onReload(View v, int reloadType) {
        mLoadDataView.setStatus(LoadDataLayout.LOADING);
        onRefresh();
    }

    /**
     * With isRefresh true, loading starts again at page 1 and the spinner shows; with false, the
     * next page is requested. For example, a refresh followed by two load-mores requests pages 1,
     * 2 and 3.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mPageIndex++;
        }
        HttpParams httpParams = new HttpParams();
        // This endpoint takes the page size under the name "page_size".
        httpParams.put("page_size", PAGESIZE);
        httpParams.put("page", mPageIndex);
        // The reply arrives later in the callback, which reads mPageIndex to tell a first page
        // from a later one.
        HttpRequestUtil.post(mContext, "message/promotion", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<TradeMsgEntity>>

                () {
            @Override
            public void onDataSuccess(ResponseBean<TradeMsgEntity> data) {
                // The spinner stops and the layout switches to content before the list is checked,
                // so an empty first page then replaces that state with EMPTY.
                mSwipeRefreshLayout.setRefreshing(false);
                // 11: content, 12: empty
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                TradeMsgEntity tradeMsgEntity = data.data;
                // The footer state depends on how full the page is. If PAGESIZE were 20, a first
                // page of 20 rows keeps the footer loading so that scrolling to the end calls
                // onLoadMore, while a page of 12 rows ends the list.
                if (tradeMsgEntity.getList() != null && tradeMsgEntity.getList().size() != 0) {
                    List<TradeMsgEntity.ListBean> list = tradeMsgEntity.getList();
                    if (mPageIndex == 1) {
                        // On page 1 the old rows are cleared first, so a refresh replaces the list
                        // instead of adding to it.
                        dataList.clear();
                        if (list.size() == 0) {
                            mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                        } else if (list.size() < PAGESIZE) {
                            mRv.setEnd();
                        } else {
                            mRv.setLoading();
                        }
                    } else {
                        // A later page shorter than the page size means there is nothing more to
                        // fetch, so the footer shows its end text.
                        if (list.size() < PAGESIZE) {
                            mRv.setEnd("没有更多数据了");
                        } else {
                            mRv.setLoading();
                        }
                    }
                    // New rows are added after the footer state is set, and the whole list is then
                    // redrawn.
                    dataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // When the list is null or empty, page 1 clears the old rows and shows the
                    // empty view; a later page only ends the footer and keeps the rows already
                    // loaded.
                    if (mPageIndex == 1) {
                        dataList.clear();
                        mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mRv.setEnd("没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<TradeMsgEntity>> response) {
                super.onError(response);
                // If page 1 fails, the whole screen shows the error state, and a retry goes
                // through the reload listener. If a later page fails, the index steps back so that
                // page is asked for again: a failed page 3 sets mPageIndex back to 2, and the next
                // load-more requests page 3 again.
                if (mPageIndex == 1) {
                    // 13: network error
                    mLoadDataView.setStatus(LoadDataLayout.ERROR);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                    mRv.setEnd();
                }
            }
        });
    }


    /**
     * 处理EventBus接受到的事件
     *
     * @param eventBusEvent
     */
    @Subscribe
    public void onEventThread(EventBusEvent eventBusEvent) {
        // Every event code falls through to default, so events that reach this screen while it is
        // registered are received and ignored.
        switch (eventBusEvent.getCode()) {

            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so the bus stops holding this activity once
        // it is destroyed.
        EventBusUtils.unregister(this);
    }
}

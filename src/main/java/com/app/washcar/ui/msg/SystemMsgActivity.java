/*
 * Shows a paged list of system messages fetched from "message/system", with pull-to-refresh,
 * load-more from the list footer, and a status layout for the loading, empty and error states.
 * initView sets up the list, registers with the event bus and requests page 1. Refresh, load-more
 * and reload all lead into getMsg, which moves mPageIndex, posts the request and lets the callback
 * replace or extend dataList, the list the adapter was built on. Rows take no action when tapped
 * or long-pressed.
 */
package com.app.washcar.ui.msg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.SystemMsgAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.SystemMsgEntity;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:系统消息
 */
public class SystemMsgActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;


    /**
     * getMsg changes this list in place and then notifies the adapter that was constructed with
     * it.
     */
    private ArrayList<SystemMsgEntity.ListBean> dataList = new ArrayList<>();
    private SystemMsgAdapter mAdapter;
    /**
     * This is the 1-based number of the page last requested. A refresh resets it to 1, each
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int mPageIndex = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        setTitleTxt("系统消息");
        initRecyclerView();
        //注册订阅者
        EventBusUtils.register(this);

        // The first load uses the refresh path, so page 1 is requested and the spinner shows.
        getMsg(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_system_msg;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is 1 dp high, converted to pixels for the current screen density.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 1)));
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new SystemMsgAdapter(mContext, dataList);
        mRv.setAdapter(mAdapter);
        mRv.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // A retry from the status layout shows the loading state and then reloads from page 1.
        mLoadDataView.setOnReloadListener((v, reloadType) -> {
            // 10: loading state
            mLoadDataView.setStatus(LoadDataLayout.LOADING);
            onRefresh();
        });

        // Both click handlers are empty; a long press returns false, so it is reported as not
        // handled.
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
        getMsg(true);
    }


    @Override
    public void onLoadMore() {
        getMsg(false);
    }


    @Override
    public void onReload(View v, int reloadType) {
        mLoadDataView.setStatus(LoadDataLayout.LOADING);
        onRefresh();
    }


    /**
     * With isRefresh true, loading starts again at page 1 and the spinner shows; with false, the
     * next page is requested.
     */
    private void getMsg(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mPageIndex++;
        }
        HttpParams httpParams = new HttpParams();
        // This endpoint takes the page size under the name "pageSize".
        httpParams.put("pageSize", PAGESIZE);
        httpParams.put("page", mPageIndex);
        HttpRequestUtil.post(mContext, "message/system", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<SystemMsgEntity>>

                () {
            @Override
            public void onDataSuccess(ResponseBean<SystemMsgEntity> data) {
                // The spinner stops and the layout shows content first, so an empty first page can
                // still switch the state to EMPTY afterwards.
                mSwipeRefreshLayout.setRefreshing(false);
                // 11: content, 12: empty
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                SystemMsgEntity tradeMsgEntity = data.data;
                // The footer state depends on how full the page is. If PAGESIZE were 20, a full
                // page of 20 keeps the footer loading, while a page of 5 ends the list.
                if (tradeMsgEntity.getList() != null && tradeMsgEntity.getList().size() != 0) {
                    List<SystemMsgEntity.ListBean> list = tradeMsgEntity.getList();
                    if (mPageIndex == 1) {
                        // On page 1 the old rows are cleared, so a refresh replaces the list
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
                    // When the list is null or empty, page 1 clears the rows and shows the empty
                    // view; a later page only ends the footer.
                    if (mPageIndex == 1) {
                        dataList.clear();
                        mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mRv.setEnd("没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<SystemMsgEntity>> response) {
                super.onError(response);
                // If page 1 fails, the screen shows the error state. If a later page fails, the
                // index steps back, so after a failed page 4 the next load-more asks for page 4
                // again.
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
        // Every event code falls through to default, so events that arrive here are ignored.
        switch (eventBusEvent.getCode()) {

            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so the bus releases this activity once it is
        // destroyed.
        EventBusUtils.unregister(this);
    }
}

/*
 * Shows a flash-sale screen: a horizontal header list of time slots loaded from
 * "activity/seckillConfig", and below it a paged list of goods for the selected slot loaded from
 * "activity/seckill". getTimeInfo fills timeList, selects the first slot whose status is 1 and
 * then calls getData(true). Pull-to-refresh, load-more, reload, header taps and the countdown
 * ending all lead back into getData, which keeps mPageIndex and dataList in step. The goods
 * adapter sits inside a HeaderAndFooterWrapper with one header view, so the code treats list
 * positions as one greater than data indices. Remind and cancel-remind buttons post to the server
 * and update the row's remind_message_id.
 */
package com.app.washcar.ui.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.app.washcar.adapter.LimitTimeAdapter;
import com.app.washcar.adapter.LimitedTimeHeadAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.LimitedTimeConfigEntity;
import com.app.washcar.entity.LimitedTimeEntity;
import com.app.washcar.entity.RemindEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.RecycleViewDivider;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the load-more, refresh and reload listener in initRecyclerView.
 */
public class LimitedTimeActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;
    private RecyclerView mRvHeadTime;
    private TextView mTvLeft;
    private LimitedTimeHeadAdapter mHeadAdapter;
    private CountdownView mCdv;

    /**
     * Label texts for mTvLeft, picked in getData by the entity status: WILL_START_TEXT for status
     * 2, LEFT_TEXT for status 1, FINISH_TEXT for any other status, when the countdown is hidden.
     */
    final String WILL_START_TEXT = "距开始:";

    final String LEFT_TEXT = "距结束:";

    final String FINISH_TEXT = "活动已结束";
    /**
     * 数据adapter
     */
    private LimitTimeAdapter mAdapter;
    /**
     * header footer 包装类
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Passed to mAdapter at construction; getData clears or appends to it and then notifies the
     * wrapper.
     */
    private ArrayList<LimitedTimeEntity.ListBean> dataList = new ArrayList<>();
    /**
     * One-based page number: reset to 1 on refresh, incremented before each load-more request, and
     * decremented again when a load-more request fails.
     */
    private int mPageIndex=1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_limited_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        setTitleTxt("限时抢购");
        initRecyclerView();
        // Goods load only after the slots arrive, because getData returns early while the header
        // list is empty.
        getTimeInfo();
    }

    private void initRecyclerView() {
        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 1)));
        mAdapter = new LimitTimeAdapter(mContext, dataList);
        mRv.setAdapter(mAdapter);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_limited_time, null, false);
        initHeadView(headerView);

        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);

        // The wrapper is the adapter the RecyclerView ends up using, so every change notification
        // goes through headerAndFooterWrapper rather than mAdapter.
        mRv.setAdapter(headerAndFooterWrapper);
        headerAndFooterWrapper.notifyDataSetChanged();


        mRv.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadDataView.setOnReloadListener(this);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The code treats position as counting the header at 0, so tapping the first goods
                // row gives position 1 and dataList index 0.
                GoodDetailActivity.openActivity(mContext,mAdapter.getDatas().get(position-1).getGoods_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Both callbacks pass the same header-offset position; remindMe and CancelRemind subtract
        // 1 to reach the data and pass it unchanged to notifyItemChanged.
        mAdapter.setOnRemindListener(new LimitTimeAdapter.onRemindListener() {
            @Override
            public void onRemind(String activity_goods_id, int Position) {
                remindMe(activity_goods_id,Position);


            }

            @Override
            public void onCancelRemind(String remind_message_id, int Position) {

                CancelRemind(remind_message_id,Position);
            }
        });


    }


    private void initHeadView(View headView) {
        mRvHeadTime = (RecyclerView) headView.findViewById(R.id.rv_header_limited);
        mTvLeft = (TextView) headView.findViewById(R.id.tv_limit_time_left);
        mCdv = headView.findViewById(R.id.countdownView);
        // When the countdown reaches zero, page 1 of the selected slot is reloaded, which brings
        // back the new status and remaining time.
        mCdv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                onRefresh();
            }
        });
        RecyclerViewUtils.setHorizontalLinearLayout(mRvHeadTime);
        // timeList is initialised at construction, so it already exists here even though it is
        // declared further down; getTimeInfo later refills it and notifies mHeadAdapter.
        mHeadAdapter = new LimitedTimeHeadAdapter(mContext, timeList);
        mRvHeadTime.setAdapter(mHeadAdapter);
        mHeadAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Moves the selection to the tapped slot and then reloads page 1 for that slot.
                mHeadAdapter.setSelPosition(position);
                getData(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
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
    public void onReload(View v, int type) {
        // If the slot config was never loaded, it is requested again; otherwise only the goods for
        // the current slot are refreshed.
        mLoadDataView.setStatus(LoadDataLayout.LOADING);
        if (timeList.isEmpty())
            getTimeInfo();
        else
            onRefresh();
    }


    private ArrayList<LimitedTimeConfigEntity.ListBean> timeList = new ArrayList<>();


    /**
     * 获取预设时间点
     */
    private void getTimeInfo() {

        HttpParams params = new HttpParams();

        HttpRequestUtil.get(mContext, "activity/seckillConfig", mContext.hashCode(), params, new JsonCallback<ResponseBean<LimitedTimeConfigEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<LimitedTimeConfigEntity> responseBean) {

                List<LimitedTimeConfigEntity.ListBean> list = responseBean.data.getList();

                timeList.clear();
                timeList.addAll(list);

                // Notifies before the selection loop runs; setSelPosition is then called with an
                // index into the new list.
                mHeadAdapter.notifyDataSetChanged();

                // Picks the first slot with status 1. If no slot has it, setSelPosition is not
                // called and the adapter keeps its existing selection.
                for (int i = 0; i < timeList.size(); i++) {
                    if (timeList.get(i).getStatus() == 1) {
                        mHeadAdapter.setSelPosition(i);
                        break;
                    }
                }

                getData(true);


            }


            @Override
            public void onError(Response<ResponseBean<LimitedTimeConfigEntity>> response) {
                super.onError(response);
                // Only the error state is shown and no goods are requested. timeList is still
                // empty after a first failure, so onReload retries getTimeInfo.
                mLoadDataView.setStatus(LoadDataLayout.ERROR);

            }
        });

    }

    /**
     * 获取限时购的数据
     *
     * @param isRefresh
     */
    private void getData(boolean isRefresh) {



        if(mHeadAdapter.getDatas().size()==0)
            return;


        // A slot whose time_id is -1 sends no request; the page index and refresh indicator stay
        // unchanged.
        if(mHeadAdapter.getDatas().get(mHeadAdapter.getSelPosition()).getTime_id()==-1){
            return;
        }


        // Refresh resets the page and shows the spinner. Load-more increments first, so the
        // request asks for the next page, e.g. page 2 after page 1 has loaded.
        if (isRefresh){
            mPageIndex=1;
            mSwipeRefreshLayout.setRefreshing(true);
        }else
            mPageIndex++;


        HttpParams params = new HttpParams();
        params.put("time_id", mHeadAdapter.getDatas().get(mHeadAdapter.getSelPosition()).getTime_id());
        params.put("page_size", PAGESIZE);
        params.put("page", mPageIndex);
        HttpRequestUtil.get(mContext, "activity/seckill", mContext.hashCode(), params, new JsonCallback<ResponseBean<LimitedTimeEntity>>() {

            @Override
            public void onDataSuccess(ResponseBean<LimitedTimeEntity> responseBean) {

                mSwipeRefreshLayout.setRefreshing(false);
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                LimitedTimeEntity entity = responseBean.data;

                // The adapter receives the slot status before the rows are replaced.
                mAdapter.setStatus(entity.getStatus());

                if (entity.getStatus() == 1) {
                    mTvLeft.setText(LEFT_TEXT);
                    mCdv.setVisibility(View.VISIBLE);

                    // remain_time is multiplied by 1000 before start, so 90 starts a 90000 ms
                    // countdown. When it is not positive, the view stays visible but no new
                    // countdown is started.
                    if (entity.getRemain_time() > 0) {
                        mCdv.start(entity.getRemain_time() * 1000);
                    }


                } else if (entity.getStatus() == 2) {
                    mTvLeft.setText(WILL_START_TEXT);
                    mCdv.setVisibility(View.VISIBLE);

                    if (entity.getRemain_time() > 0) {
                        mCdv.start(entity.getRemain_time() * 1000);
                    }

                } else {
                    mTvLeft.setText(FINISH_TEXT);
                    mCdv.setVisibility(View.GONE);

                }

                if (entity.getList()!=null&&entity.getList().size() != 0) {

                    List<LimitedTimeEntity.ListBean> list = entity.getList();

                    // On the first page the old rows are cleared. Fewer rows than PAGESIZE ends
                    // the footer; a full page keeps the loading footer. With PAGESIZE 10, 7 rows
                    // end it and 10 rows allow another load.
                    if (mPageIndex == 1) {
                        dataList.clear();
                        if (list.size() == 0)
                            mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                        else if (list.size() < PAGESIZE)
                            mRv.setEnd();
                        else
                            mRv.setLoading();
                    } else {

                        if (list.size() < PAGESIZE)
                            mRv.setEnd("没有更多数据了");
                        else
                            mRv.setLoading();
                    }
                    // Rows are appended after the footer state is set, and the wrapper is notified
                    // so the header offset stays consistent.
                    dataList.addAll(list);
                    headerAndFooterWrapper.notifyDataSetChanged();
                } else {
                    // An empty first page clears the list and shows the empty state. An empty
                    // later page only ends the footer and leaves mPageIndex at the page that was
                    // asked for.
                    if (mPageIndex == 1) {
                        dataList.clear();
                        headerAndFooterWrapper.notifyDataSetChanged();
                        mLoadDataView.setStatus(LoadDataLayout.EMPTY);

                    } else
                        mRv.setEnd("没有更多数据了");
                }


            }

            @Override
            public void onError(Response<ResponseBean<LimitedTimeEntity>> response) {
                super.onError(response);

                // A failed first page shows the error layout and stops the spinner. A failed
                // load-more rolls the page back, so page 3 failing leaves mPageIndex at 2.
                if (mPageIndex == 1) {
                    mLoadDataView.setStatus(LoadDataLayout.ERROR);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    if(mPageIndex>1)
                        mPageIndex--;

                    mRv.setEnd();
                }
            }
        });


    }

    /**
     * 提醒我按钮
     * @param position
     */
    private void remindMe(String activity_goods_id, int position){

        HttpParams params = new HttpParams();

        params.put("activity_goods_id",activity_goods_id);

        HttpRequestUtil.post(mContext, "activity/remind", mContext.hashCode(), params, new JsonCallback<ResponseBean<RemindEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<RemindEntity> responseBeanResponseBean) {

                // Stores the server's remind_message_id on the row's bean and redraws that row by
                // its wrapper position.
                mAdapter.getDatas().get(position-1).setRemind_message_id(responseBeanResponseBean.data.getRemind_message_id());
                headerAndFooterWrapper.notifyItemChanged(position);

                ToastUtil.show(responseBeanResponseBean.msg);

            }

            @Override
            public void onError(Response<ResponseBean<RemindEntity>> response) {
                super.onError(response);

                // The body can be absent, for example when the request never reached the server,
                // so a toast is shown only when a body with a message exists.
                if(response.body()!=null){
                    ToastUtil.show(response.body().msg);
                }

            }
        });
    }

    /**
     * 取消提醒
     * @param remind_message_id
     * @param position
     */
    private void CancelRemind(String remind_message_id,int position){
        HttpParams params = new HttpParams();

        params.put("remind_message_id",remind_message_id);

        HttpRequestUtil.post(mContext, "activity/cancelRemind", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBeanResponseBean) {
                // Setting the id to 0 marks the row as having no reminder before the row is
                // redrawn.
                mAdapter.getDatas().get(position-1).setRemind_message_id(0);
                headerAndFooterWrapper.notifyItemChanged(position);
                ToastUtil.show(responseBeanResponseBean.msg);




            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);

                if(response.body()!=null){
                    ToastUtil.show(response.body().msg);
                }

            }
        });

    }

}

/*
 * Shows a list of goods under a header image for one themed section chosen by the ID extra. It
 * loads the section either as a paged product list or as a single feature payload. openActivity
 * packs the ID and NEED extras, and initView reads them, builds the list with its header, sets
 * fixed titles for known IDs and starts the first load. When NEED is true, refresh, reload and
 * load-more go through the paged getData(boolean); otherwise refresh and reload call the unpaged
 * getData(), which also takes the title and header image from the response. dataList and
 * mPageIndex are shared between the requests and their callbacks, and dataList is the list the
 * adapter shows.
 */
package com.app.washcar.ui.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopGoodAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.SpecialEventEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.RecycleViewDivider;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadDataLayout.OnReloadListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;
    private static final String ID = "ID";
    private static final String NEED = "NEED";
    /**
     * Header image view; it stays null until initRecyclerView has inflated the header and
     * initHeadView has assigned it.
     */
    private GlideImageView mIvHead;

    /**
     * need picks the loading mode: true requests "goods/" page by page with tag_code set to id,
     * and false makes one "feature/" + id request with no paging.
     */
    public static void openActivity(Context context, String id, boolean need) {
        Intent intent = new Intent(context, SpecialEventActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(NEED, need);
        PageSwitchUtil.start(context, intent);
    }

    private ShopGoodAdapter mAdapter;
    /**
     * The adapter is built over this list, and later loads clear and refill it and then call
     * notifyDataSetChanged rather than building a new adapter.
     */
    private ArrayList<GoodEntity.ListBean> dataList = new ArrayList<>();
    /**
     * Page number of the most recent paged request; it starts at 1 and is moved by
     * getData(boolean) and its error callback.
     */
    private int mPageIndex = 1;
    private String id;
    private boolean needMore;//是否需要加载更多数据

    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        id = getIntent().getStringExtra(ID);
        needMore = getIntent().getBooleanExtra(NEED, false);
        // Must run before the switch, because the switch sets the image on mIvHead, which is
        // assigned during this call. Any other id leaves the title and image unset until a feature
        // response fills them.
        initRecyclerView();
        switch (id) {
            case "new":
                mIvHead.setImageDrawable(getResources().getDrawable(R.mipmap.ic_new_recommend_head));
                setTitleTxt("新品推荐");
                break;
            case "selected":
                mIvHead.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hesheng_head));
                setTitleTxt("悦享精选");
                break;
            case "bursting":
                mIvHead.setImageDrawable(getResources().getDrawable(R.mipmap.ic_busting_head));
                setTitleTxt("单品爆款");
                break;
        }
        if (needMore) {
            getData(true);
        } else {
            getData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Divider one dp thick, converted to pixels for the current screen density.
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 1)));
        mRv.setLayoutManager(manager);
        mAdapter = new ShopGoodAdapter(dataList);
        mRv.setAdapter(mAdapter);
        // The inflated header is added to the adapter as a header view, so the banner scrolls with
        // the goods.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.header_special_event, null, false);
        initHeadView(headView);
        mAdapter.addHeaderView(headView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRv.setOnLoadMoreListener(this);
        mLoadDataView.setOnReloadListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the clicked good, looked up in the adapter's data by
                // the click position.
                GoodDetailActivity.openActivity(mContext, mAdapter.getData().get(position).getGoods_id());
            }
        });
    }

    private void initHeadView(View v) {
        mIvHead = (GlideImageView) v.findViewById(R.id.iv_header_special_event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_special_event;
    }

    @Override
    public void onRefresh() {
        if (needMore) {
            getData(true);
        } else {
            getData();
        }
    }

    @Override
    public void onReload(View view, int status) {
        // Shows the loading state before repeating the first load that failed.
        mLoadDataView.setStatus(LoadDataLayout.LOADING);
        onRefresh();
    }

    /**
     * true restarts at page 1 and shows the refresh spinner; false advances to the next page. For
     * example, after pages 1 and 2 have loaded, a load-more requests page 3 and a refresh requests
     * page 1 again.
     */
    private void getData(boolean needSetAdapter) {
        if (needSetAdapter) {
            mPageIndex = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mPageIndex++;
        }
        HttpParams params = new HttpParams();
        params.put("pageSize", PAGESIZE);
        params.put("page", mPageIndex);
        params.put("tag_code", id);
        HttpRequestUtil.post(mContext, "goods/", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> responseBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                GoodEntity result = responseBean.data;
                // An empty or missing list on page 1 clears what was shown. On a later page it
                // only shows the end footer and keeps the goods already loaded.
                if (result.getList() == null || result.getList().size() == 0) {
                    if (mPageIndex == 1) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRv.setEnd("没有更多数据了");
                    }
                    return;
                }
                List<GoodEntity.ListBean> list = result.getList();
                // A full page keeps the load-more footer active and a short page ends it. With a
                // page size of 10, a page 2 with 7 goods appends the 7 goods and shows the end
                // text.
                if (mPageIndex == 1) {
                    dataList.clear();
                    if (list.size() != 0) {
                        if (list.size() < PAGESIZE) {
                            mRv.setEnd();
                        } else {
                            mRv.setLoading();
                        }
                    }
                } else {
                    if (list.size() < PAGESIZE) {
                        mRv.setEnd("没有更多数据了");
                    } else {
                        mRv.setLoading();
                    }
                }
                // Appends after the branch above, so page 1 holds only the fresh goods and later
                // pages add to them.
                dataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<GoodEntity>> response) {
                super.onError(response);
                // A failure on the first page shows the error view, whose reload calls onRefresh.
                // On a later page the index steps back, so the next load-more asks for the same
                // page again.
                if (mPageIndex == 1) {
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
     * Replaces the whole list in a single request. Title and header image come from the response
     * and override anything set in initView.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "feature/" + id, mContext.hashCode(), params, new JsonCallback<ResponseBean<SpecialEventEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<SpecialEventEntity> responseBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                SpecialEventEntity result = responseBean.data;
                setTitleTxt(result.getName());
                mIvHead.load(result.getImage());
                // When goods is null the list shown before is kept unchanged.
                if(result.getGoods()!=null){
                    dataList.clear();
                    dataList.addAll(result.getGoods());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<ResponseBean<SpecialEventEntity>> response) {
                super.onError(response);
                mLoadDataView.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored in feature mode, where all goods arrive in one response.
        if (needMore) {
            getData(false);
        }
    }
}

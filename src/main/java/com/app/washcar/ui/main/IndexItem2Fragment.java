/*
 * Shows one category's goods as a paged, pull-to-refresh list with an ad banner above it. initView
 * builds the adapter and listeners and fires the first list and banner requests. Pull-to-refresh
 * resets to page 1 and repeats both requests, load-more advances the page and fetches only the
 * list, and the load-state layout's reload repeats the list request for the current page. Both
 * requests carry firstId, which setId writes, and the list callbacks switch the load-state layout
 * between loading, content, empty and error views. Item and banner taps open detail, category,
 * feature or browser screens.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopGoodAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.BannerEntity;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.ui.classify.GoodSortActivity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.ui.sys.BrowserActivity;
import com.app.washcar.ui.theme.SpecialEventActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.GlideImageLoaderExtend;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页获取列表
 *
 */
public class IndexItem2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.banner_classify)
    Banner mBanner;
    /**
     * Image URLs for the banner, rebuilt from each banner response that has a non-null list.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    private ArrayList<GoodEntity.ListBean> mDataLists = new ArrayList<>();
    private ShopGoodAdapter mTestAdapter;


    /**
     * 1-based page number sent with the list request; page 1 responses replace the adapter data
     * and later pages are appended.
     */
    private int page = 1;
    /**
     * Stays -1 unless setId runs before a request; it is sent as p_category_id and as the suffix
     * of the banner code.
     */
    private int firstId = -1;//一级类目ID

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index_item2;
    }

    @Override
    protected void initView(View view) {
        mDataLists.add(null);
        mDataLists.add(null);
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext)); // 设置布局管理器
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new ShopGoodAdapter(mDataLists);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);

        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodEntity.ListBean data = mTestAdapter.getData().get(position);
                GoodDetailActivity.openActivity(mContext, data.getGoods_id());
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.ic_goods_empty);
        mLoadDataLayout.setEmptyText("暂时还没有商品哦");
        // List and banner are requested separately, and neither waits for the other.
        getData();
        getBanner();
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next list response replace the adapter data instead of
        // appending to it.
        page = 1;
        getData();
        getBanner();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the callback sees the new number; for
        // example, 1 becomes 2 and the result is appended.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Retries with the current page value; the status argument is not used.
        getData();
    }

    private void getData() {
        // The loading view is shown on every request, including refresh and load-more.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING); // loading
        HttpParams httpParams = new HttpParams();
        httpParams.put("page_size", PAGESIZE);
        httpParams.put("page", page);
        httpParams.put("p_category_id", firstId);
        HttpRequestUtil.get(mContext, "goods/", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> goodEntityResponseBean) {
                // page is read when the response arrives, not when the request was sent.
                List<GoodEntity.ListBean> entities = goodEntityResponseBean.data.getList();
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
                    // Example: page 1 with 0 items shows the empty view; page 3 with 7 items keeps
                    // the list and tells the adapter that load-more has ended.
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
            public void onError(Response<ResponseBean<GoodEntity>> response) {
                super.onError(response);
                mTestAdapter.loadMoreFail();
                // The error view's reload leads to onReload, which repeats the request with the
                // current page.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });

    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        HttpParams httpParams = new HttpParams();
        // With firstId 5 the code is ad-category-5; if setId was never called it ends in -1.
        httpParams.put("code", "ad-category-" + firstId);
        HttpRequestUtil.post(mContext, "advert", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<BannerEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BannerEntity> bannerEntityResponseBean) {
                BannerEntity data = bannerEntityResponseBean.data;
                // A null list leaves the previous banner images and click listener in place.
                if (data.getList() != null) {
                    bannerList.clear();
                    for (BannerEntity.ListBean entity : data.getList()) {
                        bannerList.add(entity.getBanner());
                    }
                    // An empty list goes through update instead of setImages and start.
                    if (bannerList.size() > 0) {
                        mBanner.setImages(bannerList)
                                .setImageLoader(new GlideImageLoaderExtend()).start();
                    } else {
                        mBanner.update(bannerList);
                    }
                    // The listener captures this response's data, so each position maps into this
                    // list; a later response installs a new listener.
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (data.getList() != null && data.getList().get(position) != null) {
                                try {
                                    // A null link_type makes the switch throw, and a non-numeric
                                    // link_url makes Integer.valueOf throw; the catch below
                                    // swallows both, so the tap does nothing, as it also does for
                                    // any unmatched type.
                                    switch (data.getList().get(position).getLink_type()) {
                                        case "link"://外链接
                                            BrowserActivity.startBrowserActivity(mContext, data.getList().get(position).getName(),
                                                    data.getList().get(position).getLink_url());
                                            break;
                                        case "category"://跳转分类详情
                                            // For category and goods, link_url must be a decimal
                                            // integer id; for link and feature it is passed on as
                                            // a string.
                                            GoodSortActivity.openActivity(mContext, Integer.valueOf(data.getList().get(position).getLink_url()),
                                                    data.getList().get(position).getName());
                                            break;
                                        case "feature"://跳转专题
                                            SpecialEventActivity.openActivity(mContext, data.getList().get(position).getLink_url(), false);
                                            break;
                                        case "goods"://直接进入商品
                                            GoodDetailActivity.openActivity(mContext, Integer.valueOf(data.getList().get(position).getLink_url()));
                                            break;
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Must be called before initView sends its first requests for the id to reach them; a later
     * call takes effect on the next refresh, load-more or reload.
     */
    public void setId(int id) {
        firstId = id;
    }
}

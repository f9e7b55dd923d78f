/*
 * Shows one shop's goods as a two-column grid under a header that holds the shop's coupon card and
 * ad banner. initView wires the list, swipe refresh, reload and load-more callbacks, then starts
 * two independent requests. getData pages through goods filtered by the shop id held in
 * ShopActivity and the category id in firstId, and getShopData fills the header. The page field is
 * shared state: refresh resets it to 1, load-more increments it before fetching, and a failed
 * later page rolls it back. Claiming the coupon posts its id and then calls getShopData again.
 */
package com.app.washcar.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.ShopInfoEntity;
import com.app.washcar.ui.classify.GoodSortActivity;
import com.app.washcar.ui.sys.BrowserActivity;
import com.app.washcar.ui.theme.SpecialEventActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.GlideImageLoaderExtend;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

//商品
public class ShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_index)
    RecyclerView mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;

    private ShopAdapter mAdapter;
    /**
     * Backing list handed to ShopAdapter at construction; later results reach the adapter through
     * setNewData and addData, not through this field.
     */
    private ArrayList<GoodEntity.ListBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent with each goods request; getData reads it both to build the query
     * and to choose between replacing and appending results.
     */
    private int page = 1;
    /**
     * Category filter sent as p_category_id; it stays empty unless setId or the fragment arguments
     * supply one.
     */
    private String firstId = "";
    Banner mBanner;
    /**
     * Image sources for the banner, rebuilt from the shop's ad list on each header load.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    private TextView itemCouponlistDiscount;
    private TextView item_couponlist_title;
    private TextView item_couponlist_desc;
    private TextView item_couponlist_rule;
    private View item_couponlist_item;
    /**
     * Filled from the shop response and posted by the header's claim button; it keeps its default
     * 0 until getShopData has returned a coupon.
     */
    private int coupon_id; // 优惠劵的id

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View contentView) {
        // Arguments win over the field, so an id stored by setId before the view was built is
        // picked up here; with no arguments the field keeps its current value.
        firstId = getArguments() == null ? firstId : getArguments().getString("firstId");
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ShopAdapter(R.layout.item_shop, dataList);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // toward the end.
        mAdapter.setOnLoadMoreListener(this, mRv);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodEntity.ListBean listBean = (GoodEntity.ListBean) mAdapter.getData().get(position);
            GoodDetailActivity.openActivity(mContext, listBean.getGoods_id());
        });

        // Inflated without a parent because the adapter attaches it as a header row; its coupon
        // and banner views are kept in fields so getShopData can fill them later.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_shop, null, false);
        mBanner = (Banner) headerView.findViewById(R.id.banner_index);
        itemCouponlistDiscount = (TextView) headerView.findViewById(R.id.item_couponlist_discount);
        item_couponlist_title = (TextView) headerView.findViewById(R.id.item_couponlist_title);
        item_couponlist_desc = (TextView) headerView.findViewById(R.id.item_couponlist_desc);
        item_couponlist_rule = (TextView) headerView.findViewById(R.id.item_couponlist_rule);
        item_couponlist_item = (View) headerView.findViewById(R.id.item_couponlist_item);

        headerView.findViewById(R.id.item_couponlist_lq).setOnClickListener(view -> {
            getCoupon(coupon_id);
        });

        mAdapter.addHeaderView(headerView);
        mRv.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);

        // Goods and shop header load in parallel; neither request waits on the other.
        getData();
        getShopData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getData replace the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError undoes this so the next attempt asks for the
        // same page again.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Retries with the current page value, which after a failed first load is still 1.
        getData();
    }

    private void getData() {
        // Every call shows the loading state, including refresh and load-more, until one of the
        // callbacks sets another status.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page_size", PAGESIZE);
        params.put("page", page);
        params.put("p_category_id", firstId);
        params.put("shop_id", ShopActivity.shop_id);

        HttpRequestUtil.get(mContext, "goods/", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> result) {
                List<GoodEntity.ListBean> data = result.data.getList();
                // Page 1 replaces everything, so a pull-to-refresh discards earlier pages; any
                // later page is appended.
                if (page == 1) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
                // A page of exactly 20 items is taken to mean more may follow, so load-more stays
                // enabled; for example 20 items on page 2 allows page 3, while 13 items ends
                // paging.
                if (data != null && data.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mAdapter.loadMoreComplete();
                } else if (page == 1 && (data == null || data.size() == 0)) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mAdapter.loadMoreEnd();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<GoodEntity>> response) {
                super.onError(response);
                // Undoes the increment from onLoadMoreRequested so the failed page is requested
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mAdapter.loadMoreFail();
                // Status returns to SUCCESS even on failure, so the items already shown stay
                // visible and only the load-more footer reports the failure.
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the shop record by the id in ShopActivity and fills the header's coupon card and
     * banner; it runs at start and again after a coupon is claimed.
     */
    private void getShopData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "shop/" + ShopActivity.shop_id, mContext.hashCode(), params, new JsonCallback<ResponseBean<ShopInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopInfoEntity> result) {
                ShopInfoEntity data = result.data;
                ShopInfoEntity.CouponBean coupon = data.getCoupon();
                // Without a coupon the whole card is hidden and coupon_id keeps its previous
                // value.
                if (coupon  != null) {
                    String desc = coupon.getDesc();
                    coupon_id = coupon.getCoupon_id();
                    int coupon_type = coupon.getCoupon_type();
                    String send_end_time = coupon.getSend_end_time();
                    String send_start_time = coupon.getSend_start_time();
                    item_couponlist_desc.setText(desc);
                    // Validity is shown as start and end joined by a hyphen, as the server sends
                    // them.
                    item_couponlist_rule.setText(send_start_time + "-" + send_end_time);
                    // Type 1 is a fixed amount shown with a yuan sign; any other type is a rate
                    // scaled by ten, e.g. rate "0.8" gives 0.8f * 10 and displays "8.0折".
                    if (coupon_type == 1) {
                        itemCouponlistDiscount.setText("¥" + coupon.getDiscount());
                    } else {
                        float aFloat = Float.parseFloat(coupon.getRate());
                        itemCouponlistDiscount.setText(aFloat * 10 + "折");
                    }
                    item_couponlist_title.setText(coupon.getName());
                } else {
                    item_couponlist_item.setVisibility(View.GONE);
                }


                    // The banner is rebuilt from scratch on each load; an empty ad list hides it
                    // just as a missing list does.
                    if (data.getAd() != null) {
                        bannerList.clear();
                        for (ShopInfoEntity.AdBean adBean : data.getAd()) {
                            bannerList.add(adBean.getBanner());
                        }
                        if (bannerList.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            mBanner.setImages(bannerList).setImageLoader(new GlideImageLoaderExtend()).start();
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // The listener reads the ad list captured from this response, so a tap
                        // maps to the ad at that position in the current banner.
                        mBanner.setOnBannerListener(position -> {
                            if (data.getAd() != null && data.getAd().get(position)  != null) {
                                // A non-numeric link_url or a null link_type throws inside this
                                // block and the tap is silently ignored.
                                try {
                                    String type = data.getAd().get(position).getLink_type();
                                    // link_url is parsed as an integer id for category and goods
                                    // targets and passed as-is for feature and link; any other
                                    // type does nothing.
                                    switch (type) {
                                        case "category": //类型
                                            GoodSortActivity.openActivity(mContext, Integer.valueOf(data.getAd().get(position).getLink_url()), data.getAd().get(position).getName());
                                            break;
                                        case "goods": //商品
                                            GoodDetailActivity.openActivity(mContext, Integer.valueOf(data.getAd().get(position).getLink_url()));
                                            break;
                                        case "feature": //专题
                                            SpecialEventActivity.openActivity(mContext, data.getAd().get(position).getLink_url(), false);
                                            break;
                                        case "link":  //第三方链接
                                            BrowserActivity.startBrowserActivity(mContext, data.getAd().get(position).getName(), data.getAd().get(position).getLink_url());
                                            break;
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    } else {
                        // Clearing keeps bannerList in step with a hidden banner when the shop has
                        // no ads.
                        bannerList.clear();
                        mBanner.setVisibility(View.GONE);
                    }

            }

            @Override
            public void onError(Response<ResponseBean<ShopInfoEntity>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 领取优惠劵
     */
    private void getCoupon(int position) {
        // The parameter carries coupon_id from the header button, not a list position; the loading
        // dialog is closed in both callbacks.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("coupon_id", position);
        HttpRequestUtil.post(mContext, "coupon", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> result) {
                closeLoadingDialog();
                ToastUtil.show("领取成功");
                // Reloads the shop header after a successful claim so the card shows what the
                // server now returns.
                getShopData();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                // Shows the server's message only when the failed response has a parsed body;
                // otherwise only the base callback's handling applies.
                if (response != null && response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                closeLoadingDialog();
            }
        });
    }

    /**
     * Writes both the field and the arguments so initView, which reads the arguments, sees the
     * same id; called after initView, it changes the filter used by the next getData call, such as
     * a refresh, without reloading now.
     */
    public void setId(String id) {
        this.firstId = id;
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putString("firstId", id);
    }
}

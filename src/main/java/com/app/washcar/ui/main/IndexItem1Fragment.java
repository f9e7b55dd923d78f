/*
 * Builds the home screen as one vertical list: an IndexAdapter of feature rows, with a header
 * inflated in code that holds the banner, shortcut buttons, flash-sale tabs, group-buy pager and
 * order-notice ticker, and a footer grid of recommended shops. initView registers for EventBus,
 * finds and caches every header view, fires four independent GET requests (banner, feature data,
 * shop recommendations, order notices), then starts a once-per-second countdown loop. Each
 * response callback writes into views cached during initRecyclerView, so those lookups must finish
 * before any request is sent. The feature response fills the fields config, seckill_list,
 * remain_time and runTime, which setData reads to switch flash-sale tabs and setTime reads to draw
 * the countdown. onResume fetches the newcomer coupon state when the user is logged in and
 * restarts the ticker, and onPause stops it.
 */
package com.app.washcar.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.adapter.IndexAdapter;
import com.app.washcar.adapter.IndexSort2Adapter;
import com.app.washcar.adapter.ShopRecommendAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.dialog.NewComerPackageDialog;
import com.app.washcar.entity.BannerEntity;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.entity.GongGEntity;
import com.app.washcar.entity.IndexDataEntity;
import com.app.washcar.entity.NewComerEntity;
import com.app.washcar.entity.ShopRecommendEntity;
import com.app.washcar.entity.TypeEntity;
import com.app.washcar.ui.classify.GoodSortActivity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.ui.detail.ShopActivity;
import com.app.washcar.ui.index.AssembleActivity;
import com.app.washcar.ui.index.DiscountActivity;
import com.app.washcar.ui.index.FenLeiActivity;
import com.app.washcar.ui.sys.BrowserActivity;
import com.app.washcar.ui.theme.SpecialEventActivity;
import com.app.washcar.ui.user.address.AddressListActivity;
import com.caltezo.entity.LoginManger;
import com.app.washcar.widget.DeleteTextView;
import com.app.washcar.widget.Indicator;
import com.app.washcar.widget.VerticalTextview;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.GlideImageLoaderExtend;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Pull-to-refresh calls onRefresh through the SwipeRefreshLayout listener, and the LoadDataLayout
 * reload callback is registered in initView but has an empty body.
 */
public class IndexItem1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.rv_index)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    /**
     * Address prompt; a click reaches onViewClicked, which opens the address list.
     */
    @BindView(R.id.fl_index_please_seladdress)
    FrameLayout mFlPleaseSel;


    /**
     * Newcomer-coupon image; tapping it opens the coupon dialog, and mIvSingleBar is shown or
     * hidden by showCoupon according to whether the coupon was already received.
     */
    private GlideImageView mIvSingle;
    private View mIvSingleBar;
    /**
     * Created on the first tap of mIvSingle and reused for later taps.
     */
    private NewComerPackageDialog mDialog;
    //初始化数据
    private ArrayList<IndexDataEntity.FeatureListBean> dataList = new ArrayList<>();
    private IndexAdapter mAdapter;
    private Banner mBanner;
    /**
     * Image URLs taken from the banner entries; cleared and rebuilt on every banner response.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Horizontal pager of group-buy pages, rebuilt on each feature response.
     */
    private RecyclerView banner_viewpager;
    /**
     * Footer grid of recommended shops, given a fresh layout manager and adapter on each footer
     * response.
     */
    private RecyclerView footerRecyclerView;
    /**
     * The three flash-sale product slots; setData makes them visible or INVISIBLE according to how
     * many goods the selected tab has.
     */
    private View layout_header_index_qg1;
    private View layout_header_index_qg2;
    private View layout_header_index_qg3;
    private View header_index_qg_bar;
    private ImageView header_index_qg_img1;
    private ImageView header_index_qg_img2;
    private ImageView header_index_qg_img3;
    /**
     * Sale price per slot; the matching DeleteTextView fields below show the struck-through market
     * price.
     */
    private TextView header_index_qg_price1;
    private TextView header_index_qg_price2;
    private TextView header_index_qg_price3;
    private DeleteTextView header_index_qg_price1d;
    private DeleteTextView header_index_qg_price2d;
    private DeleteTextView header_index_qg_price3d;
    private View layoutGroupBuying;
    /**
     * t1/t2, t3/t4 and t5/t6 are the status and label pairs of the three flash-sale tabs; t7, t8
     * and t9 show the countdown hours, minutes and seconds.
     */
    private TextView header_index_qg_t1;
    private TextView header_index_qg_t2;
    private TextView header_index_qg_t3;
    private TextView header_index_qg_t4;
    private TextView header_index_qg_t5;
    private TextView header_index_qg_t6;
    private TextView header_index_qg_t7;
    private TextView header_index_qg_t8;
    private TextView header_index_qg_t9;
    /**
     * Clickable tab containers whose click listeners call setData with index 0, 1 or 2.
     */
    private View header_index_qg_item1;
    private View header_index_qg_item2;
    private View header_index_qg_item3;
    public static List<TypeEntity.ListBean> list;
    /**
     * Public and static, so it holds the group-buy list of the most recent feature response beyond
     * this instance; reassigned on every getData success.
     */
    public static List<IndexDataEntity.GrouponInfoBean.ListBeanX> list_pt;
    /**
     * Parallel to seckill_list: setData reads both at the same tab index, so index i of each must
     * describe the same session.
     */
    private List<IndexDataEntity.SeckillInfoBean.ConfigBean> config;
    private List<IndexDataEntity.SeckillInfoBean.SeckillListBean> seckill_list;
    /**
     * Seconds left for the selected flash-sale session as of the feature response; setTime
     * subtracts runTime from it each tick.
     */
    private int remain_time;
    //运行的时间
    private int runTime;
    /**
     * Zero until setData picks a session; the flash-sale header click does nothing while it is 0.
     */
    private int time_id;
    private Indicator banner_indicator;
    private Indicator banner_indicator1;

    /**
     * Vertical ticker for order notices, filled by getGgData.
     */
    private VerticalTextview index_msg_title;
    /**
     * Set only when the notice list came back non-empty; gates starting and stopping the ticker in
     * onResume and onPause.
     */
    private boolean isGo;
    /**
     * Latest banner response, read at click time to resolve which page the tapped banner opens.
     */
    private BannerEntity mBannerBean;

    /**
     * Order matters here: initRecyclerView must find the header views before the requests run and
     * before the timer posts to header_index_qg_t1.
     */
    @Override
    protected void initView(View view) {
        // Registration is undone in onDestroy.
        EventBusUtils.register(this);
        initRecyclerView();

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mLoadDataLayout.setOnReloadListener(this);
        getBanner();
        getData();
        getFooterData();
        getGgData();
        // Posting with delay 0 runs the first tick right away; each run then reposts itself on
        // header_index_qg_t7 one second later for as long as that field is non-null, so setTime
        // advances runTime by one per second.
        header_index_qg_t1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTime();
                if (header_index_qg_t7 != null) {
                    header_index_qg_t7.postDelayed(this, 1000);
                }
            }
        }, 0);
    }

    /**
     * Inflates the header and footer, caches their views in fields, attaches them to the adapter
     * before it is set on the list, and wires row clicks.
     */
    private void initRecyclerView() {
        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        mAdapter = new IndexAdapter(dataList);
        // Inflated without a parent so the adapter, not this call, attaches the header to the
        // list.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_index, null, false);
        header_index_qg_t1 = (TextView) headerView.findViewById(R.id.header_index_qg_t1);
        header_index_qg_t2 = (TextView) headerView.findViewById(R.id.header_index_qg_t2);
        header_index_qg_t3 = (TextView) headerView.findViewById(R.id.header_index_qg_t3);
        header_index_qg_t4 = (TextView) headerView.findViewById(R.id.header_index_qg_t4);
        header_index_qg_t5 = (TextView) headerView.findViewById(R.id.header_index_qg_t5);
        header_index_qg_t6 = (TextView) headerView.findViewById(R.id.header_index_qg_t6);
        header_index_qg_t7 = (TextView) headerView.findViewById(R.id.header_index_qg_t7);
        header_index_qg_t8 = (TextView) headerView.findViewById(R.id.header_index_qg_t8);
        header_index_qg_t9 = (TextView) headerView.findViewById(R.id.header_index_qg_t9);
        header_index_qg_img1 = (ImageView) headerView.findViewById(R.id.header_index_qg_img1);
        header_index_qg_img2 = (ImageView) headerView.findViewById(R.id.header_index_qg_img2);
        header_index_qg_img3 = (ImageView) headerView.findViewById(R.id.header_index_qg_img3);

        header_index_qg_price1 = (TextView) headerView.findViewById(R.id.header_index_qg_price1);
        header_index_qg_price2 = (TextView) headerView.findViewById(R.id.header_index_qg_price2);
        header_index_qg_price3 = (TextView) headerView.findViewById(R.id.header_index_qg_price3);

        header_index_qg_price1d = (DeleteTextView) headerView.findViewById(R.id.header_index_qg_price1d);
        header_index_qg_price2d = (DeleteTextView) headerView.findViewById(R.id.header_index_qg_price2d);
        header_index_qg_price3d = (DeleteTextView) headerView.findViewById(R.id.header_index_qg_price3d);


        // Car-tool shortcut opens SpecialEventActivity with a fixed id string and the flag false.
        headerView.findViewById(R.id.header_index_car_tool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialEventActivity.openActivity(mContext, "6", false);
            }
        });

        //商品分类
        headerView.findViewById(R.id.header_index_goods_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(FenLeiActivity.class);
            }
        });
        //优惠券
        headerView.findViewById(R.id.header_index_coupon).setOnClickListener(v -> {
            ARouter.getInstance().build("/index/NoReceivedCouponActivity").navigation();
        });
        //订单
        headerView.findViewById(R.id.header_index_order).setOnClickListener(v -> {
            ARouter.getInstance().build("/app/MyOrderActivity").navigation();
        });

        layout_header_index_qg1 = headerView.findViewById(R.id.layout_header_index_qg1);
        layout_header_index_qg2 = headerView.findViewById(R.id.layout_header_index_qg2);
        layout_header_index_qg3 = headerView.findViewById(R.id.layout_header_index_qg3);
        header_index_qg_item1 = headerView.findViewById(R.id.header_index_qg_item1);
        header_index_qg_item2 = headerView.findViewById(R.id.header_index_qg_item2);
        header_index_qg_item3 = headerView.findViewById(R.id.header_index_qg_item3);
        header_index_qg_bar = headerView.findViewById(R.id.header_index_qg_bar);

        mBanner = (Banner) headerView.findViewById(R.id.banner_index);
        banner_viewpager = (RecyclerView) headerView.findViewById(R.id.banner_viewpager);
        layoutGroupBuying = headerView.findViewById(R.id.layout_group_buying);
        index_msg_title = (VerticalTextview) headerView.findViewById(R.id.index_msg_title);

        // Header and footer are added before setAdapter so the list shows them from the first
        // layout pass.
        mAdapter.addHeaderView(headerView);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_index, null, false);
        footerRecyclerView = (RecyclerView) footerView.findViewById(R.id.recyclerView);
        mAdapter.addFooterView(footerView);
        mRv.setAdapter(mAdapter);

        // A row tap opens its feature page, passing the row's feature_id converted to a string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialEventActivity.openActivity(mContext, mAdapter.getData().get(position).getFeature_id() + "", false);
        });
        // Maps which of the four goods cells in a row was tapped to goods index 0 to 3; indexes 1
        // to 3 are checked against the list size, so with two goods a tap on cell three leaves
        // goodsBean null.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<IndexDataEntity.FeatureListBean.GoodsBean> goods = mAdapter.getData().get(position).getGoods();
            IndexDataEntity.FeatureListBean.GoodsBean goodsBean = null;
            switch (view.getId()) {
                case R.id.item_index_item1:

                    goodsBean = goods.get(0);

                    break;
                case R.id.item_index_item2:
                    if (goods.size() > 1) {
                        goodsBean = goods.get(1);
                    }
                    break;
                case R.id.item_index_item3:
                    if (goods.size() > 2) {
                        goodsBean = goods.get(2);
                    }
                    break;
                case R.id.item_index_item4:
                    if (goods.size() > 3) {
                        goodsBean = goods.get(3);

                    }
                    break;
            }
            // Only a resolved goods entry opens the detail page; otherwise the tap is ignored.
            if (goodsBean != null) {
                GoodDetailActivity.openActivity(mContext, goodsBean.getGoods_id());
            }
        });

        // Must run after mBanner and the other header fields are found above, since it attaches
        // listeners to them.
        initHeaderView(headerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Wires the flash-sale and group-buy entrances, the banner click routing and the
     * newcomer-coupon image.
     */
    private void initHeaderView(View headerView) {
        headerView.findViewById(R.id.header_index_qg).setOnClickListener(v -> {
            // time_id is passed as a string extra, so a tap before any session is selected
            // (time_id still 0) opens nothing.
            if (time_id != 0) {
                Intent intent = new Intent(mContext, DiscountActivity.class);
                intent.putExtra("time_id", time_id + "");
                startActivity(intent);
            }
        });
        headerView.findViewById(R.id.header_index_pt).setOnClickListener(v -> {
            startNewActivity(AssembleActivity.class);
        });
        banner_indicator = (Indicator) headerView.findViewById(R.id.banner_indicator);
        banner_indicator1 = (Indicator) headerView.findViewById(R.id.banner_indicator1);
        // Looks up the tapped entry in the latest banner response and opens a page by link_type;
        // "goods" and "category" parse link_url as an integer, and any exception on the way, such
        // as a non-numeric link_url, is caught so the tap does nothing; an unknown link_type also
        // does nothing.
        mBanner.setOnBannerListener(position -> {
            if (mBannerBean != null) {
                if (mBannerBean.getList() != null) {
                    if (mBannerBean.getList().get(position) != null) {
                        try {
                            String name = mBannerBean.getList().get(position).getName();
                            String link_type = mBannerBean.getList().get(position).getLink_type();
                            String link_url = mBannerBean.getList().get(position).getLink_url();
//                    goods	商品
//                    category	分类
//                    link	链接
//                    feature	专题
                            switch (link_type) {
                                case "goods":
                                    GoodDetailActivity.openActivity(mContext, Integer.valueOf(link_url));
                                    break;
                                case "category":
                                    GoodSortActivity.openActivity(mContext, Integer.valueOf(link_url), name, link_type);
                                    break;
                                case "link":
                                    BrowserActivity.startBrowserActivity(mContext, name, link_url);
                                    break;
                                case "feature":
                                    SpecialEventActivity.openActivity(mContext, link_url, false);
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
        mIvSingle = (GlideImageView) headerView.findViewById(R.id.image_header_single);
        mIvSingleBar = headerView.findViewById(R.id.image_header_single_bar);

        // couponData comes from showCoupon; the dialog is shown only when is_receive is not 1, and
        // on each tap the dialog is given the current coupon data and a listener that sends the
        // chosen coupon id to getCoupon.
        mIvSingle.setOnClickListener(v -> {

            if (mDialog == null) {
                mDialog = new NewComerPackageDialog(mContext);
            }
            mDialog.setCouponEntity(couponData);
            if (couponData.getIs_receive() != 1) {
                mDialog.show();
            }
            mDialog.setOnGetCouponListner(couId -> {
                getCoupon(couId);
            });
        });
    }


    /**
     * Posts the coupon id to "coupon"; the loading dialog opened first is closed on both success
     * and error so it cannot stay on screen.
     */
    private void getCoupon(int couId) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("coupon_id", couId);

        HttpRequestUtil.post(mContext, "coupon", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> respBean) {
                closeLoadingDialog();
                ToastUtil.show("领取成功");
                // After claiming, the three main sections reload; the coupon bar state itself is
                // refreshed by showCoupon on the next onResume.
                onRefresh();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                if (response != null && response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                closeLoadingDialog();
            }
        });
    }


    /**
     * Reloads banner, feature data and shop recommendations; the order notices are not refetched.
     * Only getData's callbacks turn the refresh spinner off, on success and on error alike.
     */
    @Override
    public void onRefresh() {

        getBanner();
        getData();
        getFooterData();
    }

    @Override
    public void onReload(View layout, int status) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index_item1;
    }

    /**
     * The single bound click opens the address list with argument 1.
     */
    @OnClick({R.id.fl_index_please_seladdress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_index_please_seladdress:
                AddressListActivity.openActivity(mContext, 1);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent ev) {
        int code = ev.getCode();
    }

    /**
     * Unregistering here pairs with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The parameter shadows the field, so this.bannerList is the URL list and bannerList is the
     * entity list; with entries the banner restarts with a Glide loader, and with an empty list
     * update is called so the old images are cleared instead of kept.
     */
    private void setBannerList(List<BannerEntity.ListBean> bannerList) {
        this.bannerList.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            this.bannerList.add(bannerList.get(i).getBanner());
        }
        if (this.bannerList.size() > 0) {
            mBanner.setImages(this.bannerList)
                    .setImageLoader(new GlideImageLoaderExtend())
                    .start();
        } else {
            mBanner.update(this.bannerList);
        }
    }

    /**
     * Requests the advert set with code "ad-index".
     */
    private void getBanner() {
        HttpParams params = new HttpParams();
        params.put("code", "ad-index");
        HttpRequestUtil.get(mContext, "advert", mContext.hashCode(), params, new JsonCallback<ResponseBean<BannerEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BannerEntity> respBean) {
                BannerEntity data = respBean.data;
                // Stored before the null check so clicks always resolve against the newest
                // response; when the list is null the banner keeps its previous images.
                mBannerBean = data;
                if (data.getList() != null) {
                    setBannerList(data.getList());
                }
            }

            @Override
            public void onError(Response<ResponseBean<BannerEntity>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 获取最底部的数据
     */
    private void getFooterData() {
        HttpParams params = new HttpParams();
        // Sends no parameters; each success replaces the footer's layout manager and adapter, so
        // repeated refreshes do not stack adapters.
        HttpRequestUtil.get(mContext, "shop/recommend", mContext.hashCode(), params, new JsonCallback<ResponseBean<ShopRecommendEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopRecommendEntity> respBean) {
                ShopRecommendEntity data = respBean.data;
                if (data.getList() != null) {
                    List<ShopRecommendEntity.ListBean> list = data.getList();
                    // Two columns: e.g. five shops lay out as rows of 2, 2 and 1.
                    footerRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    footerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    ShopRecommendAdapter adapter = new ShopRecommendAdapter(R.layout.item_shop_recommend, list);
                    // A shop tap passes its integer id as the "shop_id" extra to ShopActivity.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        int shop_id = adapter.getData().get(position).getId();
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("shop_id", shop_id);
                        startActivity(intent);
                    });
                    footerRecyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ShopRecommendEntity>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 获取首页专题、拼团与秒杀数据
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "feature", mContext.hashCode(), params, new JsonCallback<ResponseBean<IndexDataEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<IndexDataEntity> respBean) {
                IndexDataEntity data = respBean.data;
                // Stops the pull-to-refresh spinner before any parsing, so it stops even when the
                // sections below are hidden.
                mSwipeRefreshLayout.setRefreshing(false);
                // The group-buy section is shown only when this list is non-empty and hidden
                // otherwise.
                list_pt = data.getGroupon_info().getList();
                if (list_pt.size() > 0) {
                    List<ClassifyEntity.ListBean> dataList = new ArrayList<>();
                    layoutGroupBuying.setVisibility(View.VISIBLE);
                    // 每页三个，按页数填充占位
                    int number = list_pt.size() / 3;
                    // Worked counts: 7 items give 7/3 = 2 with remainder 1, so 3 pages; 6 give
                    // exactly 2; 2 give 0 plus 1, so a single page.
                    if (list_pt.size() % 3 != 0 || number == 0) {
                        number += 1;
                    }
                    for (int i = 0; i < number; i++) {
                        // Entries are null placeholders; only the size of this list, the page
                        // count, is carried into IndexSort2Adapter.
                        dataList.add(null);
                    }
                    // The page indicator appears only when there is more than one page and is told
                    // the page count.
                    if (dataList.size() > 1) {
                        banner_indicator.setVisibility(View.VISIBLE);
                    } else {
                        banner_indicator.setVisibility(View.GONE);
                    }
                    banner_indicator.setNum(mContext, ((int) number));
                    banner_viewpager.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    SnapHelper helper = new LinearSnapHelper();
                    // When scrolling settles, the first visible position becomes the indicator's
                    // selected dot.
                    banner_viewpager.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                Log.e("11111", "FFFF" + firstPosition);
                                banner_indicator.setSelect(firstPosition);

                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                        }
                    });
                    // attachToRecyclerView throws if an OnFlingListener is already set, and
                    // getData runs again on every refresh against the same pager, so the previous
                    // snap helper's listener is cleared first.
                    banner_viewpager.setOnFlingListener(null);
                    helper.attachToRecyclerView(banner_viewpager);
                    // This local shadows the mAdapter field, which stays the main feature-list
                    // adapter.
                    IndexSort2Adapter mAdapter = new IndexSort2Adapter(mContext, dataList);
                    banner_viewpager.setAdapter(mAdapter);
                } else {
                    layoutGroupBuying.setVisibility(View.GONE);
                }

                // A null feature list leaves the previous rows on screen; otherwise they are
                // replaced.
                List<IndexDataEntity.FeatureListBean> featureList = data.getFeature_list();
                if (featureList != null) {
                    mAdapter.setNewData(featureList);
                }

                IndexDataEntity.SeckillInfoBean seckill_info = data.getSeckill_info();
                if (seckill_info != null) {
                    List<IndexDataEntity.SeckillInfoBean.ConfigBean> config = seckill_info.getConfig();
                    if (config != null && config.size() > 0) {
                        header_index_qg_bar.setVisibility(View.VISIBLE);


                        // Shared with setData and setTime: the first session's remain_time is
                        // loaded and runTime reset to 0, so the countdown restarts from this
                        // response.
                        IndexItem1Fragment.this.config = config;
                        seckill_list = seckill_info.getSeckill_list();
                        if (config.size() > 0) {
                            IndexDataEntity.SeckillInfoBean.ConfigBean configBean = config.get(0);
                            remain_time = configBean.getRemain_time();
                            runTime = 0;
                        }
                        // selectTab ends as the last of the first three sessions with status 1 (in
                        // progress), e.g. statuses 3, 1, 2 select tab 1; with none in progress it
                        // stays 0. Status 2 labels a tab as upcoming, any other value as sold out,
                        // and entries beyond the third are ignored.
                        int selectTab = 0;
                        for (int i = 0; i < config.size(); i++) {
                            IndexDataEntity.SeckillInfoBean.ConfigBean configBean = config.get(i);
                            int status = configBean.getStatus();
                            String text = configBean.getConfig();
                            if (i == 0) {
                                header_index_qg_item1.setVisibility(View.VISIBLE);
                                if (status == 1) {
                                    header_index_qg_t1.setText("进行中");
                                    selectTab = i;
                                } else if (status == 2) {
                                    header_index_qg_t1.setText("即将开场");
                                } else {
                                    header_index_qg_t1.setText("已经抢完");
                                }
                                header_index_qg_t2.setText(text);
                            } else if (i == 1) {
                                header_index_qg_item2.setVisibility(View.VISIBLE);
                                if (status == 1) {
                                    header_index_qg_t3.setText("进行中");
                                    selectTab = i;
                                } else if (status == 2) {
                                    header_index_qg_t3.setText("即将开场");
                                } else {
                                    header_index_qg_t3.setText("已经抢完");
                                }
                                header_index_qg_t4.setText(text);
                            } else if (i == 2) {
                                header_index_qg_item3.setVisibility(View.VISIBLE);
                                if (status == 1) {
                                    header_index_qg_t5.setText("进行中");
                                    selectTab = i;
                                } else if (status == 2) {
                                    header_index_qg_t5.setText("即将开场");
                                } else {
                                    header_index_qg_t5.setText("已经抢完");
                                }
                                header_index_qg_t6.setText(text);
                            }
                        }
                        // Tab listeners read config and seckill_list at click time, so they always
                        // use the latest response.
                        setData(selectTab);
                        header_index_qg_item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setData(0);
                            }
                        });
                        header_index_qg_item2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setData(1);
                            }
                        });
                        header_index_qg_item3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setData(2);
                            }
                        });
                    } else {
                        // Hidden when the session config is empty, and also below when
                        // seckill_info itself is absent.
                        header_index_qg_bar.setVisibility(View.GONE);
                    }
                } else {
                    header_index_qg_bar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<ResponseBean<IndexDataEntity>> response) {
                super.onError(response);
                // On failure the spinner is stopped and the sections keep their previous content.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 设置选择标签
     */
    private void setData(int selectTab) {
        // Returns when the tab has no matching entry in either list, e.g. three sessions but two
        // seckill lists make a tap on the third tab change nothing, not even the highlight.
        if (selectTab >= config.size() || selectTab >= seckill_list.size()) {
            return;
        }
        // The selected tab gets white text and the filled background shape_bg_blue_fillet; the
        // other two get the B6D4D4 text color and the _u background.
        switch (selectTab) {
            case 0:
                header_index_qg_t1.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
                header_index_qg_t2.setTextColor(mContext.getResources().getColor(R.color.text_color_white));

                header_index_qg_t3.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t4.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t5.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t6.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));

                header_index_qg_item1.setBackgroundResource(R.drawable.shape_bg_blue_fillet);

                header_index_qg_item2.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                header_index_qg_item3.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                break;
            case 1:
                header_index_qg_t1.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t2.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));

                header_index_qg_t3.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
                header_index_qg_t4.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
                header_index_qg_t5.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t6.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));

                header_index_qg_item1.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                header_index_qg_item2.setBackgroundResource(R.drawable.shape_bg_blue_fillet);
                header_index_qg_item3.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                break;
            case 2:
                header_index_qg_t1.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t2.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));

                header_index_qg_t3.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t4.setTextColor(mContext.getResources().getColor(R.color.text_color_B6D4D4));
                header_index_qg_t5.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
                header_index_qg_t6.setTextColor(mContext.getResources().getColor(R.color.text_color_white));

                header_index_qg_item1.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                header_index_qg_item2.setBackgroundResource(R.drawable.shape_bg_blue_fillet_u);
                header_index_qg_item3.setBackgroundResource(R.drawable.shape_bg_blue_fillet);
                break;
        }
        if (config.size() <= 0) {
            return;
        }
        // runTime is not reset here, so the countdown shows this session's remain_time minus
        // seconds since the last feature response: e.g. 3600 chosen 100 ticks later shows
        // 00:58:20.
        IndexDataEntity.SeckillInfoBean.ConfigBean configBean = config.get(selectTab);
        remain_time = configBean.getRemain_time();

        IndexDataEntity.SeckillInfoBean.SeckillListBean seckillListBean = seckill_list.get(selectTab);
        // Updates the id the flash-sale header click sends to DiscountActivity.
        time_id = seckillListBean.getTime_id();
        IndexDataEntity.SeckillInfoBean.SeckillListBean.SeckillBean seckill = seckillListBean.getSeckill();
        List<IndexDataEntity.SeckillInfoBean.SeckillListBean.SeckillBean.ListBean> list = seckill.getList();
        // Status 2 replaces prices with a placeholder text for every slot filled below.
        int status = configBean.getStatus();

        // INVISIBLE keeps each slot's space so the row layout does not shift; three or more goods
        // show all three slots.
        switch (list.size()) {
            case 0:
                layout_header_index_qg1.setVisibility(View.INVISIBLE);
                layout_header_index_qg2.setVisibility(View.INVISIBLE);
                layout_header_index_qg3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                layout_header_index_qg1.setVisibility(View.VISIBLE);
                layout_header_index_qg2.setVisibility(View.INVISIBLE);
                layout_header_index_qg3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                layout_header_index_qg1.setVisibility(View.VISIBLE);
                layout_header_index_qg2.setVisibility(View.VISIBLE);
                layout_header_index_qg3.setVisibility(View.INVISIBLE);
                break;
            default:
                layout_header_index_qg1.setVisibility(View.VISIBLE);
                layout_header_index_qg2.setVisibility(View.VISIBLE);
                layout_header_index_qg3.setVisibility(View.VISIBLE);
                break;
        }
        // Fills at most three slots; further goods are skipped. goods_id is a per-iteration local,
        // so each slot's listener opens its own product.
        for (int i = 0; i < list.size(); i++) {
            IndexDataEntity.SeckillInfoBean.SeckillListBean.SeckillBean.ListBean listBean = list.get(i);
            String image = listBean.getImage();
            String sale_price = listBean.getSale_price();
            String market_price = listBean.getMarket_price();
            int goods_id = listBean.getGoods_id();
            if (i == 0) {
                GlideImageUtil.loadRoundImage(mContext, image, header_index_qg_img1);
                if (status == 2) {
                    header_index_qg_price1.setText("敬请期待");
                    header_index_qg_price1d.setVisibility(View.GONE);
                } else {
                    // Prices from the response are shown after a "¥" prefix, the market price
                    // struck through.
                    header_index_qg_price1.setText("¥" + sale_price);
                    header_index_qg_price1d.setDeleteText("¥" + market_price);
                }
                layout_header_index_qg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailActivity.openActivity(mContext, goods_id);
                    }
                });
            }
            if (i == 1) {
                GlideImageUtil.loadRoundImage(mContext, image, header_index_qg_img2);
                if (status == 2) {
                    header_index_qg_price2.setText("敬请期待");
                    header_index_qg_price2d.setVisibility(View.GONE);
                } else {
                    header_index_qg_price2.setText("¥" + sale_price);
                    header_index_qg_price2d.setDeleteText("¥" + market_price);
                }
                layout_header_index_qg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailActivity.openActivity(mContext, goods_id);
                    }
                });
            }
            if (i == 2) {
                GlideImageUtil.loadRoundImage(mContext, image, header_index_qg_img3);
                if (status == 2) {
                    header_index_qg_price3.setText("敬请期待");
                    header_index_qg_price3d.setVisibility(View.GONE);
                } else {
                    header_index_qg_price3.setText("¥" + sale_price);
                    header_index_qg_price3d.setDeleteText("¥" + market_price);
                }
                layout_header_index_qg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailActivity.openActivity(mContext, goods_id);
                    }
                });
            }
        }
    }


    /**
     * Skips the tick if any of the countdown views is missing.
     */
    private void setTime() {
        if (header_index_qg_t7 == null || header_index_qg_t8 == null || header_index_qg_t9 == null) {
            return;
        }
        // Elapsed ticks are subtracted and the result clamped at zero, so the display stops at
        // 00:00:00 rather than going negative.
        int time = remain_time - runTime;

        //获取时间
        time = time < 0 ? 0 : time;
        // Worked example: 3725 seconds give h = 1, min = 2, s = 5, displayed as 01, 02, 05; hours
        // of 100 or more show all their digits.
        int h = time / 60 / 60;
        int min = time / 60 % 60;
        int s = time % 60;
        if (h < 10) {
            header_index_qg_t7.setText("0" + h);
        } else {
            header_index_qg_t7.setText("" + h);
        }

        if (min < 10) {
            header_index_qg_t8.setText("0" + min);
        } else {
            header_index_qg_t8.setText("" + min);
        }
        if (s < 10) {
            header_index_qg_t9.setText("0" + s);
        } else {
            header_index_qg_t9.setText("" + s);
        }
        // Incremented after drawing, so the first tick shows remain_time itself.
        runTime++;
    }

    /**
     * Null until showCoupon succeeds; the coupon image's click handler reads it.
     */
    private NewComerEntity couponData;

    /**
     * Requests the newcomer coupon state; is_receive 1 hides the coupon bar, any other value shows
     * it.
     */
    private void showCoupon() {
        HttpRequestUtil.get(mContext, "coupon/newConpon", mContext.hashCode(), new HttpParams(), new JsonCallback<ResponseBean<NewComerEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<NewComerEntity> respBean) {
                couponData = respBean.data;
                if (couponData.getIs_receive() == 1) {
                    mIvSingleBar.setVisibility(View.GONE);
                } else {
                    mIvSingleBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<ResponseBean<NewComerEntity>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests the first page of up to ten order notices; called only from initView, so refreshes
     * do not reload it.
     */
    private void getGgData() {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("page_size", "10");
        HttpRequestUtil.get(mContext, "notice/orderNotice", mContext.hashCode(), params, new JsonCallback<ResponseBean<List<GongGEntity.ListBean>>>() {
            @Override
            public void onDataSuccess(ResponseBean<List<GongGEntity.ListBean>> respBean) {
                List<GongGEntity.ListBean> data = respBean.data;
                if (data != null && data.size() > 0) {
                    // The ticker runs only with a non-empty list, and isGo lets onResume and
                    // onPause start and stop it afterwards.
                    isGo = true;
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Each line is the username followed by an order-success suffix.
                        stringList.add(data.get(i).getUsername() + "用户下单成功");
                    }

                    index_msg_title.setTextList(stringList);
                    //设置滚动时间间隔
                    index_msg_title.setTextStillTime(3000);
                    //设置滚动动画时间
                    index_msg_title.setAnimTime(300);
                    index_msg_title.startAutoScroll();
                }
            }

            @Override
            public void onError(Response<ResponseBean<List<GongGEntity.ListBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * showCoupon runs on every resume, but only when LoginManger reports the user online, so the
     * coupon bar reflects state changed on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginManger.checkOnLine()) {
            showCoupon();
        }
        if (isGo) {
            index_msg_title.startAutoScroll();
        }
    }

    /**
     * Stops the ticker while the fragment is not visible; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isGo) {
            index_msg_title.stopAutoScroll();
        }
    }
}

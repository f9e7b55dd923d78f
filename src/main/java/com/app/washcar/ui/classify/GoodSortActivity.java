/*
 * Shows a paged, filterable list of goods for one category, with an optional ad banner and a
 * cart-count badge. initView reads the launch extras to decide whether the id is a parent category
 * (banner loaded) or a sub category (banner hidden), then builds the tag dialog, the list and the
 * filter bar, and requests the tags and the first page. Every filter change, pull-to-refresh or
 * reload goes through getRightList(true), which restarts at page 1, while the list footer calls
 * getRightList(false) for the next page. Each goods response updates rightList, the adapter, the
 * footer and two loading layouts, and getNum decides when the outer layout changes. The cart count
 * comes once from ShopCarManager when LoginManger.checkOnLine() is true, and afterwards from
 * EventBus events with code 14.
 */
package com.app.washcar.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopGoodAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.LabelSelDialog;
import com.app.washcar.entity.BannerEntity;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.GoodLabelFilterEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.ui.index.SearchActivity;
import com.app.washcar.ui.sys.BrowserActivity;
import com.app.washcar.ui.theme.SpecialEventActivity;
import com.caltezo.entity.LoginManger;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.FilterLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.GlideImageLoaderExtend;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品分类
 */
public class GoodSortActivity extends BaseActivity implements LoadDataLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Outer loading layout; its status changes only from the goods callbacks, and only once getNum
     * reaches 2.
     */
    @BindView(R.id.load_data_layout_big)
    LoadDataLayout mLoadDataLayoutBig;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_sort_right)
    RecyclerViewWithFooter mRvRight;
    @BindView(R.id.top_v)
    View topV;
    @BindView(R.id.fileterlayout)
    FilterLayout mFilterLayout;
    @BindView(R.id.banner_classify)
    Banner mBanner;
    @BindView(R.id.tv_good_sort_num)
    TextView mTvNum;

    /**
     * Tag groups shown in mDialog; stays unset until the goods_tag response arrives.
     */
    private GoodLabelFilterEntity mData;
    private LabelSelDialog mDialog;

    private static final String FIRSTID = "FIRSTID";
    private static final String TITLE = "TITLE";
    private static final String TYPE = "type";

    private ArrayList<String> bannerList = new ArrayList<>();

    private ShopGoodAdapter mAdapterRight;
    private ArrayList<GoodEntity.ListBean> rightList = new ArrayList<>();

    private ClassifyEntity mClassifyEntity;

    /**
     * Only one of firstId and secondaryId is set from the FIRSTID extra, chosen by whether the
     * TYPE extra is present; -1 means "not sent" in the goods request.
     */
    private int firstId = -1;
    private String title = "商品分类";
    private String type;
    private int secondaryId = -1;
    /**
     * 1-based page number, reset to 1 by every full reload and stepped back again when a later
     * page fails.
     */
    private int mPageIndex = 1;

    /**
     * Sort and filter values from FilterLayout; 0 means the parameter is left out of the request.
     */
    private int is_sales = 0;
    private int order_sales = 0;
    private int orderPrice = 0;

    /**
     * Counts goods responses since the last reset; the outer layout is updated only once it is 2
     * or more. onRefresh resets it to 0 and the outer reload to 1, so after a reload the very next
     * response updates the outer layout, but after a pull-to-refresh it takes two responses.
     */
    private int getNum;

    /**
     * Without TITLE or TYPE extras, so the id is read as a sub category, the banner is hidden and
     * the title extra is null.
     */
    public static void openActivity(Context context, int firstId) {
        Intent intent = new Intent(context, GoodSortActivity.class);
        intent.putExtra(FIRSTID, firstId);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * No TYPE extra, so the id is read as a sub category and the banner stays hidden.
     */
    public static void openActivity(Context context, int firstId, String title) {
        Intent intent = new Intent(context, GoodSortActivity.class);
        intent.putExtra(FIRSTID, firstId);
        intent.putExtra(TITLE, title);
        PageSwitchUtil.start(context, intent);
    }
    /**
     * Passing any non-null type makes initView treat firstId as a parent category and load its
     * banner.
     */
    public static void openActivity(Context context, int firstId, String title,String type) {
        Intent intent = new Intent(context, GoodSortActivity.class);
        intent.putExtra(FIRSTID, firstId);
        intent.putExtra(TYPE,type);
        intent.putExtra(TITLE,title);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_sort;
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        startNewAcitvity(SearchActivity.class);
    }

    /**
     * Selected tag id from LabelSelDialog; the empty string means no tag filter and keeps tag_id
     * out of the request.
     */
    private String attrId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so cart-count events reach
        // onEventMainThread only while the screen exists.
        EventBusUtils.register(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        title = getIntent().getStringExtra(TITLE);
        type=getIntent().getStringExtra(TYPE);
        // The same FIRSTID extra feeds either p_category_id (with type) or category_id (without
        // type) in getRightList.
        if(type!=null){
            firstId = getIntent().getIntExtra(FIRSTID, -1);
            getBanner();
        }else{
            secondaryId = getIntent().getIntExtra(FIRSTID, -1);
            mBanner.setVisibility(View.GONE);
        }
        setTitleTxt(title);
        // Wraps the search icon so it can be tinted white without tinting other users of the same
        // drawable.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.mipmap.ic_classify_search));
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.WHITE));
        setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
        getBaseTitleBar().setRightDrawable(drawable);
        // initDialog must run before getLabelList, because the tag response writes into mDialog;
        // the dialog first gets mData before it is filled and is refreshed when the tags arrive.
        initDialog();
        initRecycleView();
        getLabelList();
        getRightList(true);

        mLoadDataLayoutBig.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // 10: 加载中
                mLoadDataLayoutBig.setStatus(LoadDataLayout.LOADING);
                // Set to 1 so the single response to this request brings getNum to 2 and updates
                // this outer layout.
                getNum = 1;
                getRightList(true);
            }
        });

        // Each sort change stores all three values and reloads from page 1, so earlier pages are
        // dropped.
        mFilterLayout.setOnFilterCallback(new FilterLayout.onFilterCallback() {
            @Override
            public void onfilterCallback(int is_sales, int order_sales, int order_price) {
                GoodSortActivity.this.is_sales = is_sales;
                GoodSortActivity.this.order_sales = order_sales;
                GoodSortActivity.this.orderPrice = order_price;
                getRightList(true);
            }

            @Override
            public void onClickFilter() {
                mDialog.show();
            }
        });

        if (LoginManger.checkOnLine()) {
            ShopCarManager.getInstance().getShopCarList(mContext, new ShopCarManager.onGetShopCarCallback() {
                @Override
                public void onGetSuccess(List<ShopCarEntity.ValidListBean> validList, List<ShopCarEntity.ValidListBean> invalidList, int num) {
                    mTvNum.setVisibility(View.VISIBLE);
                    // Badge rules: 0 or less hides it, 1 to 99 shows the number, above 99 shows
                    // "..." (for example 120 shows "...").
                    if (num <= 0) {
                        mTvNum.setVisibility(View.GONE);
                    } else if (num <= 99) {
                        mTvNum.setVisibility(View.VISIBLE);
                        mTvNum.setText(num + "");
                    } else {
                        mTvNum.setVisibility(View.VISIBLE);
                        mTvNum.setText("...");
                    }
                }

                @Override
                public void onGetFailed() {
                }
            });
        }
    }

    /**
     * Shared by both dialog buttons; either one reloads from page 1 with the new tag filter.
     */
    private LabelSelDialog.onFilterListener mlistener = new LabelSelDialog.onFilterListener() {
        @Override
        public void onConfirm(String data) {
            attrId = data;
            // Highlights the filter's sort text only while a tag is selected.
            mFilterLayout.setTvSortColor(!TextUtils.isEmpty(attrId));
            getRightList(true);
        }

        @Override
        public void onReset() {
            attrId = "";
            mFilterLayout.setTvSortColor(!TextUtils.isEmpty(attrId));
            getRightList(true);
        }
    };

    /**
     * Sets the listener once; later tag data only replaces the dialog's list.
     */
    private void initDialog() {
        mDialog = new LabelSelDialog(mContext);
        mDialog.setDataListAndNotify(mData);
        mDialog.setOnConfirmListener(mlistener);
    }

    // 初始化右边数据
    private void initRecycleView() {
        RecyclerViewUtils.setVerticalLinearLayout(mRvRight);
        mAdapterRight = new ShopGoodAdapter(rightList);
        mRvRight.setAdapter(mAdapterRight);

        mAdapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is rightList, so the position matches what
                // is on screen.
                GoodDetailActivity.openActivity(mContext, mAdapterRight.getData().get(position).getGoods_id());
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mRvRight.setOnLoadMoreListener(this);
    }

    /**
     * Reloads both the banner and the first page; getNum is reset so the outer layout waits for
     * two responses.
     */
    @Override
    public void onRefresh() {
        getNum = 0;
        getBanner();
        getRightList(true);
    }

    @Override
    public void onReload(View v, int status) {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after mPageIndex without clearing the current items.
        getRightList(false);
    }

    @OnClick(R.id.iv_shop_car)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                ShopCarManager.getInstance().openShopCarActivity(mContext);
                break;
        }

    }

    /**
     * 获取标签列表
     */

    private void getLabelList() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "goods_tag", mContext.hashCode(), params,
                new JsonCallback<ResponseBean<GoodLabelFilterEntity.ListBeanX>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<GoodLabelFilterEntity.ListBeanX> data) {
                        //设置标签为“标签”
                        GoodLabelFilterEntity.ListBeanX filter = data.data;
                        // The server returns one tag group; it is renamed and wrapped in a
                        // one-item list because the dialog takes a GoodLabelFilterEntity.
                        filter.setName("标签");
                        mData = new GoodLabelFilterEntity();
                        List<GoodLabelFilterEntity.ListBeanX> tagList = new ArrayList<>();
                        tagList.add(filter);
                        mData.setList(tagList);
                        // Replaces the dialog's data that initDialog set before this response
                        // arrived.
                        mDialog.setDataListAndNotify(mData);
                    }
                });
    }


    /**
     * 加载商品信息
     */
    public void getRightList(boolean boo) {
        // 状态: 10 加载中, 11 成功, 12 空, 13 错误
        if (boo) {
            // A full reload shows the inner loading state; a load-more keeps the list visible and
            // only changes the footer.
            mPageIndex = 1;
            mLoadDataLayout.setStatus(LoadDataLayout.LOADING);

        } else {
            // Increment happens before the request, so onError must undo it for a later page to be
            // retried.
            mPageIndex++;
        }
        HttpParams params = new HttpParams();
        params.put("page_size",PAGESIZE);
        params.put("page",mPageIndex);
        // Only ids that were set are sent; with TYPE the request filters by p_category_id,
        // otherwise by category_id.
        if (firstId != -1) {
            params.put("p_category_id",firstId);
        }
        if (secondaryId != -1) {
            params.put("category_id",secondaryId);
        }
        // tag_id is the raw string from the dialog's confirm callback.
        if (!"".equals(attrId)) {
            params.put("tag_id",attrId);
        }
        // Each sort parameter is sent only when non-zero, so a 0 from FilterLayout removes it.
        if (is_sales != 0)
            params.put("sales",is_sales);
        if (order_sales != 0)
            params.put("order_discount",order_sales);
        if (orderPrice != 0)
            params.put("order_price",orderPrice);
        HttpRequestUtil.get(mContext, "goods/", mContext.hashCode(), params,
                new JsonCallback<ResponseBean<GoodEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<GoodEntity> data) {
                        // Counted on both success and error so either can complete the outer
                        // layout after a reload.
                        getNum++;
                        if (getNum >= 2)
                            mLoadDataLayoutBig.setStatus(LoadDataLayout.SUCCESS);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        GoodEntity entity = data.data;
                        // A null or empty list falls through to the else branch, so the size-0
                        // check below is not reached with an empty list.
                        if (entity.getList() != null && entity.getList().size() != 0) {
                            List<GoodEntity.ListBean> list = entity.getList();
                            // Page 1 replaces rightList; later pages append to it.
                            if (mPageIndex == 1) {
                                rightList.clear();
                                if (list.size() == 0) {
                                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                                } else if (list.size() < PAGESIZE) {
                                    mRvRight.setEnd();
                                } else {
                                    mRvRight.setLoading();
                                }
                            } else {
                                // A short later page ends the footer with the "no more data" text;
                                // a full page keeps load-more active.
                                if (list.size() < PAGESIZE) {
                                    mRvRight.setEnd("没有更多数据了");
                                } else {
                                    mRvRight.setLoading();
                                }
                            }
                            rightList.addAll(list);
                            mAdapterRight.notifyDataSetChanged();
                        } else {
                            // An empty first page clears rightList and shows the empty state; an
                            // empty later page just ends the footer.
                            if (mPageIndex == 1) {
                                rightList.clear();
                                mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                            } else {
                                mRvRight.setEnd("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<GoodEntity>> response) {
                        super.onError(response);
                        // A failed first page shows the error state in the inner layout, which
                        // onReload retries through onRefresh.
                        if (mPageIndex == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                        } else {
                            // Rolls back the increment from getRightList(false): page 3 failing
                            // sets mPageIndex back to 2, so the next load-more asks for 3 again.
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                            mRvRight.setEnd();
                        }
                        // Error on the counted request sets the outer layout to its error state,
                        // whose reload calls getRightList(true) again.
                        getNum++;
                        if (getNum >= 2)
                            mLoadDataLayoutBig.setStatus(LoadDataLayout.ERROR);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void getBanner() {
        HttpParams params = new HttpParams();
        // Ad code is built from the parent category id, for example firstId 12 gives
        // "ad-category-12".
        params.put("code","ad-category-" + firstId);
        HttpRequestUtil.post(mContext, "advert", mContext.hashCode(), params,
                new JsonCallback<ResponseBean<BannerEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<BannerEntity> data) {
                        final BannerEntity bean = data.data;
                        if (bean.getList() != null) {
                            //更新轮播图
                            bannerList.clear();
                            for (BannerEntity.ListBean listBean : bean.getList()) {
                                bannerList.add(listBean.getBanner());
                            }
                            // A non-empty list starts the banner with the Glide loader; an empty
                            // list is passed to update instead.
                            if (bannerList.size() > 0) {
                                mBanner.setImages(bannerList)
                                        .setImageLoader(new GlideImageLoaderExtend())
                                        .start();
                            } else {
                                mBanner.update(bannerList);
                            }
                            // The listener captures this response's bean, so clicks map positions
                            // into this list of ads.
                            mBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    if (bean.getList() != null) {
                                        if (bean.getList().get(position) != null) {
                                            try {
                                                // Link type picks the target: a web page, another
                                                // category (opened without type, so as a sub
                                                // category), a feature page, or a goods detail.
                                                switch (bean.getList().get(position).getLink_type()) {
                                                    case "link":
                                                        BrowserActivity.startBrowserActivity(mContext, bean.getList().get(position).getName(),
                                                                bean.getList().get(position).getLink_url());
                                                        break;
                                                    case "category":
                                                        // link_url is parsed as an integer for category and
                                                        // goods; any exception in this block, such as a
                                                        // non-numeric link_url, is caught and the click does
                                                        // nothing.
                                                        GoodSortActivity.openActivity(mContext, Integer.valueOf(bean.getList().get(position).getLink_url()), bean.getList().get(position).getName());
                                                        break;
                                                    case "feature":
                                                        SpecialEventActivity.openActivity(mContext, bean.getList().get(position).getLink_url(), false);
                                                        break;
                                                    case "goods":
                                                        GoodDetailActivity.openActivity(mContext, Integer.valueOf(bean.getList().get(position).getLink_url()));
                                                        break;
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    }

                                }

                            });
                        }
                    }


                });
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // 14: 购物车数量变化
        if (event.getCode() == 14) {
            // Event data must be an Integer; 0 hides the badge, above 99 shows "...", anything
            // else shows the number.
            int num = (int) event.getData();
            if (num == 0) {
                mTvNum.setVisibility(View.GONE);
            } else if (num > 99) {
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText("...");
            } else {
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText(num + "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBusUtils.unregister(this);
    }
}

/*
 * Fills a product detail page: a banner sized square to the screen width, prices, tags, trait
 * items, the first review, a timed-sale countdown with a remaining-stock bar, up to two open
 * group-buy entries with their own countdowns, recommended goods, and detail text or image blocks.
 * setData takes a GoodsInfoEntity and stores the entity, coupon list, sale countdown seconds and
 * group-buy remaining times. The click handler and the once-per-second ticker started in initView
 * read that stored state. Scrolling posts event code 25 with a section index from 0 to 3, and
 * scrollViewscrollTo jumps to the same four anchors. Clicks open group-buy, review, share and
 * coupon dialogs, and picking a coupon posts a claim request.
 */
package com.app.washcar.ui.detail;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.dialog.AssembleDialog;
import com.app.washcar.dialog.AssembleNextDialog;
import com.app.washcar.dialog.GetCouponDialog;
import com.app.washcar.dialog.ShareDialog;
import com.app.washcar.entity.GoodDetailEntity;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.GoodsInfoEntity;
import com.app.washcar.ui.user.order.MyEvaluateActivity;
import com.caltezo.entity.LoginManger;
import com.app.washcar.widget.DeleteTextView;
import com.app.washcar.widget.ProgressView;
import com.app.washcar.widget.SquareTextView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.GlideImageLoaderExtend;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo1Fragment extends BaseFragment {

    @BindView(R.id.banner_good_detail)
    Banner mBanner;
    @BindView(R.id.sv_goods_info)
    NestedScrollView svGoodsInfo;
    @BindView(R.id.layout_goods_info_pl)
    LinearLayout layoutGoodsInfoPl;
    @BindView(R.id.tv_goods_info_recommend)
    TextView tvGoodsInfoRecommend;
    @BindView(R.id.tv_goods_info_detail)
    TextView tvGoodsInfoDetail;
    @BindView(R.id.goods_info_name)
    TextView goodsInfoName;
    @BindView(R.id.goods_info_desc)
    TextView goodsInfoDesc;
    @BindView(R.id.goods_info_market_price)
    TextView goodsInfoMarketPrice;
    @BindView(R.id.goods_info_sale_price)
    DeleteTextView goodsInfoSalePrice;

    @BindView(R.id.goods_info_sale_price1)
    TextView goodsInfoSalePrice1;
    @BindView(R.id.goods_info_tag)
    LinearLayout goodsInfoTag;
    @BindView(R.id.goods_info_tag1)
    LinearLayout goodsInfoTag1;
    @BindView(R.id.goods_info_kuaidi)
    TextView goodsInfoKuaidi;
    @BindView(R.id.goods_info_kuaidi_line)
    LinearLayout goods_info_kuaidi_line;
    @BindView(R.id.goods_info_pd_num)
    TextView goods_info_pd_num;
    @BindView(R.id.goods_info_pd_num_line)
    LinearLayout goods_info_pd_num_line;
    @BindView(R.id.goods_info_share1)
    View goods_info_share1;
    @BindView(R.id.goods_info_xiaol)
    TextView goods_info_xiaol;
    @BindView(R.id.goods_info_yhq)
    LinearLayout goods_info_yhq;
    @BindView(R.id.fragment_goods_info1_pj)
    LinearLayout fragmentGoodsInfo1Pj;
    @BindView(R.id.goods_info_market_pl_img)
    ImageView goodsInfoMarketPlImg;
    @BindView(R.id.goods_info_market_pl_name)
    TextView goodsInfoMarketPlName;
    @BindView(R.id.goods_info_market_pl_time)
    TextView goodsInfoMarketPlTime;
    @BindView(R.id.goods_info_market_pl_content)
    TextView goodsInfoMarketPlContent;
    @BindView(R.id.goods_info_market_pl)
    LinearLayout goodsInfoMarketPl;
    @BindView(R.id.goods_info_market_pl_num)
    TextView goodsInfoMarketPlNum;
    @BindView(R.id.goods_info_tj)
    LinearLayout goodsInfoTj;
    @BindView(R.id.fragment_goods_info2_bar)
    LinearLayout fragmentGoodsInfo2Bar;
    @BindView(R.id.layout_goods_info1_timing)
    LinearLayout layoutGoodsInfo1Timing;
    @BindView(R.id.time1)
    SquareTextView time1;
    @BindView(R.id.time2)
    SquareTextView time2;
    @BindView(R.id.time3)
    SquareTextView time3;
    @BindView(R.id.progressView)
    ProgressView progressView;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.fragment_goods_info1_pintuan_count)
    TextView fragmentGoodsInfo1PintuanCount;
    @BindView(R.id.fragment_goods_info1_more)
    LinearLayout fragmentGoodsInfo1More;
    @BindView(R.id.fragment_goods_info1_pintuan_item1_img)
    ImageView fragmentGoodsInfo1PintuanItem1Img;
    @BindView(R.id.fragment_goods_info1_pintuan_item1_left_num)
    TextView fragmentGoodsInfo1PintuanItem1LeftNum;
    @BindView(R.id.fragment_goods_info1_pintuan_item1_name)
    TextView fragmentGoodsInfo1PintuanItem1Name;
    @BindView(R.id.fragment_goods_info1_pintuan_item1_time)
    TextView fragmentGoodsInfo1PintuanItem1Time;
    @BindView(R.id.fragment_goods_info1_pintuan_item1)
    LinearLayout fragmentGoodsInfo1PintuanItem1;
    @BindView(R.id.fragment_goods_info1_pintuan_item2_img)
    ImageView fragmentGoodsInfo1PintuanItem2Img;
    @BindView(R.id.fragment_goods_info1_pintuan_item2_left_num)
    TextView fragmentGoodsInfo1PintuanItem2LeftNum;
    @BindView(R.id.fragment_goods_info1_pintuan_item2_name)
    TextView fragmentGoodsInfo1PintuanItem2Name;
    @BindView(R.id.fragment_goods_info1_pintuan_item2_time)
    TextView fragmentGoodsInfo1PintuanItem2Time;
    @BindView(R.id.fragment_goods_info1_pintuan_item2)
    LinearLayout fragmentGoodsInfo1PintuanItem2;
    @BindView(R.id.fragment_goods_info1_pintuan)
    LinearLayout fragmentGoodsInfo1Pintuan;
    @BindView(R.id.fragment_goods_info1_xq)
    LinearLayout fragmentGoodsInfo1Xq;

    /**
     * Image URLs for the banner; cleared and refilled on each setData call, so the list never
     * mixes two entities' images.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Seconds left on the timed sale, taken from activity_info in setData and counted down by
     * setTime on each tick; it starts at 0, so the first tick before any data shows 00 00 00 and
     * drops it to -1.
     */
    private int mShowTime;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goods_info1;
    }

    @Override
    protected void initView(View rootView) {
        // The cast expects the banner's parent to be a LinearLayout; setting the height to the
        // screen width makes the banner square, e.g. 1080 px wide gives a 1080 px tall banner.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        int screenWidth = DisplayUtil.getScreenWidth(mContext);
        lp.height = screenWidth;
        mBanner.setLayoutParams(lp);
        // The request reads the id field now, so setId has to run before the view is created or
        // the request carries 0.
        getRecommendGood();
        //倒计时
        time1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTime();
                if (timeList != null && timeList.size() > 0) {
                    // time counts seconds since the group list was last loaded, and it is
                    // incremented before the subtraction. For example, a left_time of 90 shows
                    // 00:01:29 on the first tick and 00:01:00 after 30 ticks.
                    time++;
                    // timeList can hold more entries than there are views, but only indices 0 and
                    // 1 have countdown text views to write to.
                    for (int i = 0; i < timeList.size(); i++) {
                        int i1 = timeList.get(i) - time;
                        if (i == 0 && fragmentGoodsInfo1PintuanItem1Time != null) {
                            fragmentGoodsInfo1PintuanItem1Time.setText(getTime(i1));
                        }
                        if (i == 1 && fragmentGoodsInfo1PintuanItem2Time != null) {
                            fragmentGoodsInfo1PintuanItem2Time.setText(getTime(i1));
                        }
                    }
                }
                if (time1 != null) {
                    time1.postDelayed(this, 1000);
                }
            }
        }, 0);
        initScrollView();
    }

    /**
     * scrollview 监听
     */
    private void initScrollView() {
        // Without the scroll view there is nothing to listen to; the listener below reads the tops
        // of four section views on every scroll change.
        if (svGoodsInfo == null) {
            return;
        }
        svGoodsInfo.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each section runs from one anchor's top to the next anchor's top: banner, review
                // block, recommend heading, detail heading. The ranges assume those tops increase
                // in that order. For example, a scrollY at or past the review top but below the
                // recommend top posts index 1. An event is posted on every scroll change, even
                // when the section has not changed.
                if (scrollY >= mBanner.getTop() && scrollY < layoutGoodsInfoPl.getTop()) {
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(25, 0));
                } else if (scrollY >= layoutGoodsInfoPl.getTop() && scrollY < tvGoodsInfoRecommend.getTop()) {
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(25, 1));
                } else if (scrollY >= tvGoodsInfoRecommend.getTop() && scrollY < tvGoodsInfoDetail.getTop()) {
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(25, 2));
                } else if (scrollY >= tvGoodsInfoDetail.getTop()) {
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(25, 3));
                }
            }
        });
    }

    /**
     * scrollview 跳转
     *
     * @param position
     */
    public void scrollViewscrollTo(int position) {
        // Positions match the indices posted by the scroll listener, so a tab bar can drive both
        // ways; any value outside 0 to 3 does nothing.
        if (svGoodsInfo == null) {
            return;
        }
        switch (position) {
            case 0:
                svGoodsInfo.scrollTo(0, mBanner.getTop());
                break;

            case 1:
                svGoodsInfo.scrollTo(0, layoutGoodsInfoPl.getTop());
                break;

            case 2:
                svGoodsInfo.scrollTo(0, tvGoodsInfoRecommend.getTop());
                break;

            case 3:
                svGoodsInfo.scrollTo(0, tvGoodsInfoDetail.getTop());
                break;

        }
    }

    /**
     * Product id given through setId; it builds the path goods/{id} in getDetailData and the
     * goods_id parameter of the recommendation request.
     */
    private int id;

    /**
     * Loads the product by id and hands the result straight to setData; the context's hashCode is
     * the request tag, as in every request here.
     */
    private void getDetailData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "goods/" + id, mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodsInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodsInfoEntity> data) {
                mGoodsInfoEntity = data.data;
                setData(mGoodsInfoEntity);
            }

            @Override
            public void onError(Response<ResponseBean<GoodsInfoEntity>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 推荐商品
     */
    private void getRecommendGood() {
        // Requests up to 10 recommended goods for this product id. On success it rebuilds the
        // recommendation row from scratch: removeAllViews runs first so a repeated response does
        // not duplicate items. A null list leaves whatever items are already shown.
        HttpParams params = new HttpParams();
        params.put("page_size", "10");
        params.put("goods_id", id);
        HttpRequestUtil.get(mContext, "goods/recommend", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> data) {
                List<GoodEntity.ListBean> list = data.data.getList();
                if (list != null) {
                    goodsInfoTj.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        // Inflating with a null parent drops the item root's layout_* attributes,
                        // so addView gives each item the row's default layout params.
                        View fragmentGoodsInfo1Item1 = getLayoutInflater().inflate(R.layout.fragment_goods_info1_item1, null);
                        ImageView fragmentGoodsInfo1Item1Img = fragmentGoodsInfo1Item1.findViewById(R.id.fragment_goods_info1_item1_img);
                        TextView fragmentGoodsInfo1Item1T1 = fragmentGoodsInfo1Item1.findViewById(R.id.fragment_goods_info1_item1_t1);
                        TextView fragmentGoodsInfo1Item1T2 = fragmentGoodsInfo1Item1.findViewById(R.id.fragment_goods_info1_item1_t2);
                        GoodEntity.ListBean listBean = list.get(i);
                        String url = listBean.getImage();
                        String sale_price = listBean.getSale_price();
                        fragmentGoodsInfo1Item1T1.setText(listBean.getName());
                        fragmentGoodsInfo1Item1T2.setText("¥ " + sale_price);
                        GlideImageUtil.loadCenterCropImage(mContext, url, fragmentGoodsInfo1Item1Img);
                        // listBean is a fresh local on each pass, so each item's click opens the
                        // detail page for its own goods_id.
                        fragmentGoodsInfo1Item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoodDetailActivity.openActivity(mContext, listBean.getGoods_id());
                            }
                        });
                        goodsInfoTj.addView(fragmentGoodsInfo1Item1);
                    }

                }


            }
        });
    }

    @OnClick({R.id.fragment_goods_info1_pintuan_item1, R.id.fragment_goods_info1_more,
            R.id.fragment_goods_info1_pj, R.id.fragment_goods_info1_pintuan_item2,
            R.id.goods_info_share1, R.id.goods_info_yhq,
            R.id.fragment_goods_info1_xq, 2131297043})
    public void onViewClicked(View view) {
        // The two group-buy items are only made visible by setData when the group list has an
        // entry at that index, so a click on item 1 or item 2 expects the stored entity to have
        // index 0 or 1. An is_able_join_groupon of 1 opens the join dialog for that index; any
        // other value shows a toast saying a user cannot join a group order they started.
        switch (view.getId()) {
            case R.id.fragment_goods_info1_pintuan_item1://拼单
                if (mGoodsInfoEntity.getGroupon_info().getGroupon_list().get(0).getIs_able_join_groupon() == 1) {
                    AssembleNextDialog dialog = new AssembleNextDialog(mContext);
                    dialog.setmGoodsInfoEntity(mGoodsInfoEntity, 0);
                    dialog.show();
                } else {
                    ToastUtil.show("不能加入自己发起的拼单");
                }
                break;
            case R.id.fragment_goods_info1_pintuan_item2:
                if (mGoodsInfoEntity.getGroupon_info().getGroupon_list().get(1).getIs_able_join_groupon() == 1) {
                    AssembleNextDialog dialog1 = new AssembleNextDialog(mContext);
                    dialog1.setmGoodsInfoEntity(mGoodsInfoEntity, 1);
                    dialog1.show();
                } else {
                    ToastUtil.show("不能加入自己发起的拼单");
                }
                break;
            // The "more" dialog receives the whole entity and picks its own entries from the group
            // list.
            case R.id.fragment_goods_info1_more://更多拼单
                AssembleDialog dialog = new AssembleDialog(mContext);
                dialog.setmGoodsInfoEntity(mGoodsInfoEntity);
                dialog.show();
                break;
            case R.id.fragment_goods_info1_pj:
                // Opens the review list for this product, using the id taken from the stored
                // entity rather than the id field.
                MyEvaluateActivity.openActivity(mContext, "goodsInfo", mGoodsInfoEntity.getId());
                break;
            case R.id.goods_info_share1://分享
                // A logged-out user gets event code 7 posted and a toast saying to log in first,
                // and no share dialog opens.
                if (!LoginManger.checkOnLine()) {
                    EventBusUtils.sendEvent(new EventBusEvent<>(7));
                    ToastUtil.show("未登录，请先登录");
                    return;
                }
                if (mGoodsInfoEntity == null) return;
                String share_title = mGoodsInfoEntity.getShare_title();
                String share_desc = mGoodsInfoEntity.getShare_desc();
                String share_pic = mGoodsInfoEntity.getShare_pic();
                String share_url = mGoodsInfoEntity.getShare_url();
                ShareDialog shareDialog = new ShareDialog(mContext, share_title, share_desc, share_pic, share_url);
                shareDialog.show();
                break;
            case R.id.goods_info_yhq:
                // coupon comes from the last setData call and can be null there, so both null and
                // empty show the "no coupons" toast.
                if (coupon == null || coupon.size() == 0) {
                    ToastUtil.show("暂无优惠券");
                    return;
                }
                GetCouponDialog getCouponDialog = new GetCouponDialog(mContext);
                getCouponDialog.setDataList(coupon, 0);
                // Each coupon picked in the dialog triggers its own claim request; the dialog
                // itself sends nothing.
                getCouponDialog.setOnGetCouponListener(new GetCouponDialog.onGetCouponListener() {
                    @Override
                    public void onGetCoupon(GoodDetailEntity.CouponBean item) {
                        getCoupon(item.getCoupon_id());
                    }
                });
                getCouponDialog.show();
                break;
        }
    }

    /**
     * 领取优惠券
     */
    private void getCoupon(int id) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        params.put("coupon_id", id);
        HttpRequestUtil.post(mContext, "coupon", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> data) {
                closeLoadingDialog();
                ToastUtil.show("领取成功");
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
     * Stores the product id used by both requests; it must be set before initView runs for the
     * recommendation request to use it.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Last entity passed to setData; the click handler reads it for group-buy, review and share
     * actions.
     */
    private GoodsInfoEntity mGoodsInfoEntity;
    /**
     * Cached by setData; the is_groupon branch reads its sales count and price.
     */
    private GoodsInfoEntity.GrouponInfoBean groupon_info;
    private boolean isBegin;
    /**
     * Replaced by the entity's coupon list in setData, so it can become null after the first call.
     */
    private List<GoodDetailEntity.CouponBean> coupon = new ArrayList<>();

    /**
     * Storing the entity comes before the null check, so a null argument clears the stored entity
     * but leaves the views as they were.
     */
    public void setData(GoodsInfoEntity mData) {
        this.mGoodsInfoEntity = mData;
        if (mGoodsInfoEntity == null) return;

        coupon = mData.getCoupon();
        // The is_groupon block further down sets this row's visibility again, so the value that
        // block gives is the one that remains.
        if (coupon == null || coupon.size() == 0) {
            goods_info_yhq.setVisibility(View.GONE);
        }
        List<GoodsInfoEntity.ImagesBean> mImagesList = mGoodsInfoEntity.getImages();
        bannerList.clear();
        for (GoodsInfoEntity.ImagesBean item : mImagesList) {
            bannerList.add(item.getUrl());
        }
        // A non-empty list restarts the banner with the Glide loader; an empty list goes through
        // update instead.
        if (bannerList.size() > 0) {
            mBanner.setImages(bannerList)//设置数据源
                    .setImageLoader(new GlideImageLoaderExtend())//设置图片加载器（必须设置）
                    .start();
        } else {
            mBanner.update(bannerList);
        }

        int is_timing = mGoodsInfoEntity.getIs_timing();
        layoutGoodsInfo1Timing.setVisibility(is_timing > 0 ? View.VISIBLE : View.GONE);
        goodsInfoName.setText(mGoodsInfoEntity.getName());
        goodsInfoDesc.setText(mGoodsInfoEntity.getShot_desc());
        // The price shown in goodsInfoMarketPrice is overwritten in order: sale price, then a
        // non-empty activity price, then a non-empty group price. The last non-empty value wins.
        if (!StringUtil.isEmpty(mGoodsInfoEntity.getSale_price()))
            goodsInfoMarketPrice.setText("¥ " + mGoodsInfoEntity.getSale_price());
        // The market price goes to the DeleteTextView through setDeleteText, while the sale price
        // goes to the view named market price.
        goodsInfoSalePrice.setDeleteText("¥ " + mGoodsInfoEntity.getMarket_price());
        goodsInfoSalePrice1.setText("返现:" + mGoodsInfoEntity.getCash_back());
        // Delivery type and place are joined with four spaces, e.g. a type and a place become
        // "快递:" + type + "    " + place.
        String mKuaidi = mGoodsInfoEntity.getDelivery_type() + "    " + mGoodsInfoEntity.getDelivery_place();
        goodsInfoKuaidi.setText("快递:" + mKuaidi);
        goods_info_xiaol.setText(mGoodsInfoEntity.getCount_sales() + "");
        //标签
        List<GoodsInfoEntity.TagsBean> tags = mGoodsInfoEntity.getTags();
        // Both tag rows are cleared first so a repeated setData does not stack old tags; tags must
        // be non-null here.
        goodsInfoTag.removeAllViews();
        goodsInfoTag1.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(getResources().getColor(R.color.text_color_blue));
            textView.setWidth(DisplayUtil.dip2px(mContext, 60));
            textView.setHeight(DisplayUtil.dip2px(mContext, 20));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
            textView.setText(tags.get(i).getName());
            // Each tag is a fixed 60 by 20 dp box; every tag after the first gets a 10 dp left
            // margin so tags sit apart.
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 10);
                textView.setLayoutParams(layoutParams);
            }
            goodsInfoTag.addView(textView);
        }

        List<GoodsInfoEntity.TraitInfoBean> trais_info = mGoodsInfoEntity.getTrait_info();
        if (trais_info != null) {
            // Trait items are added to the second tag row that was cleared above; a null trait
            // list leaves that row empty.
            for (int i = 0; i < trais_info.size(); i++) {
                View fragmentGoodsInfo1Item = getLayoutInflater().inflate(R.layout.fragment_goods_info1_item, null);
                ImageView fragmentGoodsInfo1ItemImg = fragmentGoodsInfo1Item.findViewById(R.id.fragment_goods_info1_item_img);
                TextView fragmentGoodsInfo1ItemT = fragmentGoodsInfo1Item.findViewById(R.id.fragment_goods_info1_item_t);
                GoodsInfoEntity.TraitInfoBean traitInfoBean = trais_info.get(i);
                String image = traitInfoBean.getImage();
                fragmentGoodsInfo1ItemT.setText(traitInfoBean.getName());
                GlideImageUtil.loadCenterCropImage(mContext, image, fragmentGoodsInfo1ItemImg);
                goodsInfoTag1.addView(fragmentGoodsInfo1Item);
            }
        }

        /////评价
        goodsInfoMarketPlNum.setText("商品评价  (" + mGoodsInfoEntity.getEvaluate_count() + ")");
        // The review preview is filled only when both the review and its user exist. Otherwise the
        // block is hidden, and nothing in this method shows it again on a later call.
        GoodsInfoEntity.EvaluateBean evaluate = mGoodsInfoEntity.getEvaluate();
        if (evaluate != null && evaluate.getUser() != null) {
            goodsInfoMarketPlName.setText(evaluate.getUser().getUsername());
            goodsInfoMarketPlTime.setText(evaluate.getCreate_time());
            goodsInfoMarketPlContent.setText(evaluate.getContent());

            String mImageUrl = evaluate.getUser().getAvatar();
            GlideImageUtil.loadCenterCropImage(mContext, mImageUrl, goodsInfoMarketPlImg);
        } else {
            goodsInfoMarketPl.setVisibility(View.GONE);
        }
        /////计时器
        GoodsInfoEntity.ActivityInfoBean activity_info = mGoodsInfoEntity.getActivity_info();
        if (activity_info != null) {
            // Resetting mShowTime restarts the countdown that the ticker shows from this value.
            mShowTime = activity_info.getShow_time();
            String price = activity_info.getPrice();
            if (price != null && !price.equals("")) {
                goodsInfoMarketPrice.setText("¥ " + price);
            }
            String left_rate = activity_info.getLeft_rate();
            // left_rate is read as a fraction: "0.35" sets the bar to 0.35 and rounds to 35,
            // showing 剩余35% (35% left). If the text does not parse, the bar and label stay as they
            // were.
            if (!StringUtil.isEmpty(left_rate)) {
                try {
                    float v = Float.parseFloat(left_rate);
                    progressView.setRate(v);
                    int v1 = Math.round(v * 100);
                    tvRate.setText("剩余" + v1 + "%");
                } catch (Exception e) {

                }
            }
        }
        /////拼团
        groupon_info = mGoodsInfoEntity.getGroupon_info();
        // The group section, both items and timeList are reset before reading the new list, so
        // entries from an earlier call do not linger. They become visible again only when the list
        // is non-empty.
        fragmentGoodsInfo1Pintuan.setVisibility(View.GONE);
        fragmentGoodsInfo1PintuanItem1.setVisibility(View.GONE);
        fragmentGoodsInfo1PintuanItem2.setVisibility(View.GONE);
        timeList.clear();
        if (groupon_info != null) {
            List<GoodsInfoEntity.GrouponInfoBean.GrouponListBean> list = groupon_info.getGroupon_list();
            if (list != null && list.size() != 0) {
                fragmentGoodsInfo1Pintuan.setVisibility(View.VISIBLE);
                // Every entry adds its left_time to timeList, but only the first two fill views.
                // Each entry must carry a user, since the avatar and name are read
                // unconditionally.
                for (int i = 0; i < list.size(); i++) {
                    GoodsInfoEntity.GrouponInfoBean.GrouponListBean grouponListBean = list.get(i);
                    GoodsInfoEntity.EvaluateBean.UserBean user = grouponListBean.getUser();
                    String avatar = user.getAvatar();
                    String name = user.getUsername();
                    int left_count = grouponListBean.getLeft_count();
                    int left_time = grouponListBean.getLeft_time();
                    timeList.add(left_time);
                    if (i == 0) {
                        fragmentGoodsInfo1PintuanItem1.setVisibility(View.VISIBLE);
                        GlideImageUtil.loadCenterCropImage(mContext, avatar, fragmentGoodsInfo1PintuanItem1Img);
                        fragmentGoodsInfo1PintuanItem1Name.setText(name);
                        fragmentGoodsInfo1PintuanItem1LeftNum.setText("还差" + left_count + "人拼成");
                    }
                    if (i == 1) {
                        fragmentGoodsInfo1PintuanItem2.setVisibility(View.VISIBLE);
                        GlideImageUtil.loadCenterCropImage(mContext, avatar, fragmentGoodsInfo1PintuanItem2Img);
                        fragmentGoodsInfo1PintuanItem2Name.setText(name);
                        fragmentGoodsInfo1PintuanItem2LeftNum.setText("还差" + left_count + "人拼成");
                    }
                }

                // The remaining times are fresh, so the elapsed counter restarts; otherwise the
                // ticker would subtract seconds counted against the old list.
                time = 0;
            }

            int groupon_count = groupon_info.getGroupon_count();
            fragmentGoodsInfo1PintuanCount.setText(groupon_count + "");
        }

        ///////拼到数量
        if (mGoodsInfoEntity.getIs_groupon() > 0) {
            // This branch reads groupon_info, so an entity with is_groupon above 0 is expected to
            // carry group info. It shows the group sales count and hides the tags, delivery,
            // cashback and coupon rows.
            int count_sales = groupon_info.getCount_sales();
            String price = groupon_info.getPrice();
            if (price != null && !price.equals("")) {
                goodsInfoMarketPrice.setText("¥ " + price);
            }
            goods_info_pd_num.setText(count_sales + "");
            goods_info_pd_num_line.setVisibility(View.VISIBLE);
            goodsInfoTag1.setVisibility(View.GONE);
            goodsInfoTag.setVisibility(View.GONE);
            goods_info_kuaidi_line.setVisibility(View.GONE);
            goodsInfoSalePrice1.setVisibility(View.GONE);
            goods_info_yhq.setVisibility(View.GONE);
        } else {
            // The non-group layout hides the group count and the "more" link and shows tags,
            // delivery and coupons. Cashback is hidden in both branches.
            goods_info_pd_num_line.setVisibility(View.GONE);
            fragmentGoodsInfo1More.setVisibility(View.GONE);
            goodsInfoTag.setVisibility(View.VISIBLE);
            goods_info_kuaidi_line.setVisibility(View.VISIBLE);
            goodsInfoSalePrice1.setVisibility(View.GONE);
            goods_info_yhq.setVisibility(View.VISIBLE);
        }

        ///////详情
        List<GoodsInfoEntity.AppDescBean> app_desc = mData.getApp_desc();
        // Detail blocks are rebuilt in order. A block with empty text becomes an image from
        // getImage().getUrl(), and any other block becomes a text view.
        fragmentGoodsInfo2Bar.removeAllViews();
        for (int i = 0; i < app_desc.size(); i++) {
            GoodsInfoEntity.AppDescBean appDescBean = app_desc.get(i);
            if (StringUtil.isEmpty(appDescBean.getText())) {
                View goods_info_pd_r2_line = getLayoutInflater().inflate(R.layout.fragment_goods_info1_item2, null);
                ImageView goods_info_pd_r2_line_img = goods_info_pd_r2_line.findViewById(R.id.fragment_goods_info1_item2_img);
                String image = appDescBean.getImage().getUrl();
                GlideImageUtil.loadImage(mContext, image, goods_info_pd_r2_line_img);
                fragmentGoodsInfo2Bar.addView(goods_info_pd_r2_line);
            } else {
                View goods_info_pd_text = getLayoutInflater().inflate(R.layout.fragment_goods_info1_item_text, null);
                // This local text view belongs to the inflated block and shadows the field of the
                // same name, which stays the section anchor used for scrolling.
                TextView tvGoodsInfoDetail = goods_info_pd_text.findViewById(R.id.tv_goods_info_detail);
                tvGoodsInfoDetail.setText(appDescBean.getText());
                fragmentGoodsInfo2Bar.addView(goods_info_pd_text);
            }
        }

    }

    /**
     * Seconds elapsed since the group list was last loaded; the ticker increments it and subtracts
     * it from each timeList entry.
     */
    private int time;
    /**
     * Remaining seconds for each group-buy entry as received, in list order; indices 0 and 1 drive
     * the two visible countdowns.
     */
    private List<Integer> timeList = new ArrayList<>();

    /**
     * Splits mShowTime into two-digit hours, minutes and seconds, then decrements it. For 3725:
     * h=1, m=62%60=2, s=5, giving 01, 02 and 05. Updates stop once the value falls below 0, after
     * 00 00 00 has been shown.
     */
    private void setTime() {
        if (time1 == null || time2 == null || time3 == null) {
            return;
        }
        if (mShowTime > -1) {
            int h = mShowTime / 60 / 60;
            int m = mShowTime / 60 % 60;
            int s = mShowTime % 60;
            if (h < 10) {
                time1.setText("0" + h);
            } else {
                time1.setText(h + "");
            }
            if (m < 10) {
                time2.setText("0" + m);
            } else {
                time2.setText(m + "");
            }
            if (s < 10) {
                time3.setText("0" + s);
            } else {
                time3.setText(s + "");
            }
            mShowTime--;
        }
    }

    /**
     * 获取时间
     *
     * @param mTime
     * @return
     */
    private String getTime(int mTime) {
        int h = 0;
        int m = 0;
        int s = 0;
        h = mTime / 60 / 60;
        m = mTime / 60 % 60;
        s = mTime % 60;
        StringBuffer sb = new StringBuffer();
        if (h < 10) {
            sb.append("0" + h + ":");
        } else {
            sb.append(h + ":");
        }
        if (m < 10) {
            sb.append("0" + m + ":");
        } else {
            sb.append(m + ":");
        }
        if (s < 10) {
            sb.append("0" + s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }



}

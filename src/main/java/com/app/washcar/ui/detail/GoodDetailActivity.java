/*
 * Shows one product's detail screen: it loads the product from the server, hands it to a single
 * pager fragment for display, and drives the bottom bar for favourites, stock reminders, adding to
 * the cart and buying now. Start-up can first resolve a promo code into share_uid and only then
 * fetch the product, so the inviter id is known before any cart or order call uses it. The fetched
 * GoodsInfoEntity in detailEntity is the shared state: click handlers that need it do nothing
 * until it arrives, and the favourite and reminder requests write their results back into it so
 * the next click takes the other branch. The label of tvAddShoppingcart also acts as state, since
 * a sold-out label blocks both buy buttons. EventBus messages update the tab highlight and the
 * cart badge.
 */
package com.app.washcar.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.ShareDialog;
import com.app.washcar.dialog.ShoppingCartDialog;
import com.app.washcar.entity.CollectSuccessEntity;
import com.app.washcar.entity.GoodsInfoEntity;
import com.app.washcar.entity.OrderInfoEntity;
import com.app.washcar.entity.RemindEntity;
import com.app.washcar.ui.shopcar.ConfirmOrderActivity1;
import com.app.washcar.ui.shopcar.ShopCarActivity;
import com.app.washcar.utils.ShopCarManager;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.state_view.StateTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * Views are bound through ButterKnife; the layout comes from provideContentViewId, setup happens
 * in initView, and the EventBus registration made there is released in onDestroy.
 */
public class GoodDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the product id; initView reads it with a default of -1, so an Intent
     * without it requests goods/-1.
     */
    public static final String ID = "ID";
    /**
     * Intent extra key for a serializable ShareInfoBean; when it is present, initView opens a
     * ShareDialog as soon as the screen starts.
     */
    public static final String DATA = "DATA";//分享的数据
    @BindView(R.id.goods_info_item1)
    TextView goodsInfoItem1;
    @BindView(R.id.goods_info_item_recommend)
    TextView goodsInfoItemRecommend;
    @BindView(R.id.goods_info_item2)
    TextView goodsInfoItem2;
    @BindView(R.id.goods_info_item3)
    TextView goodsInfoItem3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_add_shoppingcart)
    StateTextView tvAddShoppingcart;
    @BindView(R.id.goods_info_back)
    FrameLayout goodsInfoBack;
    @BindView(R.id.layout_good_detail_collect)
    LinearLayout layoutGoodDetailCollect;
    @BindView(R.id.tv_good_detail_collect)
    ImageView tvGoodDetailCollect;
    @BindView(R.id.tv_good_detail_shopcar)
    FrameLayout tvGoodDetailShopcar;
    @BindView(R.id.tv_good_detail_num)
    StateTextView tvGoodDetailNum;

    @BindView(R.id.tv_add_shoppingcart1)
    LinearLayout tvAddShoppingcart1;

    @BindView(R.id.tv_add_shoppingcart2)
    LinearLayout tvAddShoppingcart2;
    @BindView(R.id.tv_add_shoppingcart1_tx)
    TextView tvAddShoppingcart1Tx;
    @BindView(R.id.tv_add_shoppingcart1_price)
    TextView tvAddShoppingcart1Price;
    @BindView(R.id.tv_add_shoppingcart2_tx)
    TextView tvAddShoppingcart2Tx;
    @BindView(R.id.tv_add_shoppingcart2_price)
    TextView tvAddShoppingcart2Price;
    @BindView(R.id.tv_add_shoppingcart_go)
    StateTextView tvAddShoppingcartGo;

    /**
     * Product loaded by getDetailData; it is null until that request succeeds, and each click
     * handler that needs it returns early while it is null.
     */
    private GoodsInfoEntity detailEntity;
    private int id;//商品ID
    /**
     * The pager's only page; assigned in both getItem and instantiateItem so it points to the
     * fragment actually on screen.
     */
    private GoodsInfo1Fragment goodsInfo1Fragment;
    /**
     * Set only when getShareUid resolves a promo code; otherwise it stays null and is passed as
     * null to the cart and order calls.
     */
    private String share_uid;//邀请者ID
    //商品所属店铺的信息
    private int uid;
    private String name;

    /**
     * Opens the screen for a product id alone, with no promo code and no share dialog.
     */
    public static void openActivity(Context context, int id) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra(ID, id);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * Also passes id1 as the "id1" extra; a non-empty value is sent as promo_code to getShareUid
     * before the product is fetched.
     */
    public static void openActivity(Context context, int id, String id1) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("id1", id1);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * Also passes share data, which initView shows in a ShareDialog right away.
     */
    public static void openActivity(Context context, int id, OrderInfoEntity.ShareInfoBean data) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(DATA, data);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        // -1 is the fallback when the caller supplied no ID extra.
        id = getIntent().getIntExtra(ID, -1);
        String id1 = getIntent().getStringExtra("id1");
        // Both branches end in getDetailData: getShareUid calls it on success and on error, so the
        // product loads once either way, and after share_uid is known when a code was given.
        if (id1 != null && !id1.equals("")) {
            getShareUid(id1);
        } else {
            getDetailData();
        }

        OrderInfoEntity.ShareInfoBean shareInfoBean = (OrderInfoEntity.ShareInfoBean) getIntent().getSerializableExtra(DATA);
        if (shareInfoBean != null) {
            new ShareDialog(mContext, shareInfoBean.getShare_title(), shareInfoBean.getShare_desc(), shareInfoBean.getShare_pic(), shareInfoBean.getShare_url()).show();
        }

        showActionBar(false);
        // Adapter with a count of one, so the pager always hosts a single GoodsInfo1Fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                goodsInfo1Fragment = new GoodsInfo1Fragment();
                goodsInfo1Fragment.setId(id);
                return goodsInfo1Fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // When the activity is recreated, FragmentPagerAdapter finds the existing fragment
                // by its tag and skips getItem; capturing super's result here keeps
                // goodsInfo1Fragment and its id pointing at the fragment really shown.
                goodsInfo1Fragment = (GoodsInfo1Fragment) super.instantiateItem(container, position);
                goodsInfo1Fragment.setId(id);
                return goodsInfo1Fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 25 carries an int section index from the scrolling page: 0 enlarges item1, 1
            // item2, 2 the recommend tab, 3 item3, each to 18sp while the other three drop to
            // 16sp. Any other index leaves the sizes unchanged.
            case 25://页面滚动到的位置
                // The payload must be an Integer; the cast unboxes it and any other type would
                // throw ClassCastException.
                int flag = (int) event.getData();
                switch (flag) {
                    case 0:
                        goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        break;
                    case 1:
                        goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        break;

                    case 2:
                        goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        break;
                    case 3:
                        goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;


                }
                break;
            // Code 14 carries the cart count for the badge: 0 hides it, above 99 shows "...",
            // anything else shows the number, e.g. 150 gives "..." and 7 gives "7".
            case 14://购物车数量
                int num = (int) event.getData();
                if (num == 0) {
                    tvGoodDetailNum.setVisibility(View.GONE);

                } else if (num > 99) {
                    tvGoodDetailNum.setVisibility(View.VISIBLE);
                    tvGoodDetailNum.setText("...");

                } else {
                    tvGoodDetailNum.setVisibility(View.VISIBLE);
                    tvGoodDetailNum.setText(num + "");

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView; without it the bus would keep delivering events to
        // this destroyed activity.
        EventBusUtils.unregister(this);
        // Resets the isshowbackshopcar preference to false each time this screen is destroyed.
        SPUtils.setParam("isshowbackshopcar", false);
        super.onDestroy();
    }

    @OnClick({R.id.goods_info_back, R.id.layout_good_detail_collect,
            R.id.goods_info_item1, R.id.goods_info_item2, R.id.layout_good_detail_dianpu,
            R.id.goods_info_item_recommend, R.id.tv_add_shoppingcart_go,
            R.id.goods_info_item3, R.id.tv_good_detail_shopcar, R.id.tv_add_shoppingcart,
            R.id.tv_add_shoppingcart1, R.id.tv_add_shoppingcart2
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_info_back:
                finish();
                break;

            case R.id.goods_info_item1:
                // Tab clicks need the fragment to scroll; before the pager has created it they are
                // ignored.
                if (goodsInfo1Fragment == null) {
                    return;
                }
                // Scrolls to section 0 and sets the highlight at once instead of waiting for a
                // code 25 event.
                goodsInfo1Fragment.scrollViewscrollTo(0);
                goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case R.id.goods_info_item2:
                if (goodsInfo1Fragment == null) {
                    return;
                }
                goodsInfo1Fragment.scrollViewscrollTo(1);
                goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                break;
            case R.id.goods_info_item3:
                if (goodsInfo1Fragment == null) {
                    return;
                }
                goodsInfo1Fragment.scrollViewscrollTo(2);
                goodsInfoItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItemRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goodsInfoItem3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case R.id.tv_good_detail_shopcar:
                Intent intent = new Intent(mContext, ShopCarActivity.class);
                PageSwitchUtil.start(mContext, intent);
                break;
            case R.id.layout_good_detail_collect:
                // favorite_id above zero means the product is already a favourite, so that record
                // is deleted; otherwise a new one is created from the product id. Both requests
                // update favorite_id on success, which flips the branch for the next click.
                if (detailEntity == null) {
                    return;
                }
                if (detailEntity.getFavorite_id() > 0) {
                    deleteCollection(detailEntity.getFavorite_id() + "");

                } else {
                    onCollection(detailEntity.getId() + "");

                }

                break;
            case R.id.layout_good_detail_dianpu:
                if (detailEntity == null) {
                    return;
                }
                Intent intent1 = new Intent(mContext, ShopActivity.class);
                // Passes the product's shop id under the "shop_id" key.
                intent1.putExtra("shop_id", detailEntity.getShop_id());
                startNewAcitvity(intent1);
                break;

            case R.id.tv_add_shoppingcart:
                if (detailEntity == null) {
                    return;
                }
                // The sold-out label set by getDetailData makes this button inert.
                if (tvAddShoppingcart.getText().toString().equals("已售光")) {
                    return;
                }
                // With no stock the button toggles the arrival reminder instead of opening the
                // dialog: an existing remind_message_id is cancelled, otherwise one is requested.
                // The label and grey background change before the request, and the success
                // callback sets the label again.
                if (detailEntity.getLeft_stock() <= 0) {
                    if (detailEntity.getRemind_message_id() > 0) {
                        tvAddShoppingcart.setText("取消提醒");
                        tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.background_color_gray_cd));
                        cancelRemind();
                    } else {
                        tvAddShoppingcart.setText("到货提醒");
                        tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.background_color_gray_cd));
                        arrivalRemind();
                    }
                    return;
                }
                // Normal add-to-cart: the dialog reports the chosen quantity and position, and the
                // callback forwards them with share_uid to ShopCarManager.
                ShoppingCartDialog shoppingCartDialog = new ShoppingCartDialog(mContext, detailEntity, -1, -1);
                shoppingCartDialog.setOnClick(new ShoppingCartDialog.OnClickListener() {
                    @Override
                    public void onUpdate(int num, int position) {
                        if (detailEntity != null) {
                            ShopCarManager.getInstance().add2ShopCar((Activity) mContext, detailEntity.getId(), num, position, null, share_uid);
                        }
                    }
                });
                shoppingCartDialog.show();
                break;

            case R.id.tv_add_shoppingcart1:
                if (detailEntity == null) {
                    return;
                }
                // First group-buy button: opens the add-to-cart dialog only when both the product
                // stock and the group-buy stock are above zero; otherwise the click does nothing.
                GoodsInfoEntity.GrouponInfoBean tuanInfo = detailEntity.getGroupon_info();
                int left_stock_public = tuanInfo.getLeft_stock();
                if (detailEntity.getLeft_stock() > 0 && left_stock_public > 0) {
                    ShoppingCartDialog shoppingCartDialog1 = new ShoppingCartDialog(mContext, detailEntity, -1, -1);
                    shoppingCartDialog1.setOnClick(new ShoppingCartDialog.OnClickListener() {
                        @Override
                        public void onUpdate(int num, int position) {
                            if (detailEntity != null) {
                                ShopCarManager.getInstance().add2ShopCar((Activity) mContext, detailEntity.getId(), num, position, null, share_uid);
                            }
                        }
                    });
                    shoppingCartDialog1.show();

                }
                break;
            case R.id.tv_add_shoppingcart2:
                if (detailEntity == null) {
                    return;
                }
                // Second group-buy button: same stock check, but the dialog is built with 1 and 0
                // instead of -1 and -1, and its update callback adds nothing to the cart here.
                GoodsInfoEntity.GrouponInfoBean tuanInfo3 = detailEntity.getGroupon_info();
                int left_stock_public3 = tuanInfo3.getLeft_stock();
                if (detailEntity.getLeft_stock() > 0 && left_stock_public3 > 0) {
                    ShoppingCartDialog shoppingCartDialog1 = new ShoppingCartDialog(mContext, detailEntity, 1, 0);
                    shoppingCartDialog1.setOnClick(new ShoppingCartDialog.OnClickListener() {
                        @Override
                        public void onUpdate(int num, int position) {
                        }
                    });
                    shoppingCartDialog1.show();

                }
                break;
            case R.id.tv_add_shoppingcart_go:
                if (detailEntity == null) {
                    return;
                }
                // Buy-now repeats the sold-out and reminder handling of the add-to-cart button,
                // including writing to tvAddShoppingcart's label.
                if (tvAddShoppingcart.getText().toString().equals("已售光")) {
                    return;
                }
                if (detailEntity.getLeft_stock() <= 0) {
                    if (detailEntity.getRemind_message_id() > 0) {
                        tvAddShoppingcart.setText("取消提醒");
                        tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.background_color_gray_cd));
                        cancelRemind();
                    } else {
                        tvAddShoppingcart.setText("到货提醒");
                        tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.background_color_gray_cd));
                        arrivalRemind();
                    }
                    return;
                }
                // Dialog built with -2 and -2; its callback goes to order confirmation rather than
                // to the cart.
                ShoppingCartDialog shoppingCartDialog3 = new ShoppingCartDialog(mContext, detailEntity, -2, -2);
                shoppingCartDialog3.setOnClick(new ShoppingCartDialog.OnClickListener() {
                    @Override
                    public void onUpdate(int num, int position) {
                        if (detailEntity != null) {
                            // The callback's num and position are passed on as the operate and
                            // type values of the order screen.
                            int operate = num;
                            int type = position;
                            String couponList = "";
                            // Coupons are sent as a Gson JSON array string; with a null or empty
                            // list an empty string is sent instead.
                            if (detailEntity.getCoupon() != null && detailEntity.getCoupon().size() > 0) {
                                couponList = new Gson().toJson(detailEntity.getCoupon());
                            }
                            // Numeric arguments are sent as strings, e.g. product 12, operate 2
                            // and type 0 become "12", "2" and "0".
                            ConfirmOrderActivity1.openActivity(mContext, "" + detailEntity.getId(), couponList, operate + "", type + "", share_uid, "" + detailEntity.getIs_groupon());

                        }


                    }
                });
                shoppingCartDialog3.show();
                break;
            default:
                break;
        }
    }

    //商品详情
    private void getDetailData() {
        HttpParams params = new HttpParams();
        // GET goods/{id}, tagged with this context's hash code like every request in this class.
        HttpRequestUtil.get(mContext, "goods/" + id, mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodsInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodsInfoEntity> data) {
                // Stored before the fragment check, so click handlers can use the product even
                // when the early return below skips the view updates.
                detailEntity = data.data;
                // If the pager has not produced its fragment yet, nothing below runs: shop info,
                // favourite icon and bottom bar keep their layout state.
                if (goodsInfo1Fragment == null) {
                    return;
                }
                // uid and name are taken from the product's shop.
                GoodsInfoEntity.ShopBean shopBean = detailEntity.getShop();
                uid = shopBean.getUid();
                name = shopBean.getName();
                goodsInfo1Fragment.setData(detailEntity);
                if (detailEntity.getFavorite_id() > 0) {
                    tvGoodDetailCollect.setImageResource(R.mipmap.ic_good_detail_collect_on);
                } else {
                    tvGoodDetailCollect.setImageResource(R.mipmap.ic_good_detail_collect_off);
                }

                int num = detailEntity.getLeft_stock();//剩余库存
                int id = detailEntity.getRemind_message_id();//到货提醒的这个消息id
                // Group-buy products swap the single add and buy pair for the two group buttons;
                // the second shows the group price here, the first the sale price set at the end.
                if (detailEntity.getIs_groupon() > 0) {
                    tvAddShoppingcart.setVisibility(View.GONE);
                    tvAddShoppingcartGo.setVisibility(View.GONE);
                    tvAddShoppingcart1.setVisibility(View.VISIBLE);
                    tvAddShoppingcart2.setVisibility(View.VISIBLE);
                    GoodsInfoEntity.GrouponInfoBean grouponInfo = detailEntity.getGroupon_info();
                    if (grouponInfo != null) {
                        String price = grouponInfo.getPrice();//拼团价格
                        tvAddShoppingcart2Price.setText("¥ " + price);
                        int grouponNum = grouponInfo.getLeft_stock();//拼团剩余库存
                        // If either stock is used up, the group buttons are hidden and the single
                        // button returns as a grey sold-out label, which the click handlers then
                        // ignore. For example left_stock 5 with group left_stock 0 ends in the
                        // sold-out state.
                        if (num <= 0 || grouponNum <= 0) {
                            tvAddShoppingcart.setVisibility(View.VISIBLE);
                            tvAddShoppingcartGo.setVisibility(View.GONE);
                            tvAddShoppingcart1.setVisibility(View.GONE);
                            tvAddShoppingcart2.setVisibility(View.GONE);
                            tvAddShoppingcart.setText("已售光");
                            tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.gray_light));
                        }
                    }
                } else {
                    // is_timing decides the label once stock runs out: above zero shows sold-out,
                    // which blocks clicks; zero shows the arrival-reminder label, which keeps the
                    // reminder toggle reachable.
                    int is_season = detailEntity.getIs_timing();
                    tvAddShoppingcart.setVisibility(View.VISIBLE);
                    tvAddShoppingcartGo.setVisibility(View.VISIBLE);
                    tvAddShoppingcart1.setVisibility(View.GONE);
                    tvAddShoppingcart2.setVisibility(View.GONE);
                    // Buy-now is hidden once stock is zero or negative, leaving only the single
                    // button.
                    if (num <= 0) {
                        tvAddShoppingcartGo.setVisibility(View.GONE);
                        if (is_season > 0) {
                            tvAddShoppingcart.setText("已售光");

                        } else {
                            tvAddShoppingcart.setText("到货提醒");

                        }
                        tvAddShoppingcart.setBackgroundColor(getResources().getColor(R.color.gray_light));
                    } else {
                        tvAddShoppingcart.setText("加入购物车");
                    }
                }
                // Set for every product; for a normal product the group button holding it stays
                // hidden.
                String salePrice = detailEntity.getSale_price();//商品售价
                tvAddShoppingcart1Price.setText("¥ " + salePrice);

            }

            @Override
            public void onError(Response<ResponseBean<GoodsInfoEntity>> response) {
                super.onError(response);
            }
        });
    }

    //到货提醒
    private void arrivalRemind() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        // Uses the id from the Intent, not detailEntity's id.
        params.put("goods_id", id);
        HttpRequestUtil.post(mContext, "goods/remind", mContext.hashCode(), params, new JsonCallback<ResponseBean<RemindEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<RemindEntity> data) {
                closeLoadingDialog();
                ToastUtil.show("设置成功");
                // The returned reminder id is kept on detailEntity so the next no-stock click
                // cancels instead of requesting again.
                int id = data.data.getRemind_message_id();
                detailEntity.setRemind_message_id(id);
                tvAddShoppingcart.setText("取消提醒");
            }

            @Override
            public void onError(Response<ResponseBean<RemindEntity>> response) {
                super.onError(response);
                // The loading dialog is closed on both paths; on error the label set before the
                // call stays as it was.
                closeLoadingDialog();
            }
        });
    }

    //取消提醒
    private void cancelRemind() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        // Reads detailEntity, which both callers have already checked for null.
        params.put("remind_message_id", detailEntity.getRemind_message_id());
        HttpRequestUtil.post(mContext, "goods/cancelRemind", mContext.hashCode(), params, new JsonCallback<ResponseBean<ResponseBean<Void>>>() {
            @Override
            public void onDataSuccess(ResponseBean<ResponseBean<Void>> data) {
                closeLoadingDialog();
                ToastUtil.show("取消成功");
                // Zero means no reminder, matching the > 0 test in the click handlers.
                detailEntity.setRemind_message_id(0);
                tvAddShoppingcart.setText("到货提醒");
            }

            @Override
            public void onError(Response<ResponseBean<ResponseBean<Void>>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The server message is shown only when a response body was parsed.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    //取消收藏
    private void deleteCollection(String ids) {
        HttpParams params = new HttpParams();
        showLoadingDialog();

        // The parameter name is plural, but the caller passes one favourite id as a string.
        params.put("favorite_ids", ids);
        HttpRequestUtil.delete(mContext, "favorite", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> data) {
                closeLoadingDialog();
                tvGoodDetailCollect.setImageResource(R.mipmap.ic_good_detail_collect_off);
                // 0 marks the product as not a favourite, so the next click adds it again.
                detailEntity.setFavorite_id(0);
                ToastUtil.show("取消收藏成功");

            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    //添加收藏
    private void onCollection(String favoriteable_id) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        params.put("favoriteable_id", favoriteable_id);
        // Sent with the goods id as the favourite's target type.
        params.put("favoriteable_type", "goods");
        HttpRequestUtil.post(mContext, "favorite", mContext.hashCode(), params, new JsonCallback<ResponseBean<CollectSuccessEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CollectSuccessEntity> data) {
                closeLoadingDialog();
                tvGoodDetailCollect.setImageResource(R.mipmap.ic_good_detail_collect_on);
                // Keeps the new favourite id so a later click deletes this exact record.
                detailEntity.setFavorite_id(Integer.valueOf(data.data.getId()));
                ToastUtil.show("收藏成功");

            }

            @Override
            public void onError(Response<ResponseBean<CollectSuccessEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    //转换邀请码
    private void getShareUid(String promo_code) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        params.put("promo_code", promo_code);
        HttpRequestUtil.get(mContext, "user/getShareUid", mContext.hashCode(), params, new JsonCallback<ResponseBean<CollectSuccessEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CollectSuccessEntity> data) {
                closeLoadingDialog();
                // share_uid is set before getDetailData runs so the later cart and order calls
                // carry it.
                share_uid = data.data.getShare_uid();
                getDetailData();
            }

            @Override
            public void onError(Response<ResponseBean<CollectSuccessEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                // A failed lookup still loads the product, just without share_uid.
                getDetailData();
            }
        });
    }
}

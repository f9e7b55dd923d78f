/*
 * Runs the order confirmation and payment screen. Intent extras choose between a cart checkout,
 * where type is null, and a single-goods activity checkout. getData asks order/settlement for the
 * address, amount and per-shop rows, and runs again whenever the address, coupon or a reload event
 * changes. The settle button checks address, amount and pay method, then onSubmitOrder posts
 * order, getOrderPayParams posts order/charge and passes the result to WxPayUtil or AliPayUtil, or
 * reports balance success itself. EventBus events then trigger checkPayResult, which opens one of
 * three result screens.
 */
package com.app.washcar.ui.shopcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.adapter.ConfirmOrderAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.PayDialog;
import com.app.washcar.entity.AddressEntity;
import com.app.washcar.entity.ConfirmOrderInfoEntity;
import com.app.washcar.entity.PayOrderIdEntity;
import com.app.washcar.entity.ResultEntity;
import com.app.washcar.entity.ShopMaiEntity;
import com.app.washcar.entity.ShopMaiEntity1;
import com.app.washcar.entity.ShopMaiEntity2;
import com.app.washcar.ui.user.address.AddressListActivity;
import com.app.washcar.ui.user.order.MyOrderActivity;
import com.app.washcar.ui.user.order.OrderOk1Activity;
import com.app.washcar.ui.user.order.OrderOk2Activity;
import com.app.washcar.ui.user.order.OrderOkActivity;
import com.caltezo.entity.LoginManger;
import com.caltezo.entity.PayParamsEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.AliPayUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.WxPayUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {
    //传过来的商品id
    private static final String GOODSID = "GOODSID";
    @BindView(R.id.tv_confirm_order_address)
    TextView mTvAddress;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.tv_confirm_order_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm_order_name_phone)
    TextView mTvNamePhone;
    private ConfirmOrderAdapter mTestAdapter;

    private String goodId;
    private ConfirmOrderInfoEntity confirmOrderInfoEntity;

    /**
     * Public static, so it outlives any one screen. It holds one slot per shop for coupon, message
     * and delivery choices. initView clears it, getData pads it with nulls, and both request
     * builders skip null slots.
     */
    public static ArrayList<ShopMaiEntity> shopMaiEntities = new ArrayList<>();
    //被选择地址的id
    private int mAddressId = 0;

    @BindView(R.id.tv_choose_address)
    TextView mTvNoSelAddress;
    @BindView(R.id.cb_wx)
    CheckBox mCbWx;
    @BindView(R.id.cb_ali)
    CheckBox mCbAli;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    /**
     * Set only by the pay-method clicks, to "wxpay", "alipay" or "balance", and sent as pay_way.
     * It stays null until one is chosen, and the settle check reads the checkboxes rather than
     * this field.
     */
    private String payway;

    private static final String NUM = "num";
    private static final String GROUPID = "GROUPID";
    private static final String SKUID = "sku_id";
    private static final String TYPE = "type";
    private static final String SHAREURL = "share_url";
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_settled)
    StateTextView tvSettled;
    @BindView(R.id.ll_confirm_order_address)
    LinearLayout llConfirmOrderAddress;


    /**
     * Null means the cart path, where goodId is sent as cart_ids. Any other value is sent as
     * activity_goods_id together with the sku, quantity and group record.
     */
    private String type;
    private String sku_id;
    private String buy_num;
    private String groupon_id;
    private String share_url;

    /**
     * With only a goods id, type stays null, so the screen takes the cart path.
     */
    public static void openActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(GOODSID, goodsId);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * With type non-null, every request takes the activity path, and sku, quantity and group
     * record id go with it.
     */
    public static void openActivity(Context context, String goodsId, String type, String num, String groupId, String skuId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(TYPE, type);
        intent.putExtra(NUM, num);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(SKUID, skuId);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * The share url is added to settlement requests only when it is non-empty. In order submission
     * it is sent only on the cart branch.
     */
    public static void openActivity(Context context, String goodsId, String type, String num, String groupId, String skuId, String shareUrl) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(TYPE, type);
        intent.putExtra(NUM, num);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(SKUID, skuId);
        intent.putExtra(SHAREURL, shareUrl);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Clearing first keeps choices from an earlier instance out of the requests. It is also
        // required because getData pads the list with one null per shop only when the list is
        // empty.
        shopMaiEntities.clear();
        // Registered here and unregistered in onDestroy, so onMainThread receives events only
        // while the screen exists.
        EventBusUtils.register(this);
        setTitleTxt("确认订单");
        goodId = getIntent().getStringExtra(GOODSID);
        type = getIntent().getStringExtra(TYPE);
        buy_num = getIntent().getStringExtra(NUM);
        groupon_id = getIntent().getStringExtra(GROUPID);
        sku_id = getIntent().getStringExtra(SKUID);
        share_url = getIntent().getStringExtra(SHAREURL);
        initRecyclerView();
        // Shows the loading state before the request. The getData callbacks then switch it to
        // success or error.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        getData();

    }

    /**
     * Only the reload listener is wired here. The layout manager and adapter are set in the
     * getData success callback.
     */
    private void initRecyclerView() {
        mLoadDataLayout.setOnReloadListener(this);
    }

    /**
     * Stays empty until order/charge returns payment parameters. Events 1, 2 and 44 check it, so a
     * result query runs only for an order that has been charged.
     */
    private String mOrderId = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Shows a failure toast, opens the order list at tab 0 and closes this screen.
            case 3:
                ToastUtil.show("支付失败");
                MyOrderActivity.openActivity(mContext, 0);
                finishCurrentAty(mContext);
                break;
            case 1:
            case 2:
                if (!TextUtils.isEmpty(mOrderId)) {
                    checkPayResult();
                }
                break;
            // Opens the same pay-password dialog that the settle button shows for balance
            // payments. The entered password flows into onSubmitOrder.
            case 13:
                PayDialog dialog = new PayDialog(mContext);
                dialog.setOnClick(pass -> {
                    onSubmitOrder(pass);
                });
                dialog.show();
                break;
            // getOrderPayParams itself posts this code after a balance charge, so balance payments
            // also pass through checkPayResult.
            case 44:
                if (!TextUtils.isEmpty(mOrderId)) {
                    checkPayResult();
                }
                break;
            case 33:
                getData();
                break;
            case 19://地址
                // The event payload must be an AddressEntity.ListBean; any other type throws
                // ClassCastException at this cast.
                AddressEntity.ListBean addressBean = (AddressEntity.ListBean) event.getData();
                if (addressBean != null) {
                    mTvNoSelAddress.setVisibility(View.GONE);
                    mTvNamePhone.setText(addressBean.getUsername() + "   " + addressBean.getMobile());
                    mTvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
                    // The picked address uses getAddress_id, while the settlement response uses
                    // getId of its address.
                    mAddressId = addressBean.getAddress_id();
                    // Fetches again so amounts follow the new address. The success callback may
                    // overwrite the fields just set if the response carries an address.
                    getData();
                }
                break;
        }
    }

    @OnClick({R.id.tv_choose_address, R.id.cb_wx, R.id.cb_ali, R.id.tv_settled, R.id.cb_balance, R.id.ll_confirm_order_address, R.id.layout_wx, R.id.layout_ali, R.id.layout_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_address:
            case R.id.ll_confirm_order_address:
                // Opens the address list with 2; the chosen address returns as event 19.
                AddressListActivity.openActivity(mContext, 2);
                break;
            case R.id.cb_wx:
            case R.id.layout_wx:
                // The three checkboxes act as a radio group. A tap on a checked box first toggles
                // it off, then this handler sets it checked again.
                mCbAli.setChecked(false);
                mCbWx.setChecked(true);
                mCbBalance.setChecked(false);
                payway = "wxpay";
                break;
            case R.id.cb_ali:
            case R.id.layout_ali:
                mCbWx.setChecked(false);
                mCbAli.setChecked(true);
                mCbBalance.setChecked(false);
                payway = "alipay";
                break;
            case R.id.cb_balance:
            case R.id.layout_balance:
                mCbWx.setChecked(false);
                mCbBalance.setChecked(true);
                mCbAli.setChecked(false);
                payway = "balance";
                break;
            case R.id.tv_settled:
                // 0 means no address has been picked and the server returned none.
                if (mAddressId == 0) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                // real_money stays null until the first successful settlement, so submitting
                // before the data loads does nothing.
                if (real_money == null) {
                    return;
                }
                if (!mCbAli.isChecked() && !mCbWx.isChecked() && !mCbBalance.isChecked()) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                if (mCbBalance.isChecked()) {
                    // A value of 1 opens the password dialog. Any other value routes to the
                    // password page instead, and no order is submitted.
                    if (LoginManger.getUserEntity().isPayPassword() == 1) {
                        PayDialog dialog = new PayDialog(mContext);
                        dialog.setOnClick(pass -> {
                            onSubmitOrder(pass);
                        });
                        dialog.show();
                    } else {
                        ARouter.getInstance().build("/app/ForgetPayPassActivity")
                                .withString("id", "1").navigation();
                    }
                } else {
                    // An empty password makes getOrderPayParams leave out pay_password.
                    onSubmitOrder("");
                }
                break;
        }
    }


    /**
     * 获取确认订单数据
     */
    private void getData() {
        // Only non-null slots are sent. With two shops where slot 0 is null and slot 1 holds a
        // chosen entity, coupon_info becomes a one-element JSON array built from slot 1.
        ArrayList<ShopMaiEntity1> shopMaiEntity1s = new ArrayList<>();
        for (int i = 0; i < shopMaiEntities.size(); i++) {
            ShopMaiEntity shopMaiEntity = shopMaiEntities.get(i);
            if (shopMaiEntity != null) {
                shopMaiEntity1s.add(new ShopMaiEntity1(shopMaiEntity.getShop_id(), shopMaiEntity.getCoupon_id()));
            }
        }
        String coupon_info = new Gson().toJson(shopMaiEntity1s);
        HttpParams params = new HttpParams();
        if (type == null) {
            params.put("cart_ids", goodId);
            // With no address yet the parameter is left out. The response's address, if present,
            // then fills mAddressId.
            if (mAddressId != 0)
                params.put("address_id", mAddressId);
            params.put("coupon_info", coupon_info);

        } else {
            params.put("goods_id", goodId);
            if (mAddressId != 0)
                params.put("address_id", mAddressId);
            if (share_url != null && !share_url.isEmpty()) {
                params.put("share_url", share_url);
            }
            params.put("coupon_info", coupon_info);
            params.put("sku_id", sku_id);
            params.put("activity_goods_id", type);
            params.put("buy_num", buy_num);
            params.put("groupon_record_id", groupon_id);
        }
        HttpRequestUtil.get(mContext, "order/settlement", mContext.hashCode(), params, new JsonCallback<ResponseBean<ConfirmOrderInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ConfirmOrderInfoEntity> data) {
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                if (data.data != null) {
                    confirmOrderInfoEntity = data.data;
                    if (confirmOrderInfoEntity.getAddress() != null) {
                        mTvNoSelAddress.setVisibility(View.GONE);
                        mTvNamePhone.setText(confirmOrderInfoEntity.getAddress().getUsername() + "   " + confirmOrderInfoEntity.getAddress().getMobile());
                        mTvAddress.setText(confirmOrderInfoEntity.getAddress().getProvince() + confirmOrderInfoEntity.getAddress().getCity() + confirmOrderInfoEntity.getAddress().getArea() + confirmOrderInfoEntity.getAddress().getAddress());
                        // Storing the returned id lets the settle check pass without an explicit
                        // pick.
                        mAddressId = confirmOrderInfoEntity.getAddress().getId();
                    } else {
                        mTvNoSelAddress.setVisibility(View.VISIBLE);
                    }
                    // Kept as the server's string and shown with a ¥ prefix. Being non-null also
                    // unlocks the settle button.
                    real_money = confirmOrderInfoEntity.getReal_money();
                    mTvPayMoney.setText("¥" + real_money);

                    List<ConfirmOrderInfoEntity.ShopsBean> shops = confirmOrderInfoEntity.getShops();
                    // On first load the list gets one null per shop, so its indices line up with
                    // shops. On later loads, saved messages are copied onto the fresh shop beans
                    // so the adapter shows them again.
                    if (shopMaiEntities.size() == 0) {
                        for (int i = 0; i < shops.size(); i++) {
                            shopMaiEntities.add(null);
                        }
                    } else {
                        for (int i = 0; i < shops.size(); i++) {
                            ConfirmOrderInfoEntity.ShopsBean shopsBean = shops.get(i);
                            ShopMaiEntity i1 = shopMaiEntities.get(i);
                            if (i1 != null) {
                                shopsBean.setMessAge(i1.getMessage());
                            }
                        }
                    }
                    // The layout manager and a new adapter are set on every successful load,
                    // replacing the previous rows.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    mTestAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order1, shops);
                    recyclerView.setAdapter(mTestAdapter);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ConfirmOrderInfoEntity>> response) {
                super.onError(response);
                // The body can be null when nothing was parsed, so the toast is shown only when a
                // server message exists.
                if (response.body() != null)
                    ToastUtil.show(response.body().msg);
                // Puts the layout in its error state; a reload from there calls onReload.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    /**
     * 提交订单
     */
    private void onSubmitOrder(String pass) {
        // Each non-null slot becomes one order_info entry carrying shop id, message, delivery type
        // and user coupon id.
        ArrayList<ShopMaiEntity2> shopMaiEntity2s = new ArrayList<>();
        for (int i = 0; i < shopMaiEntities.size(); i++) {
            ShopMaiEntity shopMaiEntity = shopMaiEntities.get(i);
            if (shopMaiEntity != null) {
                shopMaiEntity2s.add(new ShopMaiEntity2(shopMaiEntity.getShop_id(), shopMaiEntity.getMessage(), shopMaiEntity.getDeliver_type(), shopMaiEntity.getUser_coupon_id()));
            }
        }
        String order_info = new Gson().toJson(shopMaiEntity2s);
        // Closed on error or empty data here; otherwise the dialog stays up until
        // getOrderPayParams' callback closes it.
        showWaitLoadingDialog();
        HttpParams httpParams = new HttpParams();

        if (type == null) {
            httpParams.put("address_id", mAddressId);
            httpParams.put("cart_ids", goodId);
            // Set by onActivityResult. The default 0 means no coupon, so the parameter is left
            // out; only the cart branch sends it.
            if (mUserCouponsId != 0)
                httpParams.put("user_coupon_id", mUserCouponsId);
            if (share_url != null && !share_url.isEmpty()) {
                httpParams.put("share_url", share_url);
            }
            httpParams.put("pay_way", payway);
            httpParams.put("order_info", order_info);
        } else {
            httpParams.put("goods_id", goodId);
            httpParams.put("address_id", mAddressId);
            httpParams.put("pay_way", payway);
            httpParams.put("order_info", order_info);
            httpParams.put("sku_id", sku_id);
            httpParams.put("activity_goods_id", type);
            httpParams.put("buy_num", buy_num);
            httpParams.put("groupon_record_id", groupon_id);
        }


        HttpRequestUtil.post(mContext, "order", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<PayOrderIdEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<PayOrderIdEntity> data) {
                if (data.data != null) {
                    // Chains straight into the charge request with the new order id. Event 14 is
                    // then posted to other subscribers; onMainThread has no case for it.
                    getOrderPayParams(data.data.getOrder_id(), pass);
                    EventBusUtils.sendEvent(new EventBusEvent(14));
                } else {
                    closeLoadingDialog();
                }
            }

            @Override
            public void onError(Response<ResponseBean<PayOrderIdEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null)
                    ToastUtil.show(response.body().msg);
            }
        });
    }

    /**
     * 获取支付参数
     */
    private void getOrderPayParams(String order_id, String pass) {
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        params.put("pay_way", payway);
        // pass must be non-null. The non-balance path passes "", which leaves the password out.
        if (!pass.isEmpty())
            params.put("pay_password", pass);
        HttpRequestUtil.post(mContext, "order/charge", mContext.hashCode(), params, new JsonCallback<ResponseBean<PayParamsEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<PayParamsEntity> data) {
                // Closes the dialog opened in onSubmitOrder, before either branch runs.
                closeLoadingDialog();
                if (data.data == null) {
                    ToastUtil.show("获取支付参数失败");
                    MyOrderActivity.openActivity(mContext, 0);
                    finishCurrentAty(mContext);
                } else {
                    // From here on, events 1, 2 and 44 trigger a payment result query for this
                    // order.
                    mOrderId = order_id;
                    // The branch follows the checkbox state when the response arrives, not the
                    // payway sent in the request.
                    if (mCbWx.isChecked()) {
                        WxPayUtil.getInstance().requestOrder((Activity) mContext, data.data);
                    } else if (mCbAli.isChecked()) {
                        // A null sign object becomes an empty string instead of a
                        // NullPointerException.
                        AliPayUtil.getInstance().requestOrder((Activity) mContext, data.data.getSign() == null ? "" : data.data.getSign().getSign());
                    } else {
                        // For balance, a successful charge response counts as paid. Posting 44
                        // routes through onMainThread to checkPayResult.
                        ToastUtil.show("支付成功");
                        EventBusUtils.sendEvent(new EventBusEvent(44));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<PayParamsEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null)
                    ToastUtil.show(response.body().msg);
                // Any charge error closes the screen after showing the server message.
                finishCurrentAty(mContext);
            }
        });
    }

    /**
     * 支付结果查询
     */
    private void checkPayResult() {
        // Each query shows its own dialog, and both callbacks close it.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("order_id", mOrderId);
        HttpRequestUtil.get(mContext, "order/payResult", mContext.hashCode(), params, new JsonCallback<ResponseBean<ResultEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ResultEntity> data) {
                closeLoadingDialog();
                ResultEntity resultBean = data.data;
                // is_pay of 1 means paid; any other value shows a failure toast and leaves the
                // screen open.
                if (resultBean.getIs_pay() == 1) {
                    ToastUtil.show("订单支付成功");
                    // This screen closes before the result screen opens, and the result bean goes
                    // along as the "data" extra.
                    finishCurrentAty(mContext);
                    // Cart orders always open OrderOk2Activity. Activity orders check the group's
                    // left_count: 0 opens OrderOk1Activity, any other count opens OrderOkActivity.
                    if (type == null) {
                        Intent intent = new Intent(mContext, OrderOk2Activity.class);
                        intent.putExtra("data", resultBean);
                        startNewAcitvity(intent);
                    } else {
                        if (resultBean.getGroupon_info().getLeft_count() == 0) {
                            Intent intent = new Intent(mContext, OrderOk1Activity.class);
                            intent.putExtra("data", resultBean);
                            startNewAcitvity(intent);
                        } else {
                            Intent intent = new Intent(mContext, OrderOkActivity.class);
                            intent.putExtra("data", resultBean);
                            startNewAcitvity(intent);
                        }
                    }
                } else {
                    ToastUtil.show("支付失败");
                }
            }

            @Override
            public void onError(Response<ResponseBean<ResultEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null)
                    ToastUtil.show(response.body().msg);
                // A failed query also closes the screen after showing any server message.
                finishCurrentAty(mContext);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onReload(View v, int status) {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        getData();
    }


    /**
     * Filled only by onActivityResult, and stays 0 until a coupon result arrives.
     */
    private int mUserCouponsId;
    private String real_money;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 with data is handled. A missing usercouponid extra gives 0, which
        // onSubmitOrder treats as no coupon, and getData refreshes the summary.
        if (resultCode == 102 && data != null) {
            mUserCouponsId = data.getIntExtra("usercouponid", 0);
            getData();
        }
    }
}

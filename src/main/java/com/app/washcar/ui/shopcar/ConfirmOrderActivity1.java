/*
 * Runs a quick-buy order confirmation for one goods item: it loads a settlement preview from
 * "order/fastSettlement", lets the user pick an address and one of three pay ways, then places the
 * order. Submitting is a chain of calls. onSubmitOrder posts "order/fast", and its success passes
 * the new order id to getOrderPayParams, which posts "order/charge" and hands the result to the
 * WeChat or Alipay helper, or for balance posts event 44 itself. Pay outcomes come back as
 * EventBus events that call checkPayResult, which reads mOrderId, so that id must be stored during
 * the charge step first. getData fills shared fields such as shop_id, message, deliver_type and
 * real_money, and the submit step reads them.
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
 * 确认订单的activity
 */
public class ConfirmOrderActivity1 extends BaseActivity implements LoadDataLayout.OnReloadListener {
    /**
     * Intent extra keys written by openActivity and read back in initView.
     */
    private static final String GOODSID = "GOODSID";//商品详情
    private static final String GROUPID = "GROUPID";
    private static final String SKUID = "sku_id";
    private static final String COUPON_INFO_JSON = "coupon_info_json";//优惠券
    private static final String SHAREURL = "share_uid";
    private static final String TYPE = "type";
    private static final String NUM = "num";
    @BindView(R.id.cb_wx)
    CheckBox mCbWx;
    @BindView(R.id.cb_ali)
    CheckBox mCbAli;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.ll_confirm_order_address)
    LinearLayout llConfirmOrderAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_settled)
    StateTextView tvSettled;
    @BindView(R.id.tv_confirm_order_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_confirm_order_address)
    TextView mTvAddress;
    @BindView(R.id.tv_confirm_order_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_choose_address)
    TextView mTvNoSelAddress;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private ConfirmOrderInfoEntity confirmOrderInfoEntity;
    /**
     * Payable amount from the settlement response; it stays null until the first getData succeeds,
     * and the settle button does nothing while it is null.
     */
    private String real_money;
    private ConfirmOrderAdapter mTestAdapter;
    /**
     * shop_id, message and deliver_type are copied from the first shop of each settlement
     * response; if the response has no shops, the previous values (initially 0 and "") are sent.
     */
    private int shop_id = 0;//店铺id
    private String message = "";//留言
    private int deliver_type = 0;//快递方式
    private String share_uid = "";//分享的id
    /**
     * Holds "wxpay", "alipay" or "balance", set by the click handler; it is sent to both
     * order/fast and order/charge.
     */
    private String payway;//支付方式
    private String goodId;//商品详情ID
    private String groupon_id;
    private String coupon_info_json;//优惠券
    private String type;
    private String sku_id;
    /**
     * Stays 0 until onActivityResult returns a coupon; it is sent as a string inside order_info.
     */
    private int mUserCouponsId = 0;//优惠券id
    private ShopMaiEntity shopMaiEntitie;
    private String buy_num;
    /**
     * 0 means no address is known; getData then omits address_id, and the settle button refuses to
     * submit.
     */
    private int mAddressId = 0;
    /**
     * Empty until a charge succeeds with data; the event handlers skip checkPayResult while it is
     * empty.
     */
    private String mOrderId = "";

    /**
     * 打开当前页面
     */

    public static void openActivity(Context context, String goodid, String coupon_info_json, String buy_num, String sku_id, String share_uid, String type) {
        Intent intent = new Intent(context, ConfirmOrderActivity1.class);
        intent.putExtra(GOODSID, goodid);
        intent.putExtra(NUM, buy_num);
        intent.putExtra(TYPE, type);
        intent.putExtra(COUPON_INFO_JSON, coupon_info_json);
        intent.putExtra(SKUID, sku_id);
        intent.putExtra(SHAREURL, share_uid);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before any request so pay events reach this screen; onDestroy unregisters it.
        EventBusUtils.register(this);
        setTitleTxt("确认订单");

        // Extras may be null; only type and share_uid are checked before being sent, the rest go
        // into requests as they are.
        goodId = getIntent().getStringExtra(GOODSID);
        coupon_info_json = getIntent().getStringExtra(COUPON_INFO_JSON);
        buy_num = getIntent().getStringExtra(NUM);
        type = getIntent().getStringExtra(TYPE);
        sku_id = getIntent().getStringExtra(SKUID);
        share_uid = getIntent().getStringExtra(SHAREURL);
        initRecyclerView();
        // onDataSuccess switches the layout to SUCCESS and onError to ERROR, from which onReload
        // can retry.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        getData();
    }

    private void initRecyclerView() {
        // Only the reload listener is set here; the layout manager and adapter are attached in
        // getData's success callback.
        mLoadDataLayout.setOnReloadListener(this);
    }

    /**
     * ThreadMode.MAIN makes the view and dialog calls below run on the main thread whoever posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 1 has no statements and no break, so it falls through into code 2's pay-result
            // check.
            case 1: {
            }
            case 2: {
                if (!TextUtils.isEmpty(mOrderId)) {
                    checkPayResult();
                }
            }
            break;
            // Shows failure, opens the order list with argument 0 and closes this screen.
            case 3: {
                ToastUtil.show("支付失败");
                MyOrderActivity.openActivity(mContext, 0);
                finishCurrentAty(mContext);
            }
            break;
            // getOrderPayParams posts code 44 after a balance charge; it runs the same check as
            // code 2.
            case 44: {
                if (!TextUtils.isEmpty(mOrderId)) {
                    checkPayResult();
                }
            }
            break;
            // The password dialog's callback hands the entered password to onSubmitOrder, which
            // places a new order.
            case 13: {//余额支付
                PayDialog dialog = new PayDialog(mContext);
                dialog.setOnClick(this::onSubmitOrder);
                dialog.show();
            }
            break;
            case 19: {
                // Fills the address views from the chosen bean and refetches, so the preview is
                // recomputed with the new address_id.
                AddressEntity.ListBean bean = (AddressEntity.ListBean) event.getData();
                if (bean != null) {
                    mTvNoSelAddress.setVisibility(View.GONE);
                    mTvNamePhone.setText(bean.getUsername() + "   " + bean.getMobile());
                    mTvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
                    mAddressId = bean.getAddress_id();
                    getData();
                }
            }
            break;
            case 33: {
                getData();
            }
            break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_wx, R.id.ll_confirm_order_address, R.id.tv_choose_address, R.id.tv_settled,
            R.id.layout_ali, R.id.cb_wx, R.id.cb_ali, R.id.cb_balance, R.id.layout_balance})
    public void onViewClicked(View view) {
        // Each pay branch checks one box and unchecks the other two, so exactly one method is
        // selected and payway matches it.
        switch (view.getId()) {
            case R.id.layout_wx:
            case R.id.cb_wx: {
                /*微信*/
                mCbAli.setChecked(false);
                mCbWx.setChecked(true);
                mCbBalance.setChecked(false);
                payway = "wxpay";
            }
            break;
            case R.id.layout_ali:
            case R.id.cb_ali: {
                /*支付宝*/
                mCbWx.setChecked(false);
                mCbAli.setChecked(true);
                mCbBalance.setChecked(false);
                payway = "alipay";
            }
            break;
            case R.id.cb_balance:
            case R.id.layout_balance: {
                mCbWx.setChecked(false);
                mCbBalance.setChecked(true);
                mCbAli.setChecked(false);
                payway = "balance";
            }
            break;
            case R.id.ll_confirm_order_address:
            case R.id.tv_choose_address:
                AddressListActivity.openActivity(mContext, 2);
                break;
            case R.id.tv_settled: {
                // The checks run in order: address, then loaded amount, then pay method; the first
                // one that fails returns before any request.
                if (mAddressId == 0) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }

                if (real_money == null) {
                    return;
                }
                if (!(mCbAli.isChecked() || mCbWx.isChecked() || mCbBalance.isChecked())) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                /*余额选中*/
                if (mCbBalance.isChecked()) {
                    if (LoginManger.getUserEntity().isPayPassword() == 1) {
                        PayDialog dialog = new PayDialog(mContext);
                        dialog.setOnClick(this::onSubmitOrder);
                        dialog.show();
                    } else {
                        ARouter.getInstance().build("/app/ForgetPayPassActivity").withString("id", "1").navigation();
                    }
                } else {
                    // WeChat and Alipay pass an empty password, so getOrderPayParams leaves out
                    // pay_password.
                    onSubmitOrder("");
                }
            }
            break;
            default:
                break;
        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("goods_id", goodId);
        // The first load sends no address_id; if the response carries an address, mAddressId is
        // filled from it.
        if (mAddressId != 0) {
            params.put("address_id", mAddressId);
        }
        params.put("coupon_info", coupon_info_json);
        params.put("sku_id", sku_id);
        params.put("buy_num", buy_num);
        if ((type != null) && (!type.isEmpty()))
            params.put("activity_goods_id", type);
        if ((share_uid != null) && (!share_uid.isEmpty()))
            params.put("share_uid", share_uid);
        HttpRequestUtil.get(mContext, "order/fastSettlement", mContext.hashCode(), params, new JsonCallback<ResponseBean<ConfirmOrderInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ConfirmOrderInfoEntity> bean) {
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                if (bean.data != null) {
                    confirmOrderInfoEntity = bean.data;
                    /*有地址*/
                    if (confirmOrderInfoEntity.getAddress() != null) {
                        mTvNoSelAddress.setVisibility(View.GONE);
                        mTvNamePhone.setText(confirmOrderInfoEntity.getAddress().getUsername() +
                                "   " + confirmOrderInfoEntity.getAddress().getMobile());

                        mTvAddress.setText(confirmOrderInfoEntity.getAddress().getProvince() +
                                confirmOrderInfoEntity.getAddress().getCity() +
                                confirmOrderInfoEntity.getAddress().getArea() +
                                confirmOrderInfoEntity.getAddress().getAddress());
                        mAddressId = confirmOrderInfoEntity.getAddress().getId();
                    }

                    /*没地址*/
                    else {
                        mTvNoSelAddress.setVisibility(View.VISIBLE);
                    }
                    // Once set, real_money also unblocks the settle button.
                    real_money = confirmOrderInfoEntity.getReal_money();
                    mTvPayMoney.setText("¥" + real_money);
                    List<ConfirmOrderInfoEntity.ShopsBean> shops = confirmOrderInfoEntity.getShops();
                    // Only the first shop is read, and its first deliver option becomes
                    // deliver_type.
                    if (shops.size() > 0) {
                        shop_id = (shops.get(0).getShop_id());
                        message = shops.get(0).getMessAge();
                        if (shops.get(0).getDeliver().size() > 0) {
                            deliver_type = shops.get(0).getDeliver().get(0).getDeliver_type();
                        }
                    }
                    // The layout manager and adapter are rebuilt on every successful fetch, so a
                    // refetch after an address or coupon change replaces the list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    mTestAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order1, shops);
                    recyclerView.setAdapter(mTestAdapter);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ConfirmOrderInfoEntity>> response) {
                super.onError(response);
                // The server message is shown only when a parsed body exists; the ERROR state
                // exposes the reload action.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });

    }

    private void onSubmitOrder(String pass) {
        // order_info is a JSON array with one ShopMaiEntity: shop id, message, deliver type and
        // coupon id as a string, e.g. coupon 0 becomes "0".
        shopMaiEntitie = new ShopMaiEntity(shop_id, message, deliver_type, mUserCouponsId + "");
        List<ShopMaiEntity> list = new ArrayList<>();
        list.add(shopMaiEntitie);
        String json = new Gson().toJson(list);
        // The loading dialog stays open across order/fast and order/charge; the charge callbacks
        // or the failure paths here close it.
        showWaitLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("address_id", mAddressId);
        httpParams.put("pay_way", payway);
        httpParams.put("goods_id", goodId);
        httpParams.put("buy_num", buy_num);
        httpParams.put("sku_id", sku_id);
        httpParams.put("order_info", json);
        if ((share_uid != null) && (!share_uid.isEmpty()))
            httpParams.put("share_uid", share_uid);
        if ((type != null) && (!type.isEmpty()))
            httpParams.put("activity_goods_id", type);
        HttpRequestUtil.post(mContext, "order/fast", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<PayOrderIdEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<PayOrderIdEntity> bean) {
                if (bean.data != null) {
                    // The new order id and the password go straight to the charge step; event 14
                    // is posted right after the charge request is started, whatever its outcome.
                    getOrderPayParams(bean.data.getOrder_id(), pass);
                    EventBusUtils.sendEvent(new EventBusEvent(14));
                } else {
                    closeLoadingDialog();
                }
            }

            @Override
            public void onError(Response<ResponseBean<PayOrderIdEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


    /**
     * 请求支付参数
     */
    private void getOrderPayParams(String order_id, String password) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        httpParams.put("pay_way", payway);
        // A password is present only on the balance path through PayDialog.
        if (!password.isEmpty()) {
            httpParams.put("pay_password", password);
        }
        HttpRequestUtil.post(mContext, "order/charge", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<PayParamsEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<PayParamsEntity> bean) {
                closeLoadingDialog();
                if (bean.data == null) {
                    ToastUtil.show("获取支付参数失败");
                    // Without pay parameters the created order is left for the order list, opened
                    // with argument 0, and this screen closes.
                    MyOrderActivity.openActivity(mContext, 0);
                    finishCurrentAty(mContext);
                    return;
                }
                // mOrderId is stored here, before payment starts, so later events can query
                // order/payResult for this order.
                mOrderId = order_id;
                if (mCbWx.isChecked()) {
                    WxPayUtil.getInstance().requestOrder((Activity) mContext, bean.data);
                } else {
                    if (mCbAli.isChecked()) {
                        // Alipay gets the nested sign string, or "" when the sign object is
                        // missing.
                        AliPayUtil.getInstance().requestOrder((Activity) mContext, bean.data.getSign() == null ? "" : bean.data.getSign().getSign());
                    } else {
                        ToastUtil.show("支付成功");
                        EventBusUtils.sendEvent(new EventBusEvent(44));
                    }

                }
            }

            @Override
            public void onError(Response<ResponseBean<PayParamsEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


    /**
     * 快速购买去检测支付回调
     */
    private void checkPayResult() {
        showWaitLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", mOrderId);
        HttpRequestUtil.get(mContext, "order/payResult", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<ResultEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ResultEntity> bean) {
                closeLoadingDialog();
                ResultEntity resultEntity = bean.data;
                // is_pay 1 means paid. With an empty type, OrderOk2Activity opens. Otherwise a
                // groupon left_count of 0 opens OrderOk1Activity, and any other count opens
                // OrderOkActivity; e.g. type "5" with left_count 2 opens OrderOkActivity.
                if (resultEntity.getIs_pay() == 1) {
                    ToastUtil.show("订单支付成功");
                    // finishCurrentAty runs before the next screen starts; the start still goes
                    // ahead because finishing only schedules the close.
                    finishCurrentAty(mContext);
                    if (TextUtils.isEmpty(type)) {
                        Intent intent = new Intent(mContext, OrderOk2Activity.class);
                        intent.putExtra("data", resultEntity);
                        startNewAcitvity(intent);
                    } else if (resultEntity.getGroupon_info().getLeft_count() == 0) {
                        Intent intent = new Intent(mContext, OrderOk1Activity.class);
                        intent.putExtra("data", resultEntity);
                        startNewAcitvity(intent);
                    } else {
                        Intent intent = new Intent(mContext, OrderOkActivity.class);
                        intent.putExtra("data", resultEntity);
                        startNewAcitvity(intent);
                    }


                } else {
                    // An unpaid result shows a toast only and keeps this screen open.
                    ToastUtil.show("支付失败");

                }
            }

            @Override
            public void onError(Response<ResponseBean<ResultEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                // A failed query closes the screen after showing any server message.
                finishCurrentAty(mContext);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity gets no further
        // events.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onReload(View v, int p) {
        // A reload from the error view reruns the same fetch with the current field values.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 102 with data is read; the coupon id defaults to 0 when the extra is
        // absent, and it is kept for order_info at submit.
        if (resultCode == 102) {
            if (data != null) {
                mUserCouponsId = data.getIntExtra("usercouponid", 0);
                getData();
            }
        }
    }

}

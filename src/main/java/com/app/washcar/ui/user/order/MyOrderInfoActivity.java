/*
 * Shows the detail screen for one order. It reads an order id from the launching intent, fetches
 * the order from "order/" plus that id, fills the bound views and one inflated row per goods line,
 * then lets setType turn the order and group-buy statuses into a status label, visible rows and a
 * value in the type field. That type text is the state the click handler switches on, so the same
 * buttons pay, remind, confirm receipt, cancel, request an invoice or open evaluation depending on
 * what setType last stored. Payment runs through getOrderPayParams, and its outcome comes back as
 * EventBus events that lead to checkPayResult, which closes the screen on success. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.app.washcar.ui.user.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.BottomPayDialog;
import com.app.washcar.dialog.CancelOrderDialog;
import com.app.washcar.dialog.PayDialog;
import com.app.washcar.dialog.PtOkDialog;
import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.GoodsInfoEntity;
import com.app.washcar.entity.OrderInfoEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.widget.PersonLayout;
import com.caltezo.entity.PayParamsEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.AliPayUtil;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.WxPayUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 订单详情
public class MyOrderInfoActivity extends BaseActivity {
    @BindView(R.id.my_order_info_type)
    TextView myOrderInfoType;
    @BindView(R.id.my_order_info_shop)
    TextView myOrderInfoShop;
    @BindView(R.id.my_order_info_username)
    TextView myOrderInfoUsername;
    @BindView(R.id.my_order_info_mobile)
    TextView myOrderInfoMobile;
    @BindView(R.id.my_order_info_address)
    TextView myOrderInfoAddress;
    @BindView(R.id.my_order_info_shop_address)
    TextView myOrderInfoShopAddress;
    @BindView(R.id.my_order_info_item)
    LinearLayout myOrderInfoItem;
    @BindView(R.id.my_order_info_close_time)
    TextView myOrderInfoCloseTime;
    @BindView(R.id.my_order_info_cancel_order)
    Button myOrderInfoCancelOrder;
    @BindView(R.id.my_order_info_pay_order)
    Button myOrderInfoPayOrder;
    @BindView(R.id.countdownView)
    CountdownView mCountView;
    @BindView(R.id.my_order_info_time)
    TextView myOrderInfoTime;
    @BindView(R.id.my_order_info_close_time_img)
    ImageView myOrderInfoCloseTimeImg;
    @BindView(R.id.my_order_info_total_price)
    TextView myOrderInfoTotalPrice;
    @BindView(R.id.my_order_info_coupon_money)
    TextView myOrderInfoCouponMoney;
    @BindView(R.id.my_order_info_deliver_money)
    TextView myOrderInfoDeliverMoney;
    @BindView(R.id.my_order_info_real_money)
    TextView myOrderInfoRealMoney;
    @BindView(R.id.my_order_info_order_sno)
    TextView myOrderInfoOrderSno;
    @BindView(R.id.my_order_info_order_copy)
    TextView myOrderInfoOrderCopy;
    @BindView(R.id.my_order_info_close_time_click)
    LinearLayout myOrderInfoCloseTimeClick;
    @BindView(R.id.my_order_info_order_time)
    TextView myOrderInfoOrderTime;
    @BindView(R.id.my_order_info_order_jf)
    TextView myOrderInfoOrderJf;
    @BindView(R.id.my_order_info_order_msg)
    TextView myOrderInfoOrderMsg;
    /**
     * The text of this view also acts as a mode flag: setType writes "退单详情" into it when a refund
     * id exists, and onViewClicked compares against that text to choose between opening refund
     * details and starting a refund.
     */
    @BindView(R.id.my_order_info_order_refund)
    TextView myOrderInfoOrderRefund;
    /**
     * Detail rows 1 to 6 are shown or hidden per status by setType; rows 4 and 6 are only ever
     * hidden in this class, while rows 1, 2, 3 and 5 are switched on for the statuses that have
     * data for them.
     */
    @BindView(R.id.my_order_info_order_item1)
    LinearLayout myOrderInfoOrderItem1;
    @BindView(R.id.my_order_info_order_item2)
    LinearLayout myOrderInfoOrderItem2;
    @BindView(R.id.my_order_info_order_item3)
    LinearLayout myOrderInfoOrderItem3;
    @BindView(R.id.my_order_info_order_item4)
    LinearLayout myOrderInfoOrderItem4;
    @BindView(R.id.my_order_info_order_item5)
    LinearLayout myOrderInfoOrderItem5;
    @BindView(R.id.my_order_info_order_item6)
    LinearLayout myOrderInfoOrderItem6;
    @BindView(R.id.my_order_info_order_item1_t)
    TextView myOrderInfoOrderItem1T;
    @BindView(R.id.my_order_info_order_item2_t)
    TextView myOrderInfoOrderItem2T;
    @BindView(R.id.my_order_info_order_item3_t)
    TextView myOrderInfoOrderItem3T;
    @BindView(R.id.my_order_info_order_item5_t)
    TextView myOrderInfoOrderItem5T;
    @BindView(R.id.my_order_info_img)
    ImageView myOrderInfoImg;
    @BindView(R.id.my_order_info_expected_delivery_time)
    TextView myOrderInfoExpectedDeliveryTime;
    /**
     * Order id from the "orderid" int extra, 0 when the extra is absent; it forms the detail
     * request path and is sent as order_id in every other request, and checkPayResult is skipped
     * while it is 0.
     */
    int orderid;
    @BindView(R.id.tv_wuliu)
    LinearLayout tvWuliu;             //物流布局
    @BindView(R.id.tv_wuliu_sno)
    TextView tvWuliuSno;                 //快递单号
    @BindView(R.id.tv_wuliu_look)
    TextView tvWuliuLook;              //查看物流
    private int remain_time;
    /**
     * Payable amount as the server's string; it is shown with a ¥ prefix and handed unchanged to
     * the pay dialog, the refund screen and the invoice screen.
     */
    private String real_money;
    /**
     * Order serial number; it is what the copy action puts on the clipboard and is sent as "id1"
     * to the invoice screen.
     */
    private String order_sno;
    /**
     * Created on the first pay click and reused afterwards; its listener is attached only at
     * creation, so setOrderData is called before every show to refresh amount and id.
     */
    private BottomPayDialog mPayDialog;
    private OrderInfoEntity mBean;
    /**
     * Reasons offered by CancelOrderDialog; null until getData succeeds.
     */
    private List<OrderInfoEntity.CancelOrderReasonOptionBean> cancel_order_reason_option;
    /**
     * Null or an id of 0 marks an order that is not a group buy; that test decides whether the
     * group bar is shown and which half of setType runs.
     */
    private OrderInfoEntity.GrouponInfoBean groupon_info;
    @BindView(R.id.dialog_assemble_next_img)
    ImageView dialogAssembleNextImg;
    @BindView(R.id.dialog_assemble_next_person)
    PersonLayout dialogAssembleNextPerson;
    @BindView(R.id.dialog_assemble_next_t1)
    TextView dialogAssembleNextT1;
    @BindView(R.id.dialog_assemble_next_t2)
    TextView dialogAssembleNextT2;
    @BindView(R.id.dialog_assemble_next_t3)
    TextView dialogAssembleNextT3;
    /**
     * Goods lines of the order, null until getData succeeds; the invoice and evaluate flows read
     * it.
     */
    private List<OrderInfoEntity.OrderGoodsBean> order_goods;
    /**
     * A value above 0 makes setType switch the refund view to refund details, and that id is then
     * passed as a String to MyOrderInfoOtherActivity.
     */
    private int refund_id;  //售后的ID
    /**
     * Shop id turned into text in getData and sent as "id3" to the invoice screen.
     */
    private String shopId = "";       //商户id
    /**
     * Avatar URLs of group members whose is_master is not 1, collected in getData and handed to
     * PersonLayout.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Group-buy bar; getData hides it for non-group orders and for groups whose status is 2.
     */
    @BindView(R.id.dialog_assemble_next_bar)
    LinearLayout dialogAssembleNextBar;
    // 当前订单状态文字：待发货、待收货、待付款、评价、已取消
    private String type = "";
    /**
     * Read from the "type" extra and forwarded unchanged as "typeid" to the cancel and evaluate
     * screens and as the data of the event that cancelData posts.
     */
    String typeid;//跳转类型

    /**
     * The extras are read only while typeid is still null or empty, and getData must run after
     * that because it builds the request path from orderid.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Needed for onEventThread to receive payment and cancel events; the matching unregister
        // is in onDestroy.
        EventBusUtils.register(this);

        Intent intent = getIntent();
        if (typeid == null || typeid.equals("")) {
            orderid = intent.getIntExtra("orderid", 0);
            typeid = intent.getStringExtra("type");
        }

        setTitleTxt("订单详情");

        // Starts the single detail fetch; all views and the type state are filled from its
        // callback.
        getData();

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event handler runs against a destroyed screen.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread because every branch touches UI or finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Codes 1, 2 and 44 all lead to a server-side payment check; 44 is the code
            // getOrderPayParams posts after a balance payment.
            case 1:
            case 2:
            case 44:
                // Without an order id the payResult request would have nothing to check, so it is
                // skipped.
                if (orderid != 0) {
                    checkPayResult();
                }
                break;
            case 3:
                ToastUtil.show("支付失败");
                break;
            // Code 15 is what cancelData posts after a successful cancel, so any registered
            // instance of this screen closes when an order is cancelled.
            case 15:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order_info;
    }

    /**
     * Only clicks on the IDs listed in this annotation reach the method; the switch then acts on
     * the clicked view's ID.
     */
    @OnClick({R.id.tv_wuliu_look, 2131296564, R.id.my_order_info_order_refund, 2131297181, R.id.my_order_info_pay_order, 2131297184, R.id.my_order_info_order_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_info_cancel_order:
                // This button's role depends on type: for an unpaid order it opens the reason
                // dialog whose choice is posted by cancelData.
                if (type.equals("待付款")) {
                    CancelOrderDialog dialog = new CancelOrderDialog(mContext);
                    dialog.setData(cancel_order_reason_option);
                    dialog.setOnClick(s -> {
                        cancelData(s);
                    });
                    dialog.show();
                }

                // For an order awaiting receipt the same button requests an invoice; the goods are
                // flattened to "name,price;" pairs, so lines "Wax" at 10.00 and "Wash" at 20.00
                // become "Wax,10.00;Wash,20.00;".
                if (type.equals("待收货")) {//申请 开票，传准备好的数据过去
                    StringBuilder builder = new StringBuilder();
                    if (order_goods.size() > 0) {//直接循环[]数组里面 添加信息
                        for (int i = 0; i < order_goods.size(); i++) {//name,price;
                            builder.append(order_goods.get(i).getGoods_name() + "," + order_goods.get(i).getPrice() + ";");
                        }
                    }
                    // Extras map as id to the order id, id1 to the serial number, id2 to the
                    // payable amount, id3 to the shop id and bean to the flattened goods text, all
                    // as Strings.
                    ARouter.getInstance().build("/app/ApplyInvoicingActivity")
                            .withString("id", "" + orderid).withString("id1", "" + order_sno).withString("id2", "" + real_money)
                            .withString("id3", shopId).withString("bean", builder.toString()).navigation();
                }
                break;
            case R.id.my_order_info_order_copy: //复制
                // Copies order_sno as plain text, which is the number shown in
                // myOrderInfoOrderSno.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", order_sno));
                ToastUtil.show("成功复制");
                break;
            case R.id.my_order_info_order_refund://取消订单
                // setType writes this text only when refund_id is above 0, so in that case the
                // click opens the existing refund instead of starting a new one.
                if (myOrderInfoOrderRefund.getText().toString().equals("退单详情")) {
                    Intent intent = new Intent(mContext, MyOrderInfoOtherActivity.class);
                    intent.putExtra("orderid", "" + refund_id);
                    startActivity(intent);
                } else {
                    // 退款
                    if (type.equals("待发货")) {  //不发商品了
                        // Before shipment the refund request goes to CancelOrderActivity with type
                        // "1"; the confirm action of this dialog builds that intent with amount,
                        // order id and typeid.
                        TipsDialog dialog = new TipsDialog(this);
                        dialog.setOnClick(() -> {
                            Intent intent4 = new Intent(mContext, CancelOrderActivity.class);
                            intent4.putExtra("money", real_money);
                            intent4.putExtra("orderid", "" + orderid);
                            intent4.putExtra("typeid", typeid);
                            intent4.putExtra("type", "1");//待发货退款
                            startNewAcitvity(intent4);

                        });
                        dialog.setContent("是否取消订单？");
                    }

                    // After shipment the same screen is used with type "2"; amount, order id and
                    // typeid are passed the same way.
                    if (type.equals("待收货")) { //购买的商品由于某些原因不要了
                        TipsDialog dialog = new TipsDialog(this);
                        dialog.setOnClick(() -> {

                            Intent intent4 = new Intent(mContext, CancelOrderActivity.class);
                            intent4.putExtra("money", real_money);
                            intent4.putExtra("orderid", "" + orderid);
                            intent4.putExtra("typeid", typeid);
                            intent4.putExtra("type", "2");//待收货退款
                            startNewAcitvity(intent4);

                        });
                        dialog.setContent("是否取消订单？");
                    }


                }
                break;
            case R.id.my_order_info_pay_order:

                // Each branch returns, so only the first type that matches acts; types with no
                // branch, such as an empty type, fall through to break.
                if (type.equals("待发货")) {//提醒发货
                    upData();
                    return;
                }

                if (type.equals("待收货")) {  //钱到账了，我收到货了
                    sureData();
                    return;
                }

                if (type.equals("待付款")) {
                    // The listener maps position 1 to "wxpay", 2 to "alipay" and any other
                    // position to balance payment, which first asks for a password.
                    if (mPayDialog == null) {
                        mPayDialog = new BottomPayDialog(mContext);
                        mPayDialog.setmOnPayEventListener((position, str) -> {
                            if (position == 1) {
                                getOrderPayParams("wxpay", "");
                            } else if (position == 2) {
                                getOrderPayParams("alipay", "");
                            } else {  //余额
                                // PayDialog returns the entered password, which getOrderPayParams
                                // sends as pay_password with the "balance" pay way.
                                PayDialog dialog = new PayDialog(mContext);
                                dialog.setOnClick(s -> {
                                    getOrderPayParams("balance", s);
                                });
                                dialog.show();
                            }

                        });
                    }

                    mPayDialog.setOrderData(real_money, "" + orderid);
                    mPayDialog.show();
                    return;
                }

                // A single goods line opens EvaluateOrderActivity with that line's image; any
                // other count, including an empty list, opens EvsluateListActivity with only the
                // order id.
                if (type.equals("评价")) {
                    if (order_goods != null){
                        if (order_goods.size() == 1){
                            OrderInfoEntity.OrderGoodsBean bean = order_goods.get(0);
                            Intent intent = new Intent(mContext, EvaluateOrderActivity.class);
                            intent.putExtra("orderid", "" + orderid);
                            intent.putExtra("typeid", typeid);
                            intent.putExtra("img", bean.getImage());
                            startNewAcitvity(intent);
                        }else {
                            Intent intent = new Intent(mContext, EvsluateListActivity.class);
                            intent.putExtra("orderid", "" + orderid);
                            startActivity(intent);
                        }

                    }
                    return;
                }

                // A cancelled order leaves the pay button with nothing to do.
                if (type.equals("已取消")) {//再次购买
                    return;
                }
                break;
            case R.id.tv_wuliu_look:
                // The order id goes in as an int extra here, unlike the String extras used for the
                // other screens.
                Intent intent = new Intent(mContext,WuLiuActivity.class);
                intent.putExtra("orderid",orderid);
                startNewAcitvity(intent);
                break;
        }
    }

    /**
     * Posts the chosen reason as content; on success it posts event 15 carrying typeid and closes
     * this screen, and on failure it shows the server message if there is a body.
     */
    private void cancelData(String s) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        params.put("content", s);
        HttpRequestUtil.post(mContext, "order/cancel", mContext.hashCode(),
                params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> data) {
                        closeLoadingDialog();
                        ToastUtil.show(data.msg);
                        EventBusEvent<Object> event = new EventBusEvent<>(15);
                        event.setData(typeid);
                        EventBusUtils.sendEvent(event);
                        finish();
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

    /**
     * Posts a shipping reminder for the order; the screen stays open and only the server message
     * is shown either way.
     */
    private void upData() {
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        HttpRequestUtil.post(mContext, "order/remind", mContext.hashCode(),
                params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> data) {
                        ToastUtil.show(data.msg);
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Confirms receipt of the order and closes the screen on success; on failure the screen stays
     * open and the server message, if any, is shown.
     */
    private void sureData() {
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        HttpRequestUtil.post(mContext, "order/confirm", mContext.hashCode(),
                params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> data) {
                        ToastUtil.show(data.msg);
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Fetches the order by id and fills every section: address, shop, amounts, detail rows, goods
     * rows and the group-buy bar, then hands the order to setType last.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "order/" + orderid, mContext.hashCode(),
                params, new JsonCallback<ResponseBean<OrderInfoEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<OrderInfoEntity> data) {
                        OrderInfoEntity data1 = data.data;
                        mBean = data1;

                        // Address, shop and order_goods are read without null checks, so the
                        // response must include them for the screen to fill.
                        remain_time = data1.getRemain_time();
                        myOrderInfoUsername.setText(data1.getAddress().getUsername());
                        myOrderInfoMobile.setText(data1.getAddress().getMobile());
                        myOrderInfoAddress.setText(data1.getAddress().getAddress());

                        order_sno = data1.getOrder_sno();
                        myOrderInfoOrderSno.setText(order_sno);
                        String order_time = data1.getOrder_time();//下单时间
                        String express_number = data1.getExpress_number();
                        tvWuliuSno.setText(express_number);
                        GoodsInfoEntity.ShopBean shop = data1.getShop();
                        // Kept as text because it is only forwarded as the invoice screen's "id3"
                        // extra.
                        shopId = shop.getId() + "";
                        String name = shop.getName();
                        myOrderInfoTime.setText(order_time);
                        myOrderInfoShop.setText(name);
                        myOrderInfoOrderTime.setText(data1.getOrder_time());
                        // Money values are shown as received, with a ¥ prefix: a total of "30.00"
                        // displays as "¥30.00".
                        myOrderInfoTotalPrice.setText("¥" + data1.getTotal_price());
                        myOrderInfoCouponMoney.setText("¥" + data1.getCoupon_money());
                        myOrderInfoDeliverMoney.setText("¥" + data1.getDeliver_money());
                        real_money = data1.getReal_money();
                        myOrderInfoRealMoney.setText("¥" + real_money);
                        myOrderInfoOrderJf.setText("¥" + data1.getDeduction_point());
                        myOrderInfoOrderMsg.setText(data1.getMessage());
                        // Detail rows read paid amount, pay time, express number and close time;
                        // setType decides which of these rows are visible.
                        myOrderInfoOrderItem1T.setText("¥" + real_money);
                        myOrderInfoOrderItem2T.setText(data1.getPay_time());
                        myOrderInfoOrderItem3T.setText(data1.getExpress_number());
                        myOrderInfoOrderItem5T.setText(data1.getClose_time());

                        // One row per goods line is inflated and appended to myOrderInfoItem; a
                        // line priced "15.00" with quantity 2 shows "￥15.00" and "x2".
                        order_goods = data1.getOrder_goods();
                        for (int i = 0; i < order_goods.size(); i++) {
                            OrderInfoEntity.OrderGoodsBean bean = order_goods.get(i);
                            String goods_name = bean.getGoods_name();
                            String image = bean.getImage();
                            String price = bean.getPrice();
                            int quantity = bean.getQuantity();
                            // Inflated without a parent and then added to the container, so the
                            // row takes its layout params from the container.
                            View inflate = getLayoutInflater().inflate(R.layout.my_order_info_item, null);
                            ImageView imageView = inflate.findViewById(R.id.my_order_info_item_image);
                            TextView textView = inflate.findViewById(R.id.my_order_info_item_goods_name);
                            TextView textView1 = inflate.findViewById(R.id.my_order_info_item_price);
                            TextView textView2 = inflate.findViewById(R.id.my_order_info_item_quantity);
                            textView.setText(goods_name);
                            textView1.setText("￥" + price);
                            textView2.setText("x" + quantity);
                            GlideImageUtil.loadCenterCropImage(mContext, image, imageView);
                            myOrderInfoItem.addView(inflate);
                        }

                        cancel_order_reason_option = data1.getCancel_order_reason_option();
                        groupon_info = data1.getGroupon_info();

                        // An order without group data has its bar hidden and is treated as a
                        // normal order by setType.
                        if (groupon_info == null || groupon_info.getId() == 0) {  //没有数据
                            dialogAssembleNextBar.setVisibility(View.GONE);
                        } else {
                            dialogAssembleNextBar.setVisibility(View.VISIBLE); //有数据
//        狀態(0進行中、1已成功、2已失敗、3已取消)
                            int id = groupon_info.getId();
                            int status = groupon_info.getStatus();
                            if (status == 2) {  //已失败
                                dialogAssembleNextBar.setVisibility(View.GONE);
                            } else {
                                // The lambda captures status at load time: an open group opens
                                // GoodDetailActivity with the goods id and the order's share info,
                                // and any other status shows PtOkDialog with the group data.
                                dialogAssembleNextT3.setOnClickListener(v -> {
                                    if (status == 0) {//正在拼单  邀请好友拼单    拼单详情  加弹框

                                        OrderInfoEntity.ShareInfoBean share_info = data1.getShare_info();

                                        GoodDetailActivity.openActivity(mContext, groupon_info.getGoods_id(), share_info);
                                    } else {//拼单项目
                                        PtOkDialog dialog = new PtOkDialog(mContext);
                                        dialog.setDataList(groupon_info);
                                        dialog.show();
                                    }

                                });

                                OrderInfoEntity.GrouponInfoBean.UserBean user = groupon_info.getUser();
                                String username = user.getUsername();
                                String avatar = user.getAvatar();
                                int left_count = groupon_info.getLeft_count();
                                GlideImageUtil.loadCircleImage(mContext, avatar, dialogAssembleNextImg);
                                List<OrderInfoEntity.GrouponInfoBean.ParticipateUserBean> participate_user = groupon_info.getParticipate_user();
                                // An open group shows how many people are missing, so left_count 2
                                // gives "还差2人，..."; otherwise the bar shows the total member
                                // count, for example "共3人" for three members.
                                if (status == 0) {  //正在拼单
                                    dialogAssembleNextT3.setText("邀请好友拼单");
                                    dialogAssembleNextT2.setText("还差" + left_count + "人， 赶快邀请好友来拼单吧");
                                } else {
                                    dialogAssembleNextT3.setText("拼团详情");
                                    dialogAssembleNextT2.setText("共" + participate_user.size() + "人");
                                }

                                // The loop skips the member whose is_master is 1, so members
                                // [master, A, B] put only A's and B's avatars into strings.
                                for (int i = 0; i < participate_user.size(); i++) {
                                    OrderInfoEntity.GrouponInfoBean.ParticipateUserBean bean = participate_user.get(i);
                                    int is_master = bean.getIs_master();

                                    if (is_master != 1) {
                                        String avatar1 = bean.getAvatar();
                                        strings.add(avatar1);
                                    }

                                }

                                dialogAssembleNextPerson.setData(strings);
                            }

                        }
                        // Runs after groupon_info is assigned above, because setType picks its
                        // branch from that field.
                        setType(data1);

                    }

                    @Override
                    public void onError(Response<ResponseBean<OrderInfoEntity>> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Maps statuses to the label, image, button texts, visible rows and the type value used by
     * onViewClicked; group data, when present, decides first, and order status then decides within
     * a successful group.
     */
    private void setType(OrderInfoEntity data1) {
        refund_id = data1.getRefund_id();
        // Without group data, is_comment is checked before status, so a reviewed order shows as
        // completed whatever its status and leaves type unchanged.
        if (groupon_info == null || groupon_info.getId() == 0) {
            int status = data1.getStatus();
            int is_comment = data1.getIs_comment();

            if (is_comment == 1) {  //评价过了

                myOrderInfoType.setText("已完成");

                myOrderInfoPayOrder.setVisibility(View.GONE);
                myOrderInfoCancelOrder.setVisibility(View.GONE);
                myOrderInfoCloseTime.setVisibility(View.GONE);
                myOrderInfoImg.setImageResource(R.mipmap.order_5);
                myOrderInfoImg.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem5.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem4.setVisibility(View.GONE);
                myOrderInfoOrderItem6.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.VISIBLE);//物流
            } else if (status == 0) {
                myOrderInfoType.setText("等待发货");
                myOrderInfoCancelOrder.setVisibility(View.GONE);
                myOrderInfoPayOrder.setText("提醒发货");
                type = "待发货";
                myOrderInfoImg.setImageResource(R.mipmap.order_2);
                myOrderInfoImg.setVisibility(View.VISIBLE);

                myOrderInfoOrderItem1.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem2.setVisibility(View.VISIBLE);

                myOrderInfoOrderRefund.setVisibility(View.VISIBLE);

                if (refund_id > 0) {//退单编号
                    myOrderInfoOrderRefund.setText("退单详情");
                }

            } else if (status == 1) {

                myOrderInfoImg.setImageResource(R.mipmap.order_4);
                myOrderInfoImg.setVisibility(View.VISIBLE);
                tvWuliu.setVisibility(View.VISIBLE);//物流
                //退款在这里
                myOrderInfoOrderRefund.setVisibility(View.VISIBLE);
                if (refund_id > 0) {//退单编号
                    myOrderInfoOrderRefund.setText("退单详情");
                }

                myOrderInfoOrderItem1.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem2.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem3.setVisibility(View.VISIBLE);

                myOrderInfoType.setText("待收货");
                myOrderInfoPayOrder.setText("确认收货");

                myOrderInfoCancelOrder.setVisibility(View.GONE);
                type = "待收货";
            } else if (status == 2) {
                myOrderInfoType.setText("交易完成");
                myOrderInfoPayOrder.setText("评价商品");
                myOrderInfoCancelOrder.setVisibility(View.GONE);
                myOrderInfoOrderRefund.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.VISIBLE);//物流
                myOrderInfoImg.setImageResource(R.mipmap.order_3);
                myOrderInfoImg.setVisibility(View.VISIBLE);
                type = "评价";
            } else if (status == -2) {
                myOrderInfoType.setText("待付款");
                myOrderInfoCancelOrder.setText("取消订单");
                myOrderInfoPayOrder.setText("立即支付");
                myOrderInfoOrderCopy.setVisibility(View.GONE);
                myOrderInfoImg.setImageResource(R.mipmap.order_1);
                myOrderInfoImg.setVisibility(View.VISIBLE);

                type = "待付款";
                mCountView.setVisibility(View.GONE);
            } else {
                myOrderInfoType.setText("已关闭");
                myOrderInfoImg.setImageResource(R.mipmap.aftersale_icon_failure);
                myOrderInfoCancelOrder.setVisibility(View.INVISIBLE);
                myOrderInfoPayOrder.setVisibility(View.GONE);
                myOrderInfoPayOrder.setText("再次购买");
                myOrderInfoOrderItem6.setVisibility(View.GONE);
                type = "已取消";
                myOrderInfoCloseTime.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);

                myOrderInfoOrderRefund.setVisibility(View.VISIBLE);
                if (refund_id > 0) {//退单编号
                    myOrderInfoOrderRefund.setText("退单详情");
                }


            }
        } else {
            // A group that is still open is handled like a paid order awaiting shipment, with the
            // same reminder and refund behaviour.
            int status = groupon_info.getStatus();
//        狀態(0進行中、1已成功、2已失敗、3已取消)
            if (status == 0) {  //拼单中
                myOrderInfoType.setText("拼单中");
                myOrderInfoCancelOrder.setVisibility(View.GONE);
                myOrderInfoPayOrder.setText("提醒发货");
                type = "待发货";
                myOrderInfoImg.setImageResource(R.mipmap.pd_2);
                myOrderInfoImg.setVisibility(View.VISIBLE);

                myOrderInfoOrderItem1.setVisibility(View.VISIBLE);
                myOrderInfoOrderItem2.setVisibility(View.VISIBLE);

                myOrderInfoOrderRefund.setVisibility(View.VISIBLE);

                if (refund_id > 0) {//退单编号
                    myOrderInfoOrderRefund.setText("退单详情");
                }


            } else if (status == 1) { //拼单成功
                myOrderInfoImg.setImageResource(R.mipmap.pd_1);
                myOrderInfoImg.setVisibility(View.VISIBLE);

                int status1 = data1.getStatus();
                int is_comment = data1.getIs_comment();//评价

                int refund_status = data1.getRefund_status();

                if (is_comment == 1) {  //评价过了
                    myOrderInfoType.setText("拼单成功,已完成");
                    myOrderInfoPayOrder.setVisibility(View.GONE);
                    myOrderInfoCancelOrder.setVisibility(View.GONE);
                    myOrderInfoCloseTime.setVisibility(View.GONE);

                    myOrderInfoOrderItem5.setVisibility(View.VISIBLE);
                    myOrderInfoOrderItem4.setVisibility(View.GONE);
                    myOrderInfoOrderItem6.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);//物流
                } else if (status1 == 0) {
                    myOrderInfoType.setText("拼单成功,等待发货");
                    myOrderInfoCancelOrder.setVisibility(View.GONE);
                    myOrderInfoPayOrder.setText("提醒发货");
                    type = "待发货";
                    myOrderInfoOrderItem1.setVisibility(View.VISIBLE);
                    myOrderInfoOrderItem2.setVisibility(View.VISIBLE);

                    myOrderInfoOrderRefund.setVisibility(View.VISIBLE);

                    if (refund_id > 0) {//退单编号
                        myOrderInfoOrderRefund.setText("退单详情");
                    }
                } else if (status1 == 1) {
                    myOrderInfoType.setText("拼单成功,待收货");
                    myOrderInfoPayOrder.setText("确认收货");
                    // Only here does the cancel button become visible as "申请开票", which the type
                    // "待收货" routes to the invoice flow.
                    myOrderInfoCancelOrder.setText("申请开票");
                    myOrderInfoCancelOrder.setVisibility(View.VISIBLE);
                    type = "待收货";

                    myOrderInfoOrderItem1.setVisibility(View.VISIBLE);
                    myOrderInfoOrderItem2.setVisibility(View.VISIBLE);
                    myOrderInfoOrderItem3.setVisibility(View.VISIBLE);
                    myOrderInfoOrderRefund.setVisibility(View.VISIBLE);
                    tvWuliu.setVisibility(View.VISIBLE);//物流

                    if (refund_id > 0) {//退单编号
                        myOrderInfoOrderRefund.setText("退单详情");
                    }
                } else if (status1 == 2){
                    myOrderInfoType.setText("拼单成功,交易完成");
                    myOrderInfoPayOrder.setText("评价商品");
                    myOrderInfoCancelOrder.setVisibility(View.GONE);
                    myOrderInfoOrderRefund.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);//物流
                    type = "评价";
                }else if (status1 == -2) {
                    myOrderInfoType.setText("拼单成功,待付款");
                    myOrderInfoCancelOrder.setText("取消订单");
                    myOrderInfoPayOrder.setText("立即支付");
                    type = "待付款";
                    myOrderInfoOrderCopy.setVisibility(View.GONE);
                    mCountView.setVisibility(View.GONE);
                } else {
                    myOrderInfoType.setText("拼单成功,已取消");
                    myOrderInfoCancelOrder.setVisibility(View.INVISIBLE);
                    myOrderInfoPayOrder.setVisibility(View.GONE);
                    myOrderInfoPayOrder.setText("再次购买");
                    type = "已取消";
                    myOrderInfoCloseTime.setVisibility(View.GONE);
                }

            } else {  //拼单失败
                myOrderInfoImg.setImageResource(R.mipmap.pd_3);
                myOrderInfoImg.setVisibility(View.VISIBLE);
                myOrderInfoType.setText("拼单失败");
                myOrderInfoCloseTime.setText("已超过付款时间，人数未满");
                myOrderInfoOrderItem6.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 微信支付 支付宝支付 余额支付
     */
    private void getOrderPayParams(final String payway, String password) {
        // Requests payment data for the chosen pay way and hands it to the matching payment
        // utility; for balance the server performs the payment, so success is reported directly.
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        params.put("pay_way", payway);
        // Only balance payment passes a password; wxpay and alipay pass an empty string, so no
        // pay_password is sent for them.
        if (!password.isEmpty()) {
            params.put("pay_password", password);
        }

        HttpRequestUtil.post(mContext, "order/charge", mContext.hashCode(),
                params, new JsonCallback<ResponseBean<PayParamsEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<PayParamsEntity> data) {
                        closeLoadingDialog();
                        // Without payment data the user is sent to MyOrderActivity with 0 and this
                        // screen is closed.
                        if (data.data == null) {
                            ToastUtil.show("获取支付参数失败");
                            MyOrderActivity.openActivity(mContext, 0);
                            finishCurrentAty(mContext);
                            return;
                        }

                        if (payway.equals("wxpay")) { //微信
                            WxPayUtil.getInstance().requestOrder((Activity) mContext, data.data);
                        } else if (payway.equals("alipay")) {//支付宝
                            // A missing sign object is turned into an empty string, so AliPayUtil
                            // is always given a non-null value.
                            String sign = data.data.getSign() == null ? "" : data.data.getSign().getSign();
                            AliPayUtil.getInstance().requestOrder((Activity) mContext, sign);
                        } else {  //余额支付
                            ToastUtil.show("支付成功");
                            // Posting 44 makes onEventThread call checkPayResult, so a balance
                            // payment is also confirmed with the server before the screen closes.
                            EventBusUtils.sendEvent(new EventBusEvent<>(44));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<PayParamsEntity>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }

                        // Any request failure closes the screen after showing the server message.
                        finishCurrentAty(mContext);
                    }
                });
    }

    /**
     * 检测支付结果
     */
    private void checkPayResult() {
        // Asks the server whether the order is paid; on success it posts event 4 and closes the
        // screen, while on error the screen stays open and only the message is shown.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        HttpRequestUtil.get(mContext, "order/payResult", mContext.hashCode(),
                params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> data) {
                        closeLoadingDialog();
                        ToastUtil.show("订单支付成功");
                        EventBusUtils.sendEvent(new EventBusEvent<>(4));
                        finishCurrentAty(mContext);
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
}

/*
 * Shows the user's orders for one status tab, fetched page by page from the "order" endpoint into
 * a swipe-to-refresh RecyclerView with load-more paging. The int type, read from the fragment
 * arguments, picks the status filter and decides which broadcast events refresh the list. Clicks
 * on an item's child views are routed by view id and, for the two action buttons, by their current
 * label text to cancel, remind, confirm, review, re-buy, refund or payment flows, each either a
 * network call or a new activity. A payment starts in getOrderPayParams; the result comes back as
 * an EventBus event whose code leads to checkPayResult, which uses the order_id field stored when
 * the pay button was tapped. The page field is shared state: onRefresh sets it to 1,
 * onLoadMoreRequested increments it, and getData's callbacks read it to choose between replacing
 * and appending.
 */
package com.app.washcar.ui.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.washcar.R;
import com.app.washcar.adapter.MyOrderFragmentAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.dialog.BottomPayDialog;
import com.app.washcar.dialog.CancelOrderDialog;
import com.app.washcar.dialog.PayDialog;
import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.OrderInfoEntity;
import com.app.washcar.entity.OrderListEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.entity.PayParamsEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.AliPayUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.WxPayUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyOrderFragmentAdapter mTestAdapter;
    /**
     * Initial backing list handed to the adapter; later pages go through the adapter's setNewData
     * and addData rather than through this field.
     */
    private ArrayList<OrderListEntity.ListBean> mDataLists = new ArrayList();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    Unbinder unbinder;
    @BindView(R.id.loadDataView)
    LoadDataLayout mLoadDataView;

    /**
     * One-based page index sent to the server. Refresh and confirm reset it to 1, load-more
     * increments it, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Status tab index that getData maps to a status filter. For example, type 2 sends status "0",
     * and any value outside 0 to 3 sends "7".
     */
    private int type;
    private int pos;
    /**
     * Created once on the first pay tap and reused. Its listener reads the order_id field when a
     * pay way is chosen, so it always pays for the order tapped most recently.
     */
    private BottomPayDialog mPayDialog;
    /**
     * Last order picked for payment or re-apply. The pay listener, the tips dialog callback and
     * checkPayResult all read it later, so a newer tap overwrites the target of any pending flow.
     */
    private int order_id;

    @Override
    protected void initView(View inflate) {
        // With no arguments the current field value is kept, which is 0 unless set directly.
        type = getArguments() == null ? type : getArguments().getInt("type");
        // Paired with the unregister in onDestroy; events arrive in onEventThread.
        EventBusUtils.register(this);
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager1);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        mTestAdapter = new MyOrderFragmentAdapter(R.layout.item_myorderfragment, mDataLists);
        // Binding the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mTestAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The item is read from the adapter's current data, so it reflects the latest replace
            // or append.
            OrderListEntity.ListBean itemData = mTestAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.item_myorderfragment_btn_cancel:
                    // The clicked view carries this id itself, so findViewById returns that same
                    // view and its label can be read.
                    TextView cancel = view.findViewById(R.id.item_myorderfragment_btn_cancel);
                    String s = cancel.getText().toString();

                    // Only this exact label opens the cancel dialog; with any other label the
                    // button does nothing here.
                    if (s.equals("\u53d6\u6d88\u8ba2\u5355")) {

                        List<OrderListEntity.ListBean.CancelOrderReasonOptionBean> cancel_order_reason_option = itemData.getCancel_order_reason_option();

                        ArrayList<OrderInfoEntity.CancelOrderReasonOptionBean> list = new ArrayList<>();

                        // Copies each reason's content into an OrderInfoEntity bean, keeping the
                        // order, because CancelOrderDialog takes that type. Three reasons give
                        // three beans.
                        for (int i = 0; i < cancel_order_reason_option.size(); i++) {

                            OrderListEntity.ListBean.CancelOrderReasonOptionBean cancelOrderReasonOptionBean = cancel_order_reason_option.get(i);

                            list.add(new OrderInfoEntity.CancelOrderReasonOptionBean(cancelOrderReasonOptionBean.getContent()));

                        }


                        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(mContext);
                        cancelOrderDialog.setData(list);
                        cancelOrderDialog.setOnClick(reason -> {

                            // The chosen reason is sent as the cancel content, with the int order
                            // id turned into a String.
                            cancelData("" + itemData.getOrder_id(), reason);

                        });
                        cancelOrderDialog.show();
                    }


                    break;

                case R.id.item_myorderfragment_btn1:

                    // The order id is passed as an int extra under "orderid".
                    Intent intent = new Intent(mContext, WuLiuActivity.class);
                    intent.putExtra("orderid", itemData.getOrder_id());
                    startActivity(intent);
                    break;

                case R.id.item_myorderfragment_item:
                    pos = position;
                    // The detail screen gets orderid as an int but type as a String.
                    Intent intent1 = new Intent(mContext, MyOrderInfoActivity.class);
                    intent1.putExtra("orderid", itemData.getOrder_id());
                    intent1.putExtra("type", type + "");
                    startActivity(intent1);
                    break;

                case R.id.item_myorderfragment_btn:
                    TextView tvBtn = view.findViewById(R.id.item_myorderfragment_btn);
                    String text = tvBtn.getText().toString();
                    // The button's behaviour depends only on the label text the adapter set,
                    // compared exactly. Any change to those labels must be matched in these
                    // comparisons.
                    if (text.equals("\u63d0\u9192\u53d1\u8d27")) {
                        upData(itemData.getOrder_id() + "");

                    } else if (text.equals("\u9080\u8bf7\u597d\u53cb\u62fc\u5355")) {
                        // Opens the goods page for the group-buy goods id together with the share
                        // info.
                        OrderInfoEntity.GrouponInfoBean groupon_info = itemData.getGroupon_info();
                        OrderInfoEntity.ShareInfoBean share_info = itemData.getShare_info();
                        GoodDetailActivity.openActivity(mContext, groupon_info.getGoods_id(), share_info);

                    } else if (text.equals("\u518d\u6b21\u8d2d\u4e70")) {
                        OrderInfoEntity.GrouponInfoBean groupon_info = itemData.getGroupon_info();
                        GoodDetailActivity.openActivity(mContext, groupon_info.getGoods_id());

                    } else if (text.equals("\u786e\u8ba4\u6536\u8d27")) {
                        sureData(itemData.getOrder_id() + "");

                    } else if (text.equals("\u9000\u5355\u8be6\u60c5")) {


                        Intent intent2 = new Intent(mContext, MyOrderInfoOtherActivity.class);
                        // The refund id, not the order id, is sent under "orderid", as a String.
                        intent2.putExtra("orderid", itemData.getRefund_id() + "");
                        startActivity(intent2);


                    } else if (text.equals("\u7acb\u5373\u652f\u4ed8")) {

                        String real_money = itemData.getReal_money();

                        // Stored in the field rather than a local because the reused dialog
                        // listener was built during an earlier tap and reads the field.
                        order_id = itemData.getOrder_id();
                        //支付
                        if (mPayDialog == null) {
                            mPayDialog = new BottomPayDialog(mContext);
                            // Pay ways 1 and 2 request parameters with an empty password. Any
                            // other value first asks for a password through PayDialog and then
                            // requests with "balance".
                            mPayDialog.setmOnPayEventListener((payWay, payInfo) -> {
                                if (payWay == 1) {//微信
                                    getOrderPayParams("wxpay", order_id + "","");
                                } else if (payWay == 2) {//支付宝
                                    getOrderPayParams("alipay", order_id + "","");
                                } else {
                                    PayDialog payPasswordDialog = new PayDialog(mContext);
                                    payPasswordDialog.setOnClick(payPassword -> {
                                        getOrderPayParams("balance", order_id + "",payPassword);
                                    });
                                    payPasswordDialog.show();
                                }
                            });
                        }
                        // Each tap refreshes the shared dialog with this order's amount and id
                        // before showing it.
                        mPayDialog.setOrderData(real_money, order_id + "");
                        mPayDialog.show();

                    } else if (text.equals("\u8bc4\u4ef7")) {

                        // Fetches the order detail first, because the number of goods decides
                        // which review screen opens.
                        getData(itemData.getOrder_id() + "");


                    } else if (text.equals("\u518d\u6b21\u7533\u8bf7")) {

                        String  money = itemData.getReal_money();
                        // The amount is captured as a local, while the order id goes into the
                        // field that the confirm callback reads.
                        order_id = itemData.getOrder_id();

                        TipsDialog tipsDialog = new TipsDialog(getActivity());

                        tipsDialog.setOnClick(() -> {

                            // On confirm, money, order id and tab type are all passed as String
                            // extras.
                            Intent cancelOrderActivity = new Intent(mContext, CancelOrderActivity.class);
                            cancelOrderActivity.putExtra("money",money);
                            cancelOrderActivity.putExtra("orderid",order_id+"");
                            cancelOrderActivity.putExtra("typeid",type+"");
                            startActivity(cancelOrderActivity);

                        });
                        tipsDialog.setContent("\u662f\u5426\u53d6\u6d88\u8ba2\u5355\uff1f");

                    } else if (text.equals("\u9000\u6b3e\u8be6\u60c5")) {
                        Intent intent2 = new Intent(mContext, MyOrderInfoOtherActivity.class);
                        intent2.putExtra("orderid", itemData.getRefund_id() + "");
                        startActivity(intent2);
                    }
                    break;
            }
        });

        // A reload from the error or empty view shows the loading state and restarts from page 1.
        mLoadDataView.setOnReloadListener((reloadView, index) -> {
            mLoadDataView.setStatus(LoadDataLayout.LOADING);
            onRefresh();
        });
        mLoadDataView.setEmptyImage(R.mipmap.dingdan_empty);
        mLoadDataView.setEmptyText("\u6682\u65e0\u8ba2\u5355\u4fe1\u606f");
        // First load, with page still at 1.
        getData();
    }

    /**
     * Posts order_id and pay_way to order/charge. For wxpay, the whole response data goes to
     * WxPayUtil. For alipay, only the nested sign string goes to AliPayUtil, or "" when there is
     * none. For balance, the response is taken as a completed payment and event 44 is posted,
     * which onEventThread turns into checkPayResult. Null data or any error sends the user to
     * MyOrderActivity at tab 0 and finishes the host activity.
     */
    private void getOrderPayParams(String payway, String orderId,String payPassword) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("pay_way", payway);  //wxpay微信   alipay支付宝  balance余额
        // Callers pass "" for wxpay and alipay, so only balance payments send pay_password; the
        // value must not be null.
        if(!payPassword.isEmpty()){
            params.put("pay_password", payPassword);
        }

        HttpRequestUtil.post(mContext, "order/charge", mContext.hashCode(), params, new JsonCallback<ResponseBean<PayParamsEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<PayParamsEntity> responseBean) {
                closeLoadingDialog();
                if (null == responseBean.data) {
                    ToastUtil.show("\u83b7\u53d6\u652f\u4ed8\u53c2\u6570\u5931\u8d25");
                    MyOrderActivity.openActivity(mContext, 0);
                    getActivity().finish();
                    return;
                }

                if (payway.equals("wxpay")) {
                    WxPayUtil.getInstance().requestOrder((Activity) mContext, responseBean.data);
                } else if (payway.equals("alipay")) {
                    // The sign string is read from the nested sign object, and an empty string
                    // goes to AliPayUtil when that object is absent.
                    AliPayUtil.getInstance().requestOrder((Activity) mContext, null == responseBean.data.getSign() ? "" : responseBean.data.getSign().getSign());
                } else {
                    ToastUtil.show("\u652f\u4ed8\u6210\u529f");
                    // Code 44 reaches this fragment's own subscriber, so a balance payment is
                    // confirmed through checkPayResult like the other pay ways.
                    EventBusUtils.sendEvent(new EventBusEvent(44));
                }
            }

            @Override
            public void onError(Response<ResponseBean<PayParamsEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }
                MyOrderActivity.openActivity(mContext, 0);
                getActivity().finish();
            }
        });
    }

    /**
     * Asks order/payResult about the order_id field, so it depends on the pay button having set
     * that field. On success it posts code 4, which refreshes tabs 0 to 2, and finishes the host
     * activity. On error it only shows the server message.
     */
    private void checkPayResult() {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        // The HttpRequestUtil calls in this class all pass mContext.hashCode() as the request tag.
        HttpRequestUtil.get(mContext, "order/payResult", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("\u8ba2\u5355\u652f\u4ed8\u6210\u529f");
                EventBusUtils.sendEvent(new EventBusEvent<Integer>(4));
                getActivity().finish();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Posts a reminder for the order and shows the server's message. The list is not reloaded,
     * because nothing about the order changes on this screen.
     */
    private void upData(String id) {
        HttpParams params = new HttpParams();
        params.put("order_id", id);
        HttpRequestUtil.post(mContext, "order/remind", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> response) {
                ToastUtil.show(response.msg);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Confirms the order. On success it reloads from page 1 so the item shows its new state and
     * button label.
     */
    private void sureData(String id) {
        HttpParams params = new HttpParams();
        params.put("order_id", id);
        HttpRequestUtil.post(mContext, "order/confirm", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> response) {
                ToastUtil.show(response.msg);
                page = 1;
                getData();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {

                super.onError(response);
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_order;
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the fragment once it is
        // destroyed.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views, toasts or dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(EventBusEvent event) {

        switch (event.getCode()) {

            case 15:
                onRefresh();
                break;

            // Codes 1 and 2 fall through to the same call as 44, so each pay way is checked with
            // the server before the success toast.
            case 1:
            case 2:
                checkPayResult();
                break;

            case 44:  //余额支付成功

                checkPayResult();

                break;
            case 3://订单支付失败
                ToastUtil.show("\u652f\u4ed8\u5931\u8d25");
                break;
            // Code 4 refreshes only tabs 0, 1 and 2; other tabs return without reloading.
            case 4:
                if (type != 0 && type != 1 && type != 2) {
                    return;
                }
                onRefresh();
                break;
        }
    }


    /**
     * Writes the type to both the field and the arguments, creating a Bundle if there is none, so
     * initView reads the same value when the fragment is created again. Call it before initView
     * runs.
     */
    public void setType(int type) {
        this.type = type;
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("type", type);


    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. getData's error branch decrements it, so a retry asks
        // for the same page.
        page++;
        getData();
    }

    private void getData() {
        // Maps the tab to a status filter: 0 gives "" (all orders), 1 gives "-2", 2 gives "0", 3
        // gives "1", and any other value gives "7".
        String status = type == 0 ? "" : type == 1 ? "-2" : type == 2 ? "0" : type == 3 ? "1" : "7";
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("page", page);
        // The page size must stay equal to the 20 checked below, or the end of the list is
        // detected wrongly.
        params.put("page_size", "20");
        HttpRequestUtil.get(mContext, "order", mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderListEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<OrderListEntity> response) {
                List<OrderListEntity.ListBean> nodeEntitys = response.data.getList();
                // Page 1 replaces the adapter data, so refresh and confirm clear old rows; later
                // pages append.
                if (page == 1) {
                    mTestAdapter.setNewData(nodeEntitys);
                } else {
                    mTestAdapter.addData(nodeEntitys);
                }
                // A full page may have more after it. With 45 orders the pages hold 20, 20 and 5,
                // and the third page ends paging. With 40 orders, page 3 comes back empty; since
                // its page number is not 1, the empty layout is not shown and paging ends.
                if (null != nodeEntitys && nodeEntitys.size() == 20)//还有更多
                {
                    mTestAdapter.loadMoreComplete();
                    mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    if (page == 1 && (null == nodeEntitys || nodeEntitys.size() == 0))//暂无数据
                    {
                        mLoadDataView.setStatus(LoadDataLayout.EMPTY);
                    } else {//没有更多数据
                        mTestAdapter.loadMoreEnd();
                        mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                    }
                }
                // Stops the refresh spinner on every success path, whether the page was the first
                // or a later one.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<OrderListEntity>> response) {

                super.onError(response);
                // A failed first page shows the error layout with reload. A failed later page
                // keeps the rows, steps page back and marks the load-more as failed so it can be
                // retried.
                if (page == 1) {
                    mLoadDataView.setStatus(LoadDataLayout.ERROR);
                } else {
                    mLoadDataView.setStatus(LoadDataLayout.SUCCESS);
                    page--;
                    mTestAdapter.loadMoreFail();
                }
                refreshview.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the wait dialog, posts the reason as "content", and on success reloads from page 1 so
     * the cancelled order's new state appears.
     */
    private void cancelData(String id, String remark) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("order_id", id);
        params.put("content", remark);
        HttpRequestUtil.post(mContext, "order/cancel", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> response) {
                closeLoadingDialog();
                ToastUtil.show(response.msg);
                onRefresh();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {

                super.onError(response);
                closeLoadingDialog();
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


    /**
     * Loads the order detail to route a review. One goods item opens EvaluateOrderActivity with
     * its goods id and image, more than one opens EvsluateListActivity, and a null goods list
     * opens nothing.
     */
    private void getData(String id) {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "order/" + id, mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<OrderInfoEntity> listResponseBean) {

                List<OrderInfoEntity.OrderGoodsBean> orderGoodsBeans = listResponseBean.data.getOrder_goods();


                if (orderGoodsBeans != null) {
                    if (orderGoodsBeans.size() == 1) {


                        OrderInfoEntity.OrderGoodsBean orderGoodsBean = orderGoodsBeans.get(0);

                        Intent intent = new Intent(mContext, EvaluateOrderActivity.class);
                        intent.putExtra("orderid", id);
                        // Here type is passed as an int under "typeid", while the re-apply flow
                        // sends it as a String.
                        intent.putExtra("typeid", type);
                        intent.putExtra("goods_id", orderGoodsBean.getGoods_id() + "");
                        intent.putExtra("img", orderGoodsBean.getImage());
                        startActivity(intent);


                    } else {
                        Intent intent = new Intent(mContext, EvsluateListActivity.class);
                        intent.putExtra("orderid", id);
                        startActivity(intent);
                    }
                }


            }

            @Override
            public void onError(Response<ResponseBean<OrderInfoEntity>> response) {

                super.onError(response);

                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }

            }
        });


    }
}

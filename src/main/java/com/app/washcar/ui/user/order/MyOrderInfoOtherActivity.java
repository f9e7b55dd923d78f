/*
 * Shows one after-sales request (refund only, refund and return, or exchange) fetched by the id
 * passed in the intent, and lets the user act on it. initView reads the "orderid" extra and calls
 * getData, whose success callback fills the header, goods rows, proof images, return address and
 * logistics block; setType then sets the status label and which action bars are visible.
 * onViewClicked routes taps to the image gallery, the cancel dialog, logistics submission,
 * CancelOrderActivity, the logistics page, the express-company picker or the clipboard. Fields
 * such as type, img, money, order_status, order_id_new and express_sno are written by the fetch
 * callback and read later by the click handlers, so those actions rely on getData having finished.
 * Both posting requests send event code 15 and finish the activity on success.
 */
package com.app.washcar.ui.user.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.CancelDialog;
import com.app.washcar.dialog.YfDialog;
import com.app.washcar.entity.OrderOtherInfoEntity;
import com.app.washcar.ui.previewpictures.ImageGalleryActivity;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

//售后订单详情
public class MyOrderInfoOtherActivity extends BaseActivity {
    @BindView(R.id.my_order_info_order_sno)
    TextView myOrderInfoOrderSno;//售后单号
    @BindView(R.id.my_order_info_type)
    TextView myOrderInfoType;//售后状态
    @BindView(R.id.my_order_info_type_message)
    TextView myOrderInfoTypeMessage;//状态描述
    @BindView(R.id.my_order_info_item)
    LinearLayout myOrderInfoItem;//商品item

    @BindView(R.id.my_order_info_message)
    TextView myOrderInfoMessage;//原因
    @BindView(R.id.my_order_info_deliver_money)
    TextView myOrderInfoDeliverMoney;//售后类型
    @BindView(R.id.my_order_info_total_price)
    TextView myOrderInfoTotalPrice;//总计
    @BindView(R.id.my_order_info_total_price_t)
    TextView myOrderInfoTotalPriceT;//总计标题
    @BindView(R.id.my_order_info_message_cancel)
    TextView myOrderInfoMessageCancel;//取消售后
    @BindView(R.id.my_order_info_message_change)
    TextView myOrderInfoMessageChange;//修改或提交
    @BindView(R.id.my_order_info_message_bar1)
    LinearLayout myOrderInfoMessageBar1;//操作按钮栏
    @BindView(R.id.my_order_info_message_bar2)
    StateTextView myOrderInfoMessageBar2;//操作按钮

    @BindView(R.id.my_order_info_wl)
    LinearLayout myOrderInfoWl;//物流信息
    @BindView(R.id.my_order_info_gs)
    TextView myOrderInfoGs;//物流公司
    @BindView(R.id.my_order_info_sno)
    EditText myOrderInfoSno;//物流单号
    @BindView(R.id.my_order_info_copy)
    TextView myOrderInfoCopy;//复制
    @BindView(R.id.my_order_info_into)
    ImageView myOrderInfoInto;//进入
    @BindView(R.id.my_order_info_wuliu)
    TextView myOrderInfoWuliu;//查看物流

    /**
     * Row holding up to three proof thumbnails; hidden when the request has no images.
     */
    @BindView(R.id.my_order_info_img_bar)
    LinearLayout myOrderInfoImgBar;
    @BindView(R.id.item_my_evaluate_img1)
    SquareImageView itemMyEvaluateImg1;
    @BindView(R.id.item_my_evaluate_img2)
    SquareImageView itemMyEvaluateImg2;
    @BindView(R.id.item_my_evaluate_img3)
    SquareImageView itemMyEvaluateImg3;



    @BindView(R.id.my_order_info_isAddress)
    LinearLayout myOrderInfoIsAddress;//退货地址
    @BindView(R.id.my_order_info_address)
    TextView myOrderInfoAddress;//退货地址详情
    @BindView(R.id.my_order_info_phone)
    TextView myOrderInfoPhone;//手机号码
    @BindView(R.id.my_order_info_choose)
    LinearLayout myOrderInfoChoose;//选择物流公司

    private int type;//1仅退款  2退款退货  其他换货
    /**
     * After-sales request id from the intent; used as the fetch path segment, as refund_id in both
     * posts and as the "orderid" extra of the modify action.
     */
    private String orderid;
    /**
     * URLs of every proof image, in server order; a thumbnail tap opens the gallery on this array
     * at that thumbnail's index.
     */
    private String[] img;
    /**
     * Money string kept from the response so the modify actions can pass it on as the "money"
     * extra.
     */
    private String money;
    /**
     * Parent order status; 0 and 1 choose the "type" extra "1" or "2" for CancelOrderActivity, and
     * any other value makes those buttons do nothing.
     */
    private int order_status;
    private int refund_status;//售后订单状态
    /**
     * Parent order id from the response, used by the bottom button and the logistics page instead
     * of orderid.
     */
    private int order_id_new;
    /**
     * Set only by the express-company picker; submit refuses to post while it is null or empty.
     */
    private String express_id;
    /**
     * Tracking number returned by the server; a non-empty value switches the logistics block to
     * read-only and is what the copy button puts on the clipboard.
     */
    private String express_sno;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order_info_other;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // orderid must be read before getData, because the request path is built from it.
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        setTitleTxt("售后详情");
        getData();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        // GET order_refund/{orderid} with no parameters, tagged with the context's hash code; all
        // UI filling happens in the success callback.
        HttpRequestUtil.get(mContext, "order_refund/" + orderid, mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<OrderOtherInfoEntity>>() {
            @Override
            public void onDataSuccess(final ResponseBean<OrderOtherInfoEntity> responseBean) {
                final OrderOtherInfoEntity data = responseBean.data;
                order_id_new = data.getOrder_id();
                int status = data.getStatus();
                myOrderInfoOrderSno.setText("售后单号：" + data.getRefund_sno());
                // Kept in a field as well as shown, because the modify actions pass it on later.
                money = data.getMoney();
                myOrderInfoTotalPrice.setText("¥" + money);
                myOrderInfoMessage.setText(data.getRefund_reason());
                myOrderInfoTypeMessage.setText(data.getStatus_desc());
                type = data.getType();


                // Type 1 is refund only, 2 is refund and return, and any other value is an
                // exchange; for an exchange the total row is reused, its title becoming the
                // exchange-size label and its value the return_remark, so the money shown above is
                // overwritten.
                if (type == 1) {
                    myOrderInfoDeliverMoney.setText("仅退款");
                } else if (type == 2) {
                    myOrderInfoDeliverMoney.setText("退款退货");
                } else {
                    String return_remark = data.getReturn_remark();
                    myOrderInfoDeliverMoney.setText("换货");
                    myOrderInfoTotalPriceT.setText("换货尺码：");
                    myOrderInfoTotalPrice.setText(return_remark);
                }


                List<OrderOtherInfoEntity.ImagesBean> images = data.getImages();
                // Array length matches the image count, so gallery indexes line up with the server
                // list.
                img = new String[images.size()];
                if (images.size() == 0) {
                    myOrderInfoImgBar.setVisibility(View.GONE);
                } else {
                    // Indexes 0 and 1 fill the first two views and every later index loads into
                    // the third; with five images the third view ends up showing the fifth while
                    // img still holds all five, and tapping it opens the gallery at index 2.
                    for (int i = 0; i < images.size(); i++) {
                        String imgs = images.get(i).getUrl();
                        img[i]=imgs;
                        if (i == 0) {
                            GlideImageUtil.loadCenterCropImage(mContext, imgs, itemMyEvaluateImg1);
                        } else if (i == 1) {
                            GlideImageUtil.loadCenterCropImage(mContext, imgs, itemMyEvaluateImg2);
                        } else {
                            GlideImageUtil.loadCenterCropImage(mContext, imgs, itemMyEvaluateImg3);
                        }
                    }
                }


                List<OrderOtherInfoEntity.OrderGoodsBean> order_goods = data.getOrder_goods();
                // Each goods entry inflates its own row and appends it to myOrderInfoItem, showing
                // name, "¥" price, "x" quantity and the spec.
                for (int i = 0; i < order_goods.size(); i++) {
                    OrderOtherInfoEntity.OrderGoodsBean orderGoodsBean = order_goods.get(i);
                    String goods_name = orderGoodsBean.getGoods_name();
                    String image = orderGoodsBean.getImage();
                    String price = orderGoodsBean.getPrice();
                    int quantity = orderGoodsBean.getQuantity();
                    View itemView = MyOrderInfoOtherActivity.this.getLayoutInflater().inflate(R.layout.my_order_info_item, null);
                    ImageView myOrderInfoItemImage = itemView.findViewById(R.id.my_order_info_item_image);
                    TextView myOrderInfoItemGoodsName = itemView.findViewById(R.id.my_order_info_item_goods_name);
                    TextView myOrderInfoItemPrice = itemView.findViewById(R.id.my_order_info_item_price);
                    TextView myOrderInfoItemQuantity = itemView.findViewById(R.id.my_order_info_item_quantity);
                    TextView myOrderInfoItemDesc = itemView.findViewById(R.id.my_order_info_item_desc);
                    myOrderInfoItemGoodsName.setText(goods_name);
                    myOrderInfoItemPrice.setText("¥" + price);
                    myOrderInfoItemQuantity.setText("x" + quantity);
                    myOrderInfoItemDesc.setText("规格：" + orderGoodsBean.getSku_spec());
                    GlideImageUtil.loadCenterCropImage(mContext, image, myOrderInfoItemImage);
                    myOrderInfoItem.addView(itemView);
                }


                OrderOtherInfoEntity.ReturnAddressBean return_address = data.getReturn_address();

                // The address block is shown only when the server sent a return address.
                if (return_address != null) {
                    myOrderInfoIsAddress.setVisibility(View.VISIBLE);
                    String phone = return_address.getPhone();
                    String detail = return_address.getDetail();
                    myOrderInfoPhone.setText(phone);
                    myOrderInfoAddress.setText(detail);
                }

                // Overrides the step above: refund-only requests and status -2 (awaiting review)
                // never show the return address, even if one was sent.
                if (type == 1 || status == -2) {
                    myOrderInfoIsAddress.setVisibility(View.GONE);
                }


                // Runs after the address step so that its own hiding for statuses 1, 3 and unknown
                // values takes effect last.
                setType(data);


                express_sno = data.getExpress_sno();

                String express_name = data.getExpress_name();

                // A non-empty tracking number shows it with the company name, shows copy and
                // view-logistics, and hides the arrow; since the company picker opens only while
                // the arrow is visible, the picker is disabled once the number exists.
                if (!express_sno.equals("")){
                    myOrderInfoWl.setVisibility(View.VISIBLE);
                    myOrderInfoGs.setText(express_name);
                    myOrderInfoSno.setText(express_sno);
                    myOrderInfoCopy.setVisibility(View.VISIBLE);
                    myOrderInfoInto.setVisibility(View.GONE);
                    myOrderInfoWuliu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<ResponseBean<OrderOtherInfoEntity>> response) {
                // Failure handling is left entirely to the base callback; the screen keeps its
                // layout defaults.
                super.onError(response);
            }
        });
    }

    /**
     * Maps the refund status to a label and bar visibility: 0 agreed, 1 completed, 2 closed, -2
     * awaiting review, 3 rejected, anything else a blank label; -2 is the only branch that leaves
     * bar1 with its cancel and modify buttons, and every branch hides bar2.
     */
    private void setType(OrderOtherInfoEntity data) {
        refund_status = data.getStatus();
        order_status = data.getOrder_status();
        if (refund_status == 0) {
            myOrderInfoType.setText("已同意");//等待用户退货
            myOrderInfoMessageBar1.setVisibility(View.GONE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
        } else if (refund_status == 1) {
            myOrderInfoType.setText("已完成");
            myOrderInfoMessageBar1.setVisibility(View.GONE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
            myOrderInfoIsAddress.setVisibility(View.GONE);
        } else if (refund_status == 2) {
            myOrderInfoType.setText("已关闭");//商家关闭
            myOrderInfoMessageBar1.setVisibility(View.GONE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
        } else if (refund_status == -2) {
            myOrderInfoType.setText("待审核");//待商家审批
            myOrderInfoMessageBar2.setVisibility(View.GONE);
            myOrderInfoMessageBar1.setVisibility(View.VISIBLE);
        } else if (refund_status == 3) {
            myOrderInfoType.setText("已拒绝");//商家拒绝
            myOrderInfoMessageBar1.setVisibility(View.GONE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
            myOrderInfoIsAddress.setVisibility(View.GONE);
        } else {
            myOrderInfoType.setText("");
            myOrderInfoMessageBar1.setVisibility(View.GONE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
            myOrderInfoIsAddress.setVisibility(View.GONE);
        }

        //已同意且需寄回商品时，填写物流信息并提交
        if (refund_status==0&&type!=1){
            // For status 0 on a return or exchange, this reverses the branch above by showing the
            // logistics block and bar1 again, and the "提交" label set here is the switch
            // onViewClicked reads to call submit instead of the modify flow.
            myOrderInfoWl.setVisibility(View.VISIBLE);
            myOrderInfoMessageBar1.setVisibility(View.VISIBLE);
            myOrderInfoMessageBar2.setVisibility(View.GONE);
            myOrderInfoMessageChange.setText("提交");
        }


    }

    @OnClick({R.id.my_order_info_message_cancel, R.id.my_order_info_message_change,
            R.id.my_order_info_message_bar2, R.id.item_my_evaluate_img1, R.id.item_my_evaluate_img2, R.id.item_my_evaluate_img3, R.id.my_order_info_wuliu, R.id.my_order_info_choose, R.id.my_order_info_copy})
    public void onViewClicked(View view) {
        // One handler for all bound views, dispatched by view id.
        switch (view.getId()) {
            // Each thumbnail opens the gallery on the full img array at its own position: third is
            // 2, second 1, first 0.
            case R.id.item_my_evaluate_img3:
                ImageGalleryActivity.show(mContext,img,2);
                break;
            case R.id.item_my_evaluate_img2:
                ImageGalleryActivity.show(mContext,img,1);
                break;
            case R.id.item_my_evaluate_img1:
                ImageGalleryActivity.show(mContext,img,0);
                break;

            case R.id.my_order_info_message_cancel://取消
                showTxtDialog();
                break;
            case R.id.my_order_info_message_change://修改和提交
                // The button's text picks the action: "提交" (set only by setType) posts logistics;
                // otherwise the request is modified in CancelOrderActivity with orderid, typeid
                // "1" and type "1" when order_status is 0 or "2" when it is 1.
                if (myOrderInfoMessageChange.getText().toString().equals("提交")) {
                    submit();
                } else {
                    if (order_status == 0) {
                        Intent intent = new Intent(mContext, CancelOrderActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("typeid", "1");
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }

                    if (order_status == 1) {
                        Intent intent = new Intent(mContext, CancelOrderActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("typeid", "1");
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                }
                break;

            // Same routing as the modify action, but passes the parent order id order_id_new and
            // no typeid extra.
            case R.id.my_order_info_message_bar2:
                if (order_status == 0) {
                    Intent intent = new Intent(mContext, CancelOrderActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("orderid", "" + order_id_new);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                if (order_status == 1) {
                    Intent intent = new Intent(mContext, CancelOrderActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("orderid", "" + order_id_new);
                    intent.putExtra("type", "2");
                    startActivity(intent);

                }
                break;
            case R.id.my_order_info_wuliu://物流
                Intent intent=new Intent(mContext,WuLiuActivity.class);
                // The parent order id goes in as an int extra, unlike the string ids used for
                // CancelOrderActivity.
                intent.putExtra("orderid",order_id_new);
                startNewAcitvity(intent);
                break;
            case R.id.my_order_info_choose://选择物流公司
                // The picker opens only while the arrow is visible, which getData changes once a
                // tracking number exists.
                if (myOrderInfoInto.getVisibility()==View.VISIBLE){
                    YfDialog yfDialog = new YfDialog(this);
                    yfDialog.setOnClick(new YfDialog.OnClickListener() {
                        @Override
                        public void onUpdate(int express_ids, String express_names) {
                            // The picked id is stored as a string for submit, and the company name
                            // replaces the shown text.
                            express_id = ""+express_ids;
                            myOrderInfoGs.setText(express_names);
                        }
                    });
                    yfDialog.show();
                }
                break;

            case R.id.my_order_info_copy://复制
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //代表剪切板中的ClipData数据
                ClipData pagerInfo = ClipData.newPlainText("Label", express_sno);
                clipboardManager.setPrimaryClip(pagerInfo);
                ToastUtil.show("成功复制");
                break;
        }
    }


    private void submit(){
        // Checks the trimmed tracking number first and the picked company second, showing a toast
        // and returning on the first one missing.
        String express_snos = myOrderInfoSno.getText().toString().trim();
        if (express_snos.equals("")){
            ToastUtil.show("请填写物流单号");
            return;
        }

        if (express_id == null || express_id.equals("")){
            ToastUtil.show("请选择物流公司");
            return;
        }


        // The loading dialog opened here is closed in both the success and error callbacks.
        showWaitLoadingDialog();
        HttpParams httpParams=new HttpParams();
        httpParams.put("express_id",express_id);
        httpParams.put("express_sno",express_snos);
        // refund_id is the after-sales request id, not the parent order id.
        httpParams.put("refund_id",orderid);


        HttpRequestUtil.post(mContext, "order_refund/deliver", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                // Event code 15 is sent before finish so subscribers can react to the changed
                // request while this screen closes.
                EventBusUtils.sendEvent(new EventBusEvent<>(15));
               finish();

            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // Shows the server's message from the error body after the base handling and
                // closing the dialog.
                ToastUtil.show(response.body().msg);
            }
        });
    }

    private void showTxtDialog() {
        // The reason typed in the dialog is handed to cancelData, which does the actual post.
        CancelDialog cancelDialog = new CancelDialog(mContext);
        cancelDialog.setOnClick(new CancelDialog.OnClickListener() {
            @Override
            public void onUpdate(String refuseReason) {
                MyOrderInfoOtherActivity.this.cancelData(refuseReason);
            }
        });
        cancelDialog.show();
    }


    private void cancelData(String refuseReason) {
        showWaitLoadingDialog();
        HttpParams httpParams = new HttpParams();
        // Cancels through the update endpoint: refund_reason and images are sent empty, type is
        // "2", and the user's text goes in as refuse_reason for this refund_id.
        httpParams.put("refund_reason", "");
        httpParams.put("images", "");
        httpParams.put("refund_id", orderid);
        httpParams.put("refuse_reason", refuseReason);
        httpParams.put("type", "2");

        HttpRequestUtil.post(mContext, "order_refund/update", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                // Same completion as submit: event code 15, then the screen closes.
                EventBusUtils.sendEvent(new EventBusEvent<>(15));
                finish();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // Shows the server's message from the error body after closing the loading dialog.
                ToastUtil.show(response.body().msg);

            }
        });
    }


}

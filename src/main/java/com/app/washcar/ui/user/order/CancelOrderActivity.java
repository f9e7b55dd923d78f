/*
 * Lets a user file or edit an after-sale request for an order by choosing a request kind, typing a
 * reason, attaching up to three pictures and submitting. initView reads the order id, amount and
 * mode flags from the launching Intent, builds a three-column picture grid and loads either an
 * existing refund record or the order's goods. On submit, onViewClicked checks the reason, shows a
 * loading dialog and, if local pictures were picked, calls upData to upload them first. The
 * upload's success handler then calls next or next1, which post the request and close the screen.
 * The grid paths, the picker selection and the uploaded image descriptors are shared state that
 * these steps read and rewrite.
 */
package com.app.washcar.ui.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.CancelOrderAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.FileEntity;
import com.app.washcar.entity.OrderInfoEntity;
import com.app.washcar.entity.OrderOtherInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.PictureSelectorUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.getactivity.PermissionCallback;
import com.caltezo.widget.state_view.StateTextView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by Butter Knife from the ids below, while lx, isChange and the three lists carry
 * the form state between the click handlers and the network callbacks.
 */
public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.personal_info_outLogin)
    StateTextView personalInfoOutLogin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_order_info_item)
    LinearLayout myOrderInfoItem;
    @BindView(R.id.cancel_order_et)
    EditText cancelOrderEt;
    @BindView(R.id.cancel_order_tag_1)
    TextView cancelOrderTag1;
    @BindView(R.id.cancel_order_tag_2)
    TextView cancelOrderTag2;
    @BindView(R.id.cancel_order_tag_3)
    TextView cancelOrderTag3;
    @BindView(R.id.cancel_order_cm)
    EditText cancelOrderCm;
    @BindView(R.id.cancel_order_money)
    TextView cancelOrderMoney;
    @BindView(R.id.cancel_order_money1)
    TextView cancelOrderMoney1;
    @BindView(R.id.cancel_order_qian)
    LinearLayout cancelOrderQian;
    @BindView(R.id.cancel_order_sm1)
    LinearLayout cancelOrderSm1;
    @BindView(R.id.cancel_order_sm)
    LinearLayout cancelOrderSm;


    private CancelOrderAdapter mTestAdapter;

    /**
     * Paths shown in the picture grid; a trailing empty string is the "add picture" cell and is
     * never uploaded.
     */
    private ArrayList<String> mDataLists = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_order;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The money extra is shown as the refundable amount and in the hint. next and next1 later
        // read cancelOrderMoney back as refund_money, so this is the value that gets sent.
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        typeid = intent.getStringExtra("typeid");
        cancelOrderMoney.setText(money);
        cancelOrderMoney1.setText("退款均采用原路退回，最多可退￥" + money);
        orderid = intent.getStringExtra("orderid");
        type = intent.getStringExtra("type");
        // type decides which request kinds can be picked: "1" leaves only tag 1, "2" shows tags 1
        // and 2 plus the size section. Any other value, including null, hides all tags.
        if (type != null && type.equals("1")) {
            cancelOrderTag2.setVisibility(View.GONE);
            cancelOrderTag3.setVisibility(View.GONE);
        } else if (type != null && type.equals("2")) {
            cancelOrderTag2.setVisibility(View.VISIBLE);
            cancelOrderTag3.setVisibility(View.GONE);
            cancelOrderSm.setVisibility(View.VISIBLE);
        } else {
            // With no kind tag visible, lx can never change from 0, so refund_type 0 is sent and
            // neither refund_money nor return_remark is added.
            lx = 0;
            cancelOrderTag1.setVisibility(View.GONE);
            cancelOrderTag2.setVisibility(View.GONE);
            cancelOrderTag3.setVisibility(View.GONE);
        }

        setTitleTxt("申请售后");
        // Seeds the grid with just the add cell, so an empty form shows one tappable placeholder.
        mDataLists.add("");
        // Three columns match PHOTO_NUM, so a full selection fills exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new CancelOrderAdapter(R.layout.item_cancel_order, mDataLists);
        recyclerView.setAdapter(mTestAdapter);


        mTestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_cancel_order_img:
                        //添加图片
                        if (selectList.size() != PHOTO_NUM
                                && mDataLists.size() - 1 == position) {

                            // Both permissions are requested before the picker opens; the grant
                            // callback below decides whether to go on.
                            XXPermissions.with(CancelOrderActivity.this)
                                    .permission("android.permission.CAMERA")
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            super.onGranted(permissions, all);
                                            // only open the picker once every permission is granted
                                            if (!all) {
                                                return;
                                            }
                                            //添加图片
                                            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(CancelOrderActivity.this,
                                                    PHOTO_NUM, selectList, new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            // The current selectList is passed to the picker, so
                                                            // the result replaces the whole selection rather
                                                            // than adding to it.
                                                            selectList = result;
                                                            // An empty result returns before the grid is
                                                            // cleared, so the cells on screen stay as they were.
                                                            if (selectList == null || selectList.size() < 1) {
                                                                return;
                                                            }
                                                            mDataLists.clear();
                                                            //遍历所有图片
                                                            for (LocalMedia media : selectList) {
                                                                // The compressed path is what the grid shows and
                                                                // what upData later wraps in a File.
                                                                String path = media.getCompressPath();
                                                                mDataLists.add(path);
                                                            }
                                                            //添加一条数据
                                                            if (selectList.size() != PHOTO_NUM) {
                                                                mDataLists.add("");
                                                            }
                                                            mTestAdapter.notifyDataSetChanged();
                                                            // Marks the pictures as local so that submitting
                                                            // uploads them first.
                                                            isChange = true;
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    }, true);
                                        }
                                    });
                        }
                        break;
                    case R.id.item_cancel_order_sc:
                        //删除图片
                        if (selectList.isEmpty()) {
                            mDataLists.remove(position);
                            list.remove(position);
                            mTestAdapter.notifyDataSetChanged();
                            break;
                        }
                        // Local pictures are rebuilt from selectList. For example, deleting index
                        // 1 of [a, b, c] leaves selectList [a, c] and the grid [a, c, ""].
                        mDataLists.clear();
                        selectList.remove(position);
                        for (LocalMedia media : selectList) {
                            String path = media.getCompressPath();
                            mDataLists.add(path);
                        }
                        if (selectList.size() != PHOTO_NUM) {
                            mDataLists.add("");
                        }
                        mTestAdapter.notifyDataSetChanged();
                        isChange = true;


                        break;
                    default:
                        break;
                }
            }
        });

        // typeid "1" treats orderid as an existing refund record to edit; otherwise it is an order
        // whose goods are listed.
        if (typeid != null && typeid.equals("1")) {
            getData();

        } else {
            getData1();
        }
    }

    /**
     * Id sent as order_id by next and as refund_id by next1, and used in both GET paths.
     */
    private String orderid;
    private String type;
    /**
     * True once local pictures have been picked or deleted; together with the grid size, it
     * decides whether submit uploads first.
     */
    private boolean isChange;
    /**
     * Request kind sent as refund_type by next. It starts at 1, is set by the tag clicks, and is
     * forced to 0 when no tags are shown.
     */
    private int lx = 1;
    /**
     * Upper bound on attached pictures, passed to the picker and used to decide whether the grid
     * holds the add cell.
     */
    private final int PHOTO_NUM = 3;
    /**
     * Current picker selection; it stays empty when the pictures came from getData.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Image descriptors serialized with Gson as the images parameter. They are filled either from
     * the upload response or from the loaded refund record.
     */
    private List<FileEntity.ListBean> list = new ArrayList<>();

    /**
     * Uploads every real grid path as files[i] and hands off to next1 or next once the server
     * returns the stored file list.
     */
    private void upData() {
        final HttpParams params = new HttpParams();
        // At the cap there is no add cell, so every entry is a file. Otherwise the last entry is
        // the placeholder and is skipped. For example, [a, b, ""] sends files[0]=a and files[1]=b.
        if (selectList.size() == PHOTO_NUM) {
            for (int i = 0; i < mDataLists.size(); i++) {
                String url = mDataLists.get(i);
                File file = new File(url);
                params.put("files[" + i + "]", file);
            }
        } else {
            for (int i = 0; i < mDataLists.size() - 1; i++) {
                String url = mDataLists.get(i);
                File file = new File(url);
                params.put("files[" + i + "]", file);
            }
        }
        params.put("is_only_url", "0");

        // Tagging the request with the context's hash code ties it to this screen.
        HttpRequestUtil.post(mContext, "upload", mContext.hashCode(), params, new JsonCallback<ResponseBean<FileEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<FileEntity> fileEntityResponseBean) {
                FileEntity data = fileEntityResponseBean.data;
                // The old descriptors are cleared, then the field is pointed at the server's list,
                // which replaces any images loaded by getData.
                list.clear();
                list = data.getList();
                if (typeid != null && typeid.equals("1")) {
                    next1();
                } else {
                    next();
                }

            }

            @Override
            public void onError(Response<ResponseBean<FileEntity>> response) {
                super.onError(response);
                // Closes the loading dialog opened in onViewClicked, because no follow-up request
                // will close it.
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Posts a new after-sale request for orderid, with its fields chosen by lx.
     */
    private void next() {
        String trim = cancelOrderEt.getText().toString().trim();
        // onViewClicked has already checked the reason before any request starts, so this is a
        // second check on the same field.
        if (trim.equals("")) {
            ToastUtil.show("请填写原因和备注");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("refund_reason", trim);
        // With no descriptors, an empty images string is sent instead of an empty JSON array.
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            params.put("images", json);
        } else {
            params.put("images", "");
        }
        params.put("order_id", orderid);
        params.put("refund_type", lx);

        // An empty size only shows a toast; the request still goes out with an empty
        // return_remark.
        if (lx == 3) {
            String trim1 = cancelOrderCm.getText().toString().trim();
            if (trim1.equals("")) {
                ToastUtil.show("请输入换货尺码");
            }
            params.put("return_remark", trim1);
        }
        if (lx == 1 || lx == 2) {
            // The amount comes from the TextView that initView filled from the money extra. As
            // with the size, an empty value only shows a toast.
            String trim1 = cancelOrderMoney.getText().toString().trim();
            if (trim1.equals("")) {
                ToastUtil.show("请输入退款金额");
            }
            params.put("refund_money", trim1);
        }

        HttpRequestUtil.post(mContext, "order_refund", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                // Posts an EventBusEvent carrying 15 through EventBusUtils before the screen
                // finishes.
                EventBusUtils.sendEvent(new EventBusEvent<>(15));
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
     * Posts an update to an existing refund record. It sends refund_id, refund_type "1" and type
     * "1" no matter which tag is picked, and lx still decides whether return_remark or
     * refund_money is added.
     */
    private void next1() {
        String trim = cancelOrderEt.getText().toString().trim();
        if (trim.equals("")) {
            ToastUtil.show("请填写取消的原因");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("refund_reason", trim);
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            params.put("images", json);
        } else {
            params.put("images", "");
        }
        params.put("refund_id", orderid);
        params.put("refund_type", "1");
        params.put("type", "1");

        if (lx == 3) {
            String trim1 = cancelOrderCm.getText().toString().trim();
            if (trim1.equals("")) {
                ToastUtil.show("请输入换货尺码");
            }
            params.put("return_remark", trim1);
        }
        if (lx == 1 || lx == 2) {
            String trim1 = cancelOrderMoney.getText().toString().trim();
            if (trim1.equals("")) {
                ToastUtil.show("请输入退款金额");
            }
            params.put("refund_money", trim1);
        }

        // Success and failure are handled the same way as in next: the dialog closes and the
        // server message is shown.
        HttpRequestUtil.post(mContext, "order_refund/update", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                EventBusUtils.sendEvent(new EventBusEvent<>(15));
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
     * Mode flag from the Intent: "1" edits an existing refund through getData and next1, and any
     * other value files a new one through getData1 and next.
     */
    private String typeid;

    /**
     * Loads an existing refund record and fills the reason and the picture grid from it.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "order_refund/" + orderid, mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderOtherInfoEntity>>() {

            @Override
            public void onDataSuccess(ResponseBean<OrderOtherInfoEntity> orderOtherInfoEntityResponseBean) {
                OrderOtherInfoEntity data = orderOtherInfoEntityResponseBean.data;

                cancelOrderEt.setText(data.getRefund_reason());
                List<OrderOtherInfoEntity.ImagesBean> images = data.getImages();
                list.clear();
                mDataLists.clear();
                // Each server image goes into list and mDataLists at the same index, which is what
                // the delete branch relies on.
                for (int i = 0; i < images.size(); i++) {
                    OrderOtherInfoEntity.ImagesBean imagesBean = images.get(i);
                    String url = imagesBean.getUrl();
                    FileEntity.ListBean listBean = new FileEntity.ListBean(url, imagesBean.getWidth(), imagesBean.getHeight());
                    list.add(listBean);
                    mDataLists.add(url);
                }
                // The add cell is appended even when three images came back, and selectList stays
                // empty, so deleting uses the index-matched branch.
                mDataLists.add("");
                mTestAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<OrderOtherInfoEntity>> response) {
                // No loading dialog is open at this point, so the error only shows the server
                // message.
                super.onError(response);
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });

    }

    /**
     * Loads the order and lists each of its goods as a row under myOrderInfoItem.
     */
    private void getData1() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "order/" + orderid, mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<OrderInfoEntity> orderInfoBean) {

                List<OrderInfoEntity.OrderGoodsBean> orderInfoItemBeans = orderInfoBean.data.getOrder_goods();
                for (int i = 0; i < orderInfoItemBeans.size(); i++) {
                    OrderInfoEntity.OrderGoodsBean bean = orderInfoItemBeans.get(i);
                    String goodsName = bean.getGoods_name();
                    String image = bean.getImage();
                    String price = bean.getPrice();
                    int quantity = bean.getQuantity();
                    // Rows are appended without clearing the container. This is safe because
                    // getData1 is called only once, from initView.
                    View inflate = getLayoutInflater().inflate(R.layout.my_order_info_item, null);
                    ImageView itemImage = (ImageView) inflate.findViewById(R.id.my_order_info_item_image);
                    TextView itemGoodsName = (TextView) inflate.findViewById(R.id.my_order_info_item_goods_name);
                    TextView itemPrice = (TextView) inflate.findViewById(R.id.my_order_info_item_price);
                    TextView itemQuantity = (TextView) inflate.findViewById(R.id.my_order_info_item_quantity);
                    TextView itemDesc = (TextView) inflate.findViewById(R.id.my_order_info_item_desc);


                    itemGoodsName.setText(goodsName);
                    itemPrice.setText("￥" + price);
                    itemQuantity.setText("x" + quantity);
                    itemDesc.setText("规格：" + bean.getSku_spec());
                    GlideImageUtil.loadCenterCropImage(mContext, image, itemImage);
                    myOrderInfoItem.addView(inflate);
                }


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
     * Tag clicks set lx and switch the form sections, and the submit button checks the input and
     * starts the request chain.
     */
    @OnClick({R.id.cancel_order_tag_1, R.id.cancel_order_tag_2, R.id.cancel_order_tag_3, R.id.personal_info_outLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Kinds 1 and 2 show the amount section and hide the size section, and only the picked
            // tag is drawn in blue.
            case R.id.cancel_order_tag_1:
                lx = 1;
                cancelOrderSm1.setVisibility(View.VISIBLE);
                cancelOrderSm.setVisibility(View.GONE);
                cancelOrderQian.setVisibility(View.VISIBLE);
                cancelOrderTag1.setTextColor(getResources().getColor(R.color.text_color_blue));
                cancelOrderTag2.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag3.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag1.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
                cancelOrderTag2.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                cancelOrderTag3.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                break;
            case R.id.cancel_order_tag_2:
                lx = 2;
                cancelOrderSm1.setVisibility(View.VISIBLE);
                cancelOrderSm.setVisibility(View.GONE);
                cancelOrderQian.setVisibility(View.VISIBLE);
                cancelOrderTag2.setTextColor(getResources().getColor(R.color.text_color_blue));
                cancelOrderTag1.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag3.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag2.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
                cancelOrderTag1.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                cancelOrderTag3.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                break;
            // Kind 3 hides the amount section and shows the size section, whose text next sends as
            // return_remark.
            case R.id.cancel_order_tag_3:
                lx = 3;
                cancelOrderSm1.setVisibility(View.VISIBLE);
                cancelOrderSm.setVisibility(View.VISIBLE);
                cancelOrderQian.setVisibility(View.GONE);
                cancelOrderTag3.setTextColor(getResources().getColor(R.color.text_color_blue));
                cancelOrderTag2.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag1.setTextColor(getResources().getColor(R.color.text_color_black));
                cancelOrderTag3.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
                cancelOrderTag2.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                cancelOrderTag1.setBackgroundResource(R.drawable.shape_bk_gray_fillet);
                break;
            case R.id.personal_info_outLogin:

                // These checks repeat the ones in next1 and next, so a missing reason returns
                // before the loading dialog appears. The size and amount checks only show a toast.
                if (typeid != null && typeid.equals("1")) {
                    String trim = cancelOrderEt.getText().toString().trim();
                    if (trim.equals("")) {
                        ToastUtil.show("请填写取消的原因");
                        return;
                    }
                } else {
                    String trim = cancelOrderEt.getText().toString().trim();
                    if (trim.equals("")) {
                        ToastUtil.show("请填写原因和备注");
                        return;
                    }
                    if (lx == 3) {
                        String trim1 = cancelOrderCm.getText().toString().trim();
                        if (trim1.equals("")) {
                            ToastUtil.show("请输入换货尺码");
                        }

                    }
                    if (lx == 1 || lx == 2) {
                        String trim1 = cancelOrderMoney.getText().toString().trim();
                        if (trim1.equals("")) {
                            ToastUtil.show("请输入退款金额");
                        }
                    }
                }

                // Every request path from here closes this dialog in its success or error
                // callback.
                showWaitLoadingDialog();


                // A size above 1 means at least one real picture besides the add cell. For
                // example, if every picked picture has been deleted, the grid is [""], no upload
                // runs and the request is posted directly.
                if (isChange && mDataLists.size() > 1) {
                    upData();
                } else {
                    if (typeid != null && typeid.equals("1")) {
                        next1();
                    } else {
                        next();
                    }
                }


                break;
            default:
                break;
        }
    }


}

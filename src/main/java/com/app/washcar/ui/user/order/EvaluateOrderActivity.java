/*
 * Lets the user write a text review of an order, attach up to six images and send it. initView
 * reads the order extras and sets up a three-column image grid whose backing list setPhotos
 * rebuilds from mSelectList, so setPhotos must run after every change to that list. Tapping submit
 * checks the text and shows a loading dialog. With images, it first posts them to "upload" and
 * passes the returned list as JSON to submit; without images, it calls submit with an empty
 * string. A successful "evaluate" post closes the dialog, sends event 15 carrying typeid and
 * finishes the screen.
 */
package com.app.washcar.ui.user.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.EvaluateOrderAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.FileEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.PictureSelectorUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 评价商品
public class EvaluateOrderActivity extends BaseActivity {
    /**
     * Images the user has chosen. initView resets it, each picker result replaces it whole, and
     * setPhotos copies from it.
     */
    public static List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Image cap, passed to the picker and used by setPhotos to decide whether the add cell is
     * shown.
     */
    private final int PHOTO_NUM = 6;
    @BindView(R.id.evaluate_order_img)
    ImageView evaluateOrderImg;
    @BindView(R.id.evaluate_order_et)
    EditText evaluateOrderEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EvaluateOrderAdapter mTestAdapter;
    /**
     * Adapter data: the entries of mSelectList plus one blank LocalMedia as the add cell while
     * fewer than PHOTO_NUM are chosen. For example, 2 picked gives 3 cells with the add cell at
     * position 2, and 6 picked gives 6 cells with no add cell.
     */
    private List<LocalMedia> mDataLists = new ArrayList<>();
    private String orderid;
    private String typeid;
    private String goods_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("评价");
        orderid = getIntent().getStringExtra("orderid");
        typeid = getIntent().getStringExtra("typeid");
        // goods_id may be null; submit only sends it when it is present.
        goods_id = getIntent().getStringExtra("goods_id");
        GlideImageUtil.loadCenterCropImage(mContext, getIntent().getStringExtra("img"), evaluateOrderImg);

        mSelectList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter must exist before setPhotos runs, because setPhotos calls
        // notifyDataSetChanged on it.
        mTestAdapter = new EvaluateOrderAdapter(R.layout.item_cancel_order, mDataLists);
        recyclerView.setAdapter(mTestAdapter);
        setPhotos();
        mTestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_cancel_order_sc) {//删除图片
                mSelectList.remove(position);
                setPhotos();
            } else if (position == mSelectList.size()) {//添加图片
                PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(EvaluateOrderActivity.this, PHOTO_NUM, mSelectList,
                        new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The picker is given the current selection and returns the full
                                // selection, so the result replaces the list rather than being
                                // added to it.
                                mSelectList = result;
                                setPhotos();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, true);
            }
        });
    }

    private void setPhotos() {
        mDataLists.clear();
        mDataLists.addAll(mSelectList);
        if (mSelectList.size() < PHOTO_NUM) {
            mDataLists.add(new LocalMedia());
        }
        mTestAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.evaluate_order_submit)
    public void onViewClicked() {
        // Text that is empty after trimming, including text of only spaces, is rejected before any
        // request or dialog.
        if (evaluateOrderEt.getText().toString().trim().equals("")) {
            ToastUtil.show("请填写评价内容");
            return;
        }
        // The dialog is closed on every error path and on evaluate success; upload success leaves
        // it open because submit follows.
        showWaitLoadingDialog();
        if (mSelectList.size() > 0) {
            upData();
        } else {
            submit("");
        }
    }

    private void upData() {
        HttpParams params = new HttpParams();
        for (int i = 0; i < mSelectList.size(); i++) {
            // Each image is sent by its compressed path under the keys files[0], files[1] and so
            // on, in selection order.
            params.put("files[" + i + "]", new File(mSelectList.get(i).getCompressPath()));
        }
        params.put("is_only_url", "0");
        HttpRequestUtil.post(mContext, "upload", mContext.hashCode(), params, new JsonCallback<ResponseBean<FileEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<FileEntity> data) {
                // The uploaded file list is serialized to JSON and becomes the images value of the
                // review request.
                submit(new Gson().toJson(data.data.getList()));
            }

            @Override
            public void onError(Response<ResponseBean<FileEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void submit(String images) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderid);
        if (goods_id != null) {
            params.put("goods_id", goods_id);
        }
        params.put("content", evaluateOrderEt.getText().toString().trim());
        // images is the empty string when no pictures were chosen.
        params.put("images", images);
        HttpRequestUtil.post(mContext, "evaluate", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> data) {
                closeLoadingDialog();
                ToastUtil.show(data.msg);
                // Other screens are told through the event bus with code 15 and typeid as the
                // data, and the screen closes only after a successful post.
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
}

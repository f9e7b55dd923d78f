/*
 * Shows the contact details and description of a shop passed in as a Serializable "data" extra and
 * lets the user favorite or unfavorite it from the title bar's right icon. Favorite state lives in
 * ShopActivity's static favorite_id, where a value above 0 means favorited. The icon is chosen
 * from that value on start, and each toggle sends a POST or DELETE to "favorite" and updates both
 * the value and the icon. Both requests show a loading dialog and close it on success or error.
 */
package com.app.washcar.ui.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.CollectSuccessEntity;
import com.app.washcar.entity.ShopInfoEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.TitleBarLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ShopDesActivity extends BaseActivity {
    @BindView(R.id.shop_des_t1)
    TextView shopDesT1;
    @BindView(R.id.shop_des_t2)
    TextView shopDesT2;
    @BindView(R.id.shop_des_t3)
    TextView shopDesT3;
    @BindView(R.id.shop_des_t4)
    TextView shopDesT4;
    @BindView(R.id.shop_des_t5)
    TextView shopDesT5;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("店铺简介");
        mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
        // ShopActivity only starts this screen when its data is non-null, and every field below is
        // read from this object.
        ShopInfoEntity data = (ShopInfoEntity) getIntent().getSerializableExtra("data");
        String shopName = data.getName();
        String tel = data.getKefu_phone();
        String address = data.getAddress();
        String email = data.getEmail();
        String des = data.getDescription();
        shopDesT1.setText(shopName);
        shopDesT2.setText(tel);
        shopDesT3.setText(address);
        shopDesT4.setText(email);
        shopDesT5.setText(des);
        // The icon reflects the static favorite_id, which ShopActivity set from the shop info
        // response.
        if (ShopActivity.favorite_id > 0) {
            mTitleBar.setRightDrawable(R.mipmap.dpsc_p);
        } else {
            mTitleBar.setRightDrawable(R.mipmap.dpsc_n);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_des;
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        // A positive id means a favorite record exists, so the tap removes it; otherwise it
        // creates one.
        if (ShopActivity.favorite_id > 0) {
            // 取消收藏
            deleteCollection();
        } else {
            onCollection();
        }
    }

    private void onCollection() {
        HttpParams httpParams = new HttpParams();
        showLoadingDialog();
        // The shop id comes from ShopActivity's static field, not from the passed object, so both
        // refer to the last shop opened there.
        httpParams.put("favoriteable_id", ShopActivity.shop_id);
        httpParams.put("favoriteable_type", "shop");
        HttpRequestUtil.post(mContext, "favorite", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<CollectSuccessEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CollectSuccessEntity> responseBean) {
                closeLoadingDialog();
                // The new record id is stored so a later removal can send it; Integer.valueOf
                // throws NumberFormatException if the id string is not numeric.
                ShopActivity.favorite_id = Integer.valueOf(responseBean.data.getId());
                mTitleBar.setRightDrawable(R.mipmap.dpsc_p);
                ToastUtil.show("收藏成功");
            }

            @Override
            public void onError(Response<ResponseBean<CollectSuccessEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The server's message is shown only when an error body was parsed.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void deleteCollection() {
        HttpParams httpParams = new HttpParams();
        showLoadingDialog();
        // Removal is keyed by the favorite record id, not by the shop id.
        httpParams.put("favorite_ids", ShopActivity.favorite_id);
        HttpRequestUtil.delete(mContext, "favorite", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> voidResponseBean) {
                // Resetting to 0 makes the next tap add the favorite again and changes
                // ShopActivity's view of the state.
                ShopActivity.favorite_id = 0;
                closeLoadingDialog();
                mTitleBar.setRightDrawable(R.mipmap.dpsc_n);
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
}

/*
 * Shows a shop's card with a QR code for a share link, and lets the user share that link or save
 * the code image. initView reads the shop from the "data" intent extra, fills the card, keeps the
 * share fields, and builds the link from share_url plus a Base64 encoding of a shop tag. If
 * share_url has no promo code, the link and code are built only after the user-info request
 * returns one, so url and mBitmap are set later. The share buttons send url through ShareManager
 * with this activity as the listener, and the save button writes mBitmap once storage permission
 * is granted.
 */
package com.app.washcar.ui.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ShopInfoEntity;
import com.app.washcar.entity.UserEntity;
import com.app.washcar.utils.CommonUtil;
import com.app.washcar.utils.ShareManager;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.Base64Encode;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.getactivity.PermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShopShareActivity extends BaseActivity implements ShareManager.IOAuthShareListener {
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_dex)
    TextView shopDex;
    @BindView(R.id.wechat_iv)
    LinearLayout wechatIv;
    @BindView(R.id.wechatcircle_iv)
    LinearLayout wechatcircleIv;
    @BindView(R.id.qq_iv)
    LinearLayout qqIv;
    @BindView(R.id.bendi_iv)
    LinearLayout bendiIv;
    @BindView(R.id.emcode)
    ImageView emcode;

    /**
     * Base64 of the shop tag string, added to the link as the qr value.
     */
    private String encode;
    /**
     * QR image of url; it stays null until the link is built, which saveBitmap checks.
     */
    private Bitmap mBitmap;
    /**
     * The link encoded in the QR code and sent by every share button.
     */
    private String url;
    private String share_title;
    private String share_desc;
    private String share_pic;
    private String share_url;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("店铺二维码");
        mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
        mTitleBar.setRightDrawable(R.mipmap.ic_index_sao);
        // The "data" extra must hold a ShopInfoEntity; without it the next line throws
        // NullPointerException.
        ShopInfoEntity infoEntity = (ShopInfoEntity) getIntent().getSerializableExtra("data");
        String name = infoEntity.getName();
        String description = infoEntity.getDescription();
        String image = infoEntity.getImage();
        GlideImageUtil.loadCenterCropImage(mContext, image, shopImg);
        shopName.setText(name);
        shopDex.setText(description);

        share_pic = infoEntity.getShare_pic();
        share_desc = infoEntity.getShare_desc();
        share_title = infoEntity.getShare_title();
        share_url = infoEntity.getShare_url();

        // For example, shop id 12 gives the string "1|12" before encoding.
        String shop_id = "1" + "|" + ShopActivity.shop_id;
        encode = new Base64Encode().encode(shop_id.getBytes());

        // A share_url that already has promo_code gets qr added with "&"; otherwise getUserInfo
        // fetches the promo code and builds the link with "?promo_code=".
        if (share_url.contains("promo_code")) {
            url = share_url + "&qr=" + encode;
            // Builds a 500 by 500 pixel code with no logo.
            mBitmap = CodeUtils.createImage(url, 500, 500, null);
            emcode.setImageBitmap(mBitmap);
        } else {
            getUserInfo();
        }
    }

    @OnClick({R.id.wechat_iv, R.id.wechatcircle_iv, R.id.qq_iv, R.id.bendi_iv})
    public void onViewClicked(View view) {
        // The three share cases differ only in the target platform and send the same title,
        // description, url and picture.
        switch (view.getId()) {
            case R.id.wechat_iv:
                ShareManager.getInstance().shareUrlTo(((Activity) mContext), SHARE_MEDIA.WEIXIN, share_title, share_desc, url, share_pic, this);
                break;
            case R.id.wechatcircle_iv:
                ShareManager.getInstance().shareUrlTo(((Activity) mContext), SHARE_MEDIA.WEIXIN_CIRCLE, share_title, share_desc, url, share_pic, this);
                break;
            case R.id.qq_iv:
                ShareManager.getInstance().shareUrlTo(((Activity) mContext), SHARE_MEDIA.QQ, share_title, share_desc, url, share_pic, this);
                break;
            case R.id.bendi_iv:
                // Saving asks for the all-files storage permission and writes only when every
                // requested permission is granted.
                XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                super.onGranted(permissions, all);
                                if (all) {
                                    saveBitmap();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 保存图片
     */
    public void saveBitmap() {
        // There is nothing to save until the QR code exists, for example while the user-info
        // request is still pending.
        if (mBitmap == null) {
            return;
        }
        // Writes only when external storage is mounted; otherwise it shows a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name is fixed, so each save overwrites the last image.
            File file = new File("/sdcard/", "ftkimg.png");
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 100.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // The saved file's path is passed to CommonUtil.starScan after the bitmap is
                // written.
                CommonUtil.starScan(file.getAbsolutePath(), mContext);
                ToastUtil.show("保存成功");
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            showToast("没有外部存储!");
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Fetches the user's promo code, then builds the link and QR code from it.
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> result) {
                closeLoadingDialog();
                String promo_code = result.data.getPromo_code();
                // For example, promo code "AB" gives share_url + "?promo_code=AB&qr=" + encode.
                url = share_url + "?promo_code=" + promo_code + "&qr=" + encode;
                mBitmap = CodeUtils.createImage(url, 500, 500, null);
                emcode.setImageBitmap(mBitmap);
            }

            @Override
            public void onError(Response<ResponseBean<UserEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                // Status and message are shown only when the error response has a body.
                if (response.body() != null) {
                    ToastUtil.show(response.body().status + "   " + response.body().msg);
                }
            }
        });
    }

    @Override
    public void onOAuthShareSuccess(SHARE_MEDIA platform) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onOAuthShareCancel() {
        ToastUtil.show("分享取消");
    }


    @Override
    public void onShareStart() {

    }


    @Override
    public void onShareFailure() {
        ToastUtil.show("分享失败");
    }
}

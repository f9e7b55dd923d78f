/*
 * Shows an invitation QR code and lets the user share its link or save the image. initView
 * requests the base config and stores the share title, description, picture and URL from it. If
 * that URL already holds "promo_code", it is encoded directly. Otherwise getUserInfo fetches the
 * user's promo code and appends it before encoding. url and mBitmap are shared state: the share
 * buttons read url, and saveBitmap does nothing until mBitmap is set.
 */
package com.app.washcar.ui.user.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.BaseConfigEntity;
import com.app.washcar.entity.UserEntity;
import com.app.washcar.utils.CommonUtil;
import com.app.washcar.utils.ShareManager;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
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

public class ShareActivity extends BaseActivity implements ShareManager.IOAuthShareListener {

    @BindView(R.id.wechat_iv)
    ImageView wechatIv;
    @BindView(R.id.wechatcircle_iv)
    ImageView wechatcircleIv;
    @BindView(R.id.qq_iv)
    ImageView qqIv;
    @BindView(R.id.bendi_iv)
    LinearLayout bendiIv;
    @BindView(R.id.emcode)
    ImageView emcode;
    /**
     * 500 by 500 QR image of url, set by whichever branch finishes loading the link.
     */
    private Bitmap mBitmap;
    /**
     * Link that is encoded in the QR code and passed as the share target.
     */
    private String url;
    private String share_desc;
    private String share_title;
    private String share_pic;
    /**
     * Base URL from the config. When it lacks a promo code, getUserInfo builds url from it.
     */
    private String share_url;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的邀请二维码");
        // Turns on the right-hand text action, whose click arrives in actionRightClickEvent.
        mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
        mTitleBar.setRightTextString("点击下载");
        getBaseConfig();
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        // Saving runs only when every requested permission is granted (all is true). A partial
        // grant does nothing.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                super.onGranted(permissions, all);
                if (all){
                    saveBitmap();
                }
            }
        });
    }

    private void getBaseConfig() {

        HttpParams params = new HttpParams();
        HttpRequestUtil.post(mContext, "config/", mContext.hashCode(), params, new JsonCallback<ResponseBean<BaseConfigEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BaseConfigEntity> body) {
                BaseConfigEntity.BasicShareBean basic_share = body.data.getBasic_share();
                share_desc = basic_share.getShare_desc();
                share_pic = basic_share.getShare_pic();
                share_title = basic_share.getShare_title();
                share_url = basic_share.getShare_url();
                // For example, a config URL that already ends in "?promo_code=ABC" is encoded as
                // is, with no user request.
                if (share_url.contains("promo_code")) {
                    url = share_url;
                    mBitmap = CodeUtils.createImage(share_url, 500, 500, null);
                    emcode.setImageBitmap(mBitmap);
                } else {
                    // Only this branch makes the second request, so url and mBitmap stay unset
                    // until it returns.
                    getUserInfo();
                }
            }

            @Override
            public void onError(Response<ResponseBean<BaseConfigEntity>> response) {
                // Only the default error handling runs, so no QR code is shown and nothing can be
                // saved.
                super.onError(response);
            }
        });
    }


    /**
     * The three share cases differ only in the SHARE_MEDIA target. This activity receives their
     * result callbacks.
     */
    @OnClick({R.id.wechat_iv, R.id.wechatcircle_iv, R.id.qq_iv, R.id.bendi_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN, share_title, share_desc, url, share_pic, ShareActivity.this);
                break;
            case R.id.wechatcircle_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, share_title, share_desc, url, share_pic, ShareActivity.this);
                break;
            case R.id.qq_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.QQ, share_title, share_desc, url, share_pic, ShareActivity.this);
                break;
            case R.id.bendi_iv:
                // Same permission flow as the title bar's right action, so both entry points save
                // the same way.
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        super.onGranted(permissions, all);
                        if (all){
                            saveBitmap();
                        }
                    }
                });
                break;
        }
    }

    public void saveBitmap() {
        // Nothing is written before a QR code exists.
        if (mBitmap == null) {
            return;
        }
        // 判断是否可以对SDcard进行操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Fixed file name, so each save overwrites the previous image.
            File file = new File("/sdcard/", "ftkimg" + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                CommonUtil.starScan(file.getAbsolutePath(), mContext);
                ToastUtil.show("保存成功");
                out.flush();
                out.close();
            } catch (
                    FileNotFoundException e) {
                e.printStackTrace();
            } catch (
                    IOException e) {
                e.printStackTrace();
            }

        } else {
            showToast("没有外部存储!");
        }
    }


    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> body) {
                // Closes the loading dialog on both success and error.
                closeLoadingDialog();
                String promo_code = body.data.getPromo_code();
                // With share_url "S" and promo code "P7", url becomes "S?promo_code=P7".
                url = share_url + "?promo_code=" + promo_code;
                mBitmap = CodeUtils.createImage(url, 500, 500, null);
                emcode.setImageBitmap(mBitmap);
            }

            @Override
            public void onError(Response<ResponseBean<UserEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The server message is shown only when a response body was parsed.
                if (null != response.body()) {
                    ToastUtil.show(response.body().msg);
                }

            }
        });

    }


    @Override
    public void onOAuthShareSuccess(SHARE_MEDIA shareMedia) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onShareStart() {

    }


    @Override
    public void onOAuthShareCancel() {
        ToastUtil.show("分享取消");
    }

    @Override
    public void onShareFailure() {
        ToastUtil.show("分享失败");
    }


}

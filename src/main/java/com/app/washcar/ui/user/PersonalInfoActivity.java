/*
 * Shows the user's avatar, nickname and phone, loaded once from the server when the screen starts.
 * It then keeps the name and phone current through event-bus codes 8 and 10. Taps open the
 * nickname editor, the account cancel screen, the phone check screen, or an avatar picker. The
 * avatar path runs in order: photo dialog, permission request, crop picker, file upload, then a
 * profile update with the returned URL. After that it reloads the header image and posts event 21
 * carrying the URL.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.PhotoDialog;
import com.app.washcar.entity.FileEntity;
import com.app.washcar.entity.MyDataEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PictureSelectorUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.getactivity.PermissionCallback;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.state_view.StateTextView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.personal_info_header)
    GlideImageView personalInfoHeader;
    @BindView(R.id.personal_info_header_img)
    LinearLayout personalInfoHeaderImg;
    @BindView(R.id.personal_info_name)
    TextView personalInfoName;
    @BindView(R.id.personal_info_nickname)
    LinearLayout personalInfoNickname;
    @BindView(R.id.personal_info_phone)
    TextView personalInfoPhone;
    @BindView(R.id.personal_info_changge_phone)
    LinearLayout personalInfoChanggePhone;
    @BindView(R.id.personal_info_outLogin)
    StateTextView personalInfoOutLogin;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("个人信息");
        // Registering here and unregistering in onDestroy keep this subscriber on the bus only
        // while the screen exists.
        EventBusUtils.register(this);
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must pair with the register call in initView, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * No thread mode is given, so EventBus delivers on the thread that posted the event.
     */
    @Subscribe
    public void onEventThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 8 carries the new nickname posted by NickNameActivity after a save; an empty
            // value leaves the old text in place.
            case 8:
                String data = (String) event.getData();
                if (!TextUtils.isEmpty(data)) {
                    personalInfoName.setText(data);
                }
                break;
            // Code 10 carries a phone number as a String; an empty value is ignored.
            case 10:
                String   data1 = (String) event.getData();
                if (!TextUtils.isEmpty(data1)) {
                    personalInfoPhone.setText(data1);
                }
                break;
        }
    }


    @OnClick({R.id.personal_info_header_img, R.id.personal_info_nickname, R.id.personal_info_outLogin, R.id.personal_info_changge_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_header_img://头像
                choosePhone();
                break;
            case R.id.personal_info_nickname://昵称
                // The name currently on screen is passed on, so the editor is prefilled with
                // whatever this screen shows, including a value set by event 8.
                String name = personalInfoName.getText().toString();
                NickNameActivity.newInstance(mContext, name);
                break;
            case R.id.personal_info_outLogin://注销账号
                startNewAcitvity(CancelAccoutActivity.class);
                break;
            case R.id.personal_info_changge_phone://修改手机号
                startNewAcitvity(MyPhoneActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * First step of the avatar change: upload the file, then submit its URL. The loading dialog
     * opened here stays up until onSubmit's callback closes it.
     */
    final void upData(String path) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // The file goes under the indexed key files[0], and is_only_url is sent as "0".
        params.put("files[0]", new File(path));
        params.put("is_only_url", "0");
        HttpRequestUtil.post(mContext, "upload", mContext.hashCode(), params, new JsonCallback<ResponseBean<FileEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<FileEntity> result) {
                // Only the first entry of the returned list is used, and its URL is handed to
                // onSubmit.
                FileEntity.ListBean listBean = result.data.getList().get(0);
                String url = listBean.getUrl();
                onSubmit(url);
            }

            @Override
            public void onError(Response<ResponseBean<FileEntity>> response) {
                // On upload failure the dialog is closed here, because onSubmit is never reached.
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * 修改头像
     *
     * @param avatar
     */
    private void onSubmit(final String avatar) {
        // No loading dialog is opened here; the one from upData is still showing.
        HttpParams params = new HttpParams();
        params.put("avatar", avatar);
        HttpRequestUtil.post(mContext, "user/updateInfo",
                mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> result) {
                        closeLoadingDialog();
                        ToastUtil.show("保存成功");
                        // The header is reloaded only for a non-empty URL, while event 21 is
                        // posted with the URL either way.
                        if (!TextUtils.isEmpty(avatar)) {
                          personalInfoHeader.loadCircleImage(avatar);
                        }
                        //刷新数据
                        EventBusUtils.sendEvent(new EventBusEvent<>(21, avatar));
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
     * 初始化数据
     */
    private void getData() {
        HttpParams params = new HttpParams();
        // Sends no parameters, and the response fills the avatar, name and phone in one pass.
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyDataEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyDataEntity> result) {
                MyDataEntity myDataEntity = result.data;
                String mobile = myDataEntity.getMobile();
                String username = myDataEntity.getUsername();
                String avatar = myDataEntity.getAvatar();
                personalInfoHeader.loadCircleImage(avatar);
                personalInfoName.setText(username);
                personalInfoPhone.setText(mobile);
            }

            @Override
            public void onError(Response<ResponseBean<MyDataEntity>> response) {
                // On failure, only the base callback's error handling runs: the dialog is not
                // touched and no message is shown here.
                super.onError(response);
            }
        });
    }

    private void choosePhone() {
        PhotoDialog photoDialog = new PhotoDialog(this);
        // Position 0 picks from the album and asks only for storage; any other position uses the
        // camera and asks for camera plus storage.
        photoDialog.setOnClick((pos) -> {
            XXPermissions.with(this)
                    .permission(pos == 0 ? new String[]{Permission.MANAGE_EXTERNAL_STORAGE}
                            : new String[]{Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE})
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            super.onGranted(permissions, all);
                            // The picker opens only when every requested permission is granted, so
                            // a partial grant does nothing.
                            if (all) {
                                if (pos == 0) {
                                    PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImageForCrop(PersonalInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Only the first selected item is used; if its
                                            // available path is empty, the real path is used
                                            // instead.
                                            if (result != null && result.size() >= 1) {
                                                String path = result.get(0).getAvailablePath();
                                                if (TextUtils.isEmpty(path)) {
                                                    path = result.get(0).getRealPath();
                                                }
                                                upData(path);
                                            }
                                        }

                                        // Cancelling the picker does nothing, so no upload starts.
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, true);
                                } else {
                                    // The camera branch mirrors the album branch and uses the same
                                    // first-item path fallback before uploading.
                                    PictureSelectorUtil.showPictureSelectorTakeAPictureOfImageForCrop(PersonalInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result != null && result.size() >= 1) {
                                                String path = result.get(0).getAvailablePath();
                                                if (TextUtils.isEmpty(path)) {
                                                    path = result.get(0).getRealPath();
                                                }
                                                upData(path);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        }
                    });
        });
        // The dialog is shown only after its click handler is set, so the first choice is already
        // handled.
        photoDialog.show();
    }

}

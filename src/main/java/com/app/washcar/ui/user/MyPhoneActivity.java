/*
 * Makes the user prove they own their current mobile number before changing it. Tapping the
 * get-code text checks the phone field and posts a send request. On success, that text is swapped
 * for a 60-second countdown, and the countdown's end listener swaps it back. Tapping submit checks
 * that the phone and code fields are not empty, then posts both for validation. On success, it
 * opens ChangeMobileActivity and hands this activity to finishCurrentAty.
 */
package com.app.washcar.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.LoginUserEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.PhoneEditText;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MyPhoneActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    PhoneEditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.layout_code_login)
    LinearLayout layoutCodeLogin;
    @BindView(R.id.tv_login)
    StateTextView tvLogin;

    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, so the resend timer runs for 60 seconds
     * after each successful send.
     */
    private final long deyTime = 60 * 1000;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("验证原手机号");
        // When the countdown ends, the get-code text is shown again and the timer hidden, which
        // undoes the swap made in getCode's success callback.
        countdownView.setOnCountdownEndListener(cv -> {
            tvGetCode.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_phone;
    }

    /**
     * One handler serves both clickable views, and the switch on the view id decides the action.
     */
    @OnClick({R.id.tv_getCode, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // An empty phone stops here with a toast, and no request is sent.
                String phone = etMobile.getPhoneText();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.please_input_cell_phone));
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tv_login:
                loginByCodeCheck();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getCode(String phone) {
        // The loading dialog is closed in both the success and the error callback, so it is
        // dismissed whichever way the request ends.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // The parameter keys come from string resources, and the type value marks this code
        // request as one for validating the mobile.
        params.put(getString(R.string.string_type), "validate_mobile");
        params.put(getString(R.string.string_account), phone);
        HttpRequestUtil.post(mContext, "code/send_code",
                mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> result) {
                        closeLoadingDialog();
                        ToastUtil.show("验证码获取成功");
                        // Hiding the get-code text while the countdown shows prevents another send
                        // until the 60 seconds are over.
                        tvGetCode.setVisibility(View.GONE);
                        countdownView.setVisibility(View.VISIBLE);
                        countdownView.start(deyTime);
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        // The server message is shown only when a body came back; otherwise the
                        // error ends quietly once the dialog is closed.
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }


    /**
     * 验证码登录验证
     */
    private void loginByCodeCheck() {
        // Both fields are read again at submit time, and the checks run in order, so an empty
        // phone is reported before an empty code.
        String cellPhone = etMobile.getPhoneText();
        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtil.show(getString(R.string.please_input_cell_phone));
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        onLoginByCode(cellPhone, code);
    }


    /**
     * 验证码登录
     */
    private void onLoginByCode(String cellPhone, String code) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("mobile", cellPhone);
        // Sends the code together with the mobile number; the returned user entity is not read on
        // success.
        HttpRequestUtil.post(mContext, "user/validateMobile",
                mContext.hashCode(), params, new JsonCallback<ResponseBean<LoginUserEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<LoginUserEntity> loginAllBeanResponseBean) {
                        closeLoadingDialog();
                        // A successful check moves on to ChangeMobileActivity, then passes this
                        // activity to finishCurrentAty.
                        startActivity(new Intent(mContext, ChangeMobileActivity.class));
                        finishCurrentAty(MyPhoneActivity.this);
                    }

                    @Override
                    public void onError(Response<ResponseBean<LoginUserEntity>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
    }


}

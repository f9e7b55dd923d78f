/*
 * Handles a forgotten-password reset with a verification code and a new password. Both buttons go
 * through onViewClick. Get-code sends the phone number to code/send_code and, on success, hides
 * itself and starts a 60-second countdown whose end listener brings it back. Confirm checks the
 * phone, the code, a password of 6 to 12 characters and a matching repeat in that order, stops at
 * the first failure with a toast, then posts to user/forgetLoginPassword and closes the screen on
 * success. Each request shows a wait dialog that both of its callbacks close.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.PhoneEditText;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ForgetPassActivity extends BaseActivity {

    @BindView(R.id.tv_getCode)
    TextView mTvGetCode;
    @BindView(R.id.countdownView)
    CountdownView mCountView;
    @BindView(R.id.et_mobile)
    PhoneEditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.et_pass_agagin)
    EditText mEtPassAgain;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, so a new code can be requested only
     * after 60 seconds.
     */
    private final long deyTime = 60 * 1000L;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("忘记密码");
        // When the countdown ends, the get-code text is shown again in place of the timer,
        // reversing the swap done in getCode.
        mCountView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mTvGetCode.setVisibility(View.VISIBLE);
                mCountView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_getCode, R.id.confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                String mobile = mEtMobile.getPhoneText();
                // An empty phone stops here with a toast, and no request is made.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(getString(R.string.please_input_cell_phone));
                } else {
                    getCode(mobile);
                }
                break;
            case R.id.confirm:
                String phone = mEtMobile.getPhoneText();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.please_input_cell_phone));
                } else {
                    String code = mEtCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show("请输入验证码");
                    } else {
                        String pass = mEtPass.getText().toString();
                        if (TextUtils.isEmpty(pass)) {
                            ToastUtil.show("请输入登录密码");
                        } else if (pass.length() < 6 || pass.length() > 12) {
                            ToastUtil.show("请输入6-12位的登录密码");
                        } else {
                            String passAgain = mEtPassAgain.getText().toString();
                            if (TextUtils.isEmpty(passAgain)) {
                                ToastUtil.show("请再次输入登录密码");
                            } else if (!TextUtils.equals(passAgain, pass)) {
                                ToastUtil.show("两次输入密码不一致");
                            } else {
                                // Reached only after every check above has passed.
                                onResetPass(phone, code, pass);
                            }
                        }
                    }
                }
                break;
        }
    }

    private void getCode(String mobile) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("type", "find_password_mobile");
        // The mobile number is sent under the key account, together with the fixed type
        // find_password_mobile.
        params.put("account", mobile);
        HttpRequestUtil.post(mContext, "code/send_code", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> bean) {
                closeLoadingDialog();
                ToastUtil.show("验证码获取成功");
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the get-code text usable.
                mTvGetCode.setVisibility(View.GONE);
                mCountView.setVisibility(View.VISIBLE);
                mCountView.start(deyTime);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // A failed response may carry no body, so the server message is shown only when
                // one exists.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void onResetPass(String mobile, String code, String newPass) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("password", newPass);
        // The same value is sent as both password and password_again, since the two fields were
        // already confirmed equal.
        params.put("password_again", newPass);
        HttpRequestUtil.post(mContext, "user/forgetLoginPassword", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> bean) {
                closeLoadingDialog();
                ToastUtil.show("密码已重置");
                // Closes this screen once the reset succeeds.
                finishCurrentAty(ForgetPassActivity.this);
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

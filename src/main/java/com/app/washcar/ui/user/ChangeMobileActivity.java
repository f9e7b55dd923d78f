/*
 * Lets the user bind a new mobile number in two server steps: request a verification code for the
 * entered number, then submit the number with that code. Both buttons go through one click
 * handler, which first requires a non-empty number. A successful code request hides the get-code
 * button and starts a 60-second countdown; the countdown's end listener brings the button back. A
 * successful submit posts an event carrying the new number and closes the screen. Each request
 * shows a waiting dialog, and both its success and error callbacks close it.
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
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.PhoneEditText;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 绑定新手机号
 */
public class ChangeMobileActivity extends BaseActivity {
    @BindView(R.id.tv_getCode)
    TextView mGetCode;
    @BindView(R.id.countdownView)
    CountdownView mCountView;
    @BindView(R.id.et_mobile)
    PhoneEditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, so the get-code button stays hidden for
     * one minute after each successful send.
     */
    private final long deyTime = 60 * 1000;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("绑定新手机号");
        // Registered once here; when the countdown reaches zero it swaps the views back so a new
        // code can be requested.
        mCountView.setOnCountdownEndListener(cv -> {
            mGetCode.setVisibility(View.VISIBLE);
            mCountView.setVisibility(View.GONE);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_mobile;
    }

    @OnClick({R.id.tv_getCode, R.id.tv_equal})
    public void onViewClick(View view) {
        // Checked before the switch, so an empty number blocks both getting a code and submitting.
        String mobile = mEtMobile.getPhoneText();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(getString(R.string.please_input_cell_phone));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getCode:
                getCode(mobile);
                break;
            case R.id.tv_equal:
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                onSubmit(mobile, code);
                break;
        }
    }

    private void getCode(String mobile) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("type", "bind_mobile");
        params.put("account", mobile);
        // The "bind_mobile" type and the account field go to the code-sending endpoint; the button
        // is hidden only on success, so a failed send leaves it tappable.
        HttpRequestUtil.post(mContext, "code/send_code", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("验证码获取成功");
                mGetCode.setVisibility(View.GONE);
                mCountView.setVisibility(View.VISIBLE);
                mCountView.start(deyTime);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // A failed response may carry no parsed body; the server message is shown only
                // when one exists, otherwise the dialog is just closed.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void onSubmit(String mobile, String code) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("mobile", mobile);
        HttpRequestUtil.post(mContext, "user/changeMobile", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("修改成功");
                // Event code 10 carries the new number to any subscriber before this screen
                // finishes.
                EventBusUtils.sendEvent(new EventBusEvent<>(10, mobile));
                finishCurrentAty(ChangeMobileActivity.this);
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

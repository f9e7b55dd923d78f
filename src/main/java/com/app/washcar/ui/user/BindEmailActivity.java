/*
 * Binds an email address to the account in two steps: it sends a verification code to the entered
 * address, then submits the address together with the code. A successful code request hides the
 * get-code button and runs a 60-second countdown, and the end listener set in initView swaps them
 * back. A successful bind posts event 9 with the address on the event bus and closes the screen.
 * Both requests open a loading dialog that each of their callbacks closes.
 */
package com.app.washcar.ui.user;

import android.content.Context;
import android.content.Intent;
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
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 *  绑定邮箱
 */
public class BindEmailActivity extends BaseActivity {
    @BindView(R.id.tv_getCode)
    TextView mGetCode;
    @BindView(R.id.countdownView)
    CountdownView mCountView;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private final long deyTime = 60 * 1000;
    String account="";
    private static final String ACCOUNT = "account";

    /**
     * account prefills the email field; a null or empty value leaves it blank.
     */
    public static void newInstance(Context context, String account) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.putExtra(ACCOUNT, account);
        PageSwitchUtil.start(context, intent);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("绑定邮箱");
        // 倒计时结束后恢复获取验证码按钮
        mCountView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                mGetCode.setVisibility(View.VISIBLE);
                mCountView.setVisibility(View.GONE);
            }
        });
        account = getIntent().getStringExtra(ACCOUNT);
        if(!TextUtils.isEmpty(account)){
            mEtEmail.setText(account);
            // Moves the cursor to the end of the prefilled address.
            mEtEmail.setSelection(account.length());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_email;
    }

    @OnClick({R.id.tv_getCode, R.id.tv_bind_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Read from the field at click time, so an edited address is used instead of the
                // prefilled one.
                final String account = mEtEmail.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(getString(R.string.input_email));
                    return;
                }
                getCode(account);
                break;
            case R.id.tv_bind_submit:
                String email = mEtEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(getString(R.string.input_email));
                    return;
                }
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                onSubmit(email, code);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String account) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // Sent to code/send_code together with the address as the type of code being requested.
        params.put("type", "bind_email");
        params.put("account", account);
        HttpRequestUtil.post(mContext, "code/send_code", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("验证码获取成功");
                mGetCode.setVisibility(View.GONE);
                mCountView.setVisibility(View.VISIBLE);
                // The countdown starts only after the server accepts the request; on error the
                // button stays visible so the user can try again.
                mCountView.start(deyTime);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // A server message is shown only when the error response has a body.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void onSubmit(String account, String code) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("code", code);
        // account here is the email entered in the form, not the extra.
        params.put("email", account);
        HttpRequestUtil.post(mContext, "user/bindEmail", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("绑定成功");
                // Event 9 carries the newly bound address to subscribers before this screen
                // closes.
                EventBusUtils.sendEvent(new EventBusEvent<>(9, account));
                finishCurrentAty(BindEmailActivity.this);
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

/*
 * Screen for changing the login password. A tap on tv_equal runs a chain of checks, and the first
 * one that fails shows a toast and returns. Only after all checks pass does onChangePass post the
 * old and new password to user/changePassword behind a loading dialog. Success closes the dialog,
 * toasts and finishes the screen; an error closes the dialog and shows the server's message when
 * there is one. tv_forget opens ForgetPassActivity instead.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ChangePassActivity extends BaseActivity {
    @BindView(R.id.et_pass_orgin)
    EditText mEtOrginPass;
    @BindView(R.id.et_pass)
    EditText mEtNewPass;
    @BindView(R.id.et_pass_agagin)
    EditText mEtPassAgain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("修改登录密码");
    }

    @OnClick({R.id.tv_equal, R.id.tv_forget})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_equal:
                String orginPasswd = mEtOrginPass.getText().toString();
                if (TextUtils.isEmpty(orginPasswd)) {
                    ToastUtil.show("请输入原始密码");
                    return;
                }
                String newPass = mEtNewPass.getText().toString();
                if (TextUtils.isEmpty(newPass)) {
                    ToastUtil.show("请输入新密码");
                    return;
                }
                // Length is counted in chars, so 5 characters is rejected and 6 or 12 are
                // accepted; this runs before the confirmation field is read.
                if (newPass.length()<6||newPass.length()>12){
                    ToastUtil.show("请输入6-12位的新密码");
                    return;
                }
                String newAgainPass = mEtPassAgain.getText().toString();
                if (TextUtils.isEmpty(newAgainPass)) {
                    ToastUtil.show("请再次输入新密码");
                    return;
                }
                // TextUtils.equals compares exactly and is case-sensitive, so "abc123" and
                // "ABC123" count as a mismatch.
                if (!TextUtils.equals(newPass,newAgainPass)){
                    ToastUtil.show("两次输入密码不一致");
                    return;
                }
                onChangePass(orginPasswd,newPass);
                break;
            case R.id.tv_forget:
                startNewAcitvity(ForgetPassActivity.class);
                break;
        }
    }

    private void onChangePass(String orginPass,String newPasswd) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("old_password",orginPass,new boolean[0]);
        params.put("new_password",newPasswd,new boolean[0]);
        // The confirmation field is sent as the same newPasswd value, since the two entries were
        // already checked to be equal.
        params.put("new_password_again",newPasswd,new boolean[0]);
        HttpRequestUtil.post(mContext, "user/changePassword", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> data) {
                // The dialog is closed before finishCurrentAty so it does not outlive the screen.
                closeLoadingDialog();
                ToastUtil.show("修改成功");
                finishCurrentAty(ChangePassActivity.this);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The body can be null, for example when no server reply was parsed; then no toast
                // is shown, but the dialog has already been closed.
                if (response.body() !=null){
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }
}

/*
 * Runs account cancellation. The user types a reason, and confirming posts it to
 * user/accountCancellation; on success the local login is cleared, the login page is opened
 * through ARouter and this screen closes. The confirm button turns gray while the box is empty,
 * but only as a look: the empty check that actually blocks the request is in onViewClicked.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.entity.LoginManger;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 注销账号
 */
public class CancelAccoutActivity extends BaseActivity {

    @BindView(R.id.cancel_accout_et)
    EditText cancelAccoutEt;
    @BindView(R.id.cancel_accout_cancel)
    StateTextView cancelAccoutCancel;
    @BindView(R.id.cancel_accout_ok)
    StateTextView cancelAccoutOk;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_accout;
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleTxt("注销账号");
        // Starts gray because the box starts empty; afterTextChanged keeps it in step after that.
        cancelAccoutOk.setBackgroundResource(R.drawable.shape_bg_gray_fillet);
        cancelAccoutEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; the button stays clickable, so the click handler
                // checks for an empty reason again.
                cancelAccoutOk.setBackgroundResource(s.length() == 0 ? R.drawable.shape_bg_gray_fillet : R.drawable.button_1);
            }
        });
    }

    private void setData(String reason) {
        // Both callback methods below close this dialog.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("reason", reason);
        HttpRequestUtil.post(mContext, "user/accountCancellation", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                // Local login data is cleared before the login page opens, and this screen
                // finishes last.
                LoginManger.loginOut(mContext);
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation();
                finishCurrentAty(mContext);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The body can be null, and then no message toast is shown beyond what
                // super.onError does.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    @OnClick({R.id.cancel_accout_cancel, R.id.cancel_accout_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_accout_cancel:
                // Cancel closes the screen without any request.
                this.finish();
                break;
            case R.id.cancel_accout_ok:
                // Read at click time rather than kept from the watcher, so the check uses the
                // box's current text.
                String reason = cancelAccoutEt.getText().toString();
                if (StringUtil.isEmpty(reason)) {
                    showToast("注销原因不能为空");
                    return;
                }
                setData(reason);
                break;
        }
    }
}

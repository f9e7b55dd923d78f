/*
 * Collects feedback text with a category and posts it to contact/feedBack. The two check boxes act
 * as a single choice that sets mType. The submit click checks that the text is not empty, then
 * onSubmit sends the type and content while a waiting dialog shows. On success the screen closes;
 * on error the server's message is shown.
 */
package com.app.washcar.ui.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.cb_sys)
    CheckBox mCbSys;
    @BindView(R.id.cb_other)
    CheckBox mCbOther;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.tv_submit)
    StateTextView tvSubmit;

    /**
     * 1 for the first box and 2 for the second; it starts at 1 before either box is touched.
     */
    private int mType = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("意见反馈");
        mCbSys.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only checking a box changes the type; unchecking the other box fires its listener
            // with false, which does nothing, so the two listeners don't loop.
            if (isChecked) {
                mType = 1;
                mCbOther.setChecked(false);
                mCbSys.setChecked(true);
            }
        });

        mCbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mType = 2;
                mCbOther.setChecked(true);
                mCbSys.setChecked(false);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_back;
    }

    private void onSubmit(String content) {
        showWaitLoadingDialog();

        HttpParams params = new HttpParams();
        params.put("type", mType);
        params.put("content", content);

        HttpRequestUtil.post(mContext, "contact/feedBack", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onDataSuccess(ResponseBean<Void> result) {
                closeLoadingDialog();
                ToastUtil.show("提交成功");
                finishCurrentAty(FeedBackActivity.this);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The body is checked first, and with no body no message is shown.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            String content = mEtContent.getText().toString();
            // Empty text stops before any request; whitespace-only text is not empty for TextUtils
            // and is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请输入反馈内容");
                return;
            }
            onSubmit(content);
        }
    }

}

/*
 * Screen for changing the phone number: it loads activity_change_phone, sets its title, and
 * receives taps on textView and tv_loginout through onViewClicked, which branches on the tapped
 * view's id.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.widget.state_view.StateTextView;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.tv_loginout)
    StateTextView tvLoginout;
    @BindView(R.id.textView)
    TextView textView;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("更换手机号码");
    }


    @OnClick({R.id.textView, R.id.tv_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView:
                break;
            case R.id.tv_loginout:
                break;
        }
    }
}

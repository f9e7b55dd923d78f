/*
 * Authorization screen that reads the JSON in the "result" extra, shows its masked phone number
 * styled by AuthPageStyle, and hands a result string to the login listener held by YxAuthHelper.
 * The login button passes the original result through only when the privacy checkbox is ticked.
 * The other-login link, the navigation back button and the system back key each send a result
 * built by ResultFactory instead. Every exit goes through finishWith, so the listener gets its
 * result before the activity closes.
 */
package com.valnoto.cloud.login.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.unicom.AuthPageStyle;
import com.valnoto.cloud.login.sdk.util.ResultFactory;
import com.valnoto.cloud.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联通授权页：确认本机号码后把登录结果交回登录回调
 */
public class CULoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ct_valnoto);
        AuthPageStyle style = new AuthPageStyle.Builder(this).build();
        final String result = getIntent().getStringExtra("result");
        String mobile = "";
        try {
            // A parse failure leaves mobile empty, and optString yields an empty string when the
            // key is missing.
            mobile = new JSONObject(result).optString("mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mobile.length() == 11) {
            // Only 11-character values are masked, so 12345678901 becomes 123****8901. Values of
            // any other length are shown unchanged.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        findViewById(R.id.ct_account_nav_layout).setBackgroundColor(style.navColor);
        TextView title = (TextView) findViewById(R.id.ct_account_nav_title);
        title.setText(style.navText);
        title.setTextColor(style.navTextColor);
        TextView number = (TextView) findViewById(R.id.ct_account_desensphone);
        number.setText(mobile);
        number.setTextColor(style.numberColor);
        ((TextView) findViewById(R.id.ct_account_login_text)).setText(style.loginBtnText);
        TextView other = (TextView) findViewById(R.id.ct_account_other_login_way);
        other.setText(style.otherLogBtnText);
        other.setVisibility(style.otherLoginHidden ? View.GONE : View.VISIBLE);
        final CheckBox check = (CheckBox) findViewById(R.id.ct_auth_privacy_checkbox);
        check.setChecked(style.checkState);
        ((TextView) findViewById(R.id.ct_auth_privacy_text_dynamic)).setText(style.privacyOne + style.privacyTwo);

        findViewById(R.id.ct_account_login_btn).setOnClickListener(v -> {
            // With the box unticked, the click does nothing and the screen stays open.
            if (check.isChecked()) {
                finishWith(result);
            }
        });
        other.setOnClickListener(v -> finishWith(ResultFactory.thirdPartyErrorResult()));
        findViewById(R.id.ct_account_nav_goback).setOnClickListener(v -> finishWith(ResultFactory.cancelResult()));
    }

    @Override
    public void onBackPressed() {
        finishWith(ResultFactory.cancelResult());
    }

    private void finishWith(String result) {
        YxAuthHelper.getInstance().getLoginListener().onResult(result);
        finish();
    }
}

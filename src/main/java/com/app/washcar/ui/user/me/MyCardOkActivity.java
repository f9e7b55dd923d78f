/*
 * Card-redemption success screen that only supplies its layout and sets the page title, with no
 * logic of its own.
 */
package com.app.washcar.ui.user.me;

import android.os.Bundle;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

/**
 * 卡片兑换成功
 */
public class MyCardOkActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_card_ok;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("兑换成功");
    }
}

/*
 * Shows the card-description layout under a fixed title and does nothing else.
 */
package com.app.washcar.ui.user.me;

import android.os.Bundle;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

public class CardSmActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("卡片说明");

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_sm;
    }
}

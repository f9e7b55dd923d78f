/*
 * Shows agent agreement text passed in through the starting intent's "content" extra, under a
 * fixed title.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

public class AgentXyActivity extends BaseActivity {
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("代理协议");
        // If the extra is absent this is null, and TextView shows empty text.
        String txt = getIntent().getStringExtra("content");

        content.setText(txt);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_xy;
    }

}

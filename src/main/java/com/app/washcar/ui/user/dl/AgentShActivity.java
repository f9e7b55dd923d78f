/*
 * Shows a fixed screen titled as under review for an agent application; it only provides the
 * layout and sets the title.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

/**
 * 描    述:  代理审批中
 */
public class AgentShActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_sh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("审核中");
    }

}

/*
 * Shows the application screen for one of three agent kinds, chosen by type, and opens either the
 * agent agreement page or the first application step. setType writes type into the arguments
 * Bundle as well as into the field, so the value survives the system recreating the fragment.
 * initView reads the value back before setting the title.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.ui.sys.WebDataViewActivity;

/**
 * 申请代理：0 省经销商，1 市经销商，2 商户
 */
public class AgentFragment extends BaseFragment {

    @BindView(R.id.agent_title)
    TextView agentTitle;

    private int type;

    public void setType(int type) {
        this.type = type;
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("type", type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_agent;
    }

    @Override
    protected void initView(View rootView) {
        // type must be 0, 1 or 2 because it indexes a three-entry array; any other value throws
        // ArrayIndexOutOfBoundsException.
        type = getArguments() == null ? type : getArguments().getInt("type");
        agentTitle.setText("申请成为" + new String[]{"省经销商", "市经销商", "商户"}[type]);
    }

    @OnClick({R.id.agent_xy, R.id.agent_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_xy:
                WebDataViewActivity.newInstance(mContext, "代理协议", "agent_agreement");
                break;
            case R.id.agent_submit:
                startNewActivity(AgentSq1Activity.class);
                break;
        }
    }
}

/*
 * Shows the payment password management menu. One entry opens the verification screen for changing
 * the password, and the other opens it with no "id" extra, which leads to the forget-password
 * flow.
 */
package com.app.washcar.ui.user.me.paypass;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

/**
 * 支付密码管理
 **/
public class PassAdminActivity extends BaseActivity {

    @BindView(R.id.pass_admin_item1)
    LinearLayout passAdminItem1;
    @BindView(R.id.pass_admin_item2)
    LinearLayout passAdminItem2;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pass_admin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("支付密码管理");
    }

    @OnClick({R.id.pass_admin_item1, R.id.pass_admin_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass_admin_item1:
                // The verification screen later overwrites isSet with its own type. Passing "2" as
                // "id" keeps the two values the same.
                ChangePayPassActivity.isSet = "2";
                ARouter.getInstance().build("/app/ForgetPayPassActivity").withString("id", "2").navigation();
                break;
            case R.id.pass_admin_item2:
                // With no "id" extra, the verification screen's type becomes null, which selects
                // the forget-password title, code type and endpoint.
                ARouter.getInstance().build("/app/ForgetPayPassActivity").navigation();
                break;
        }
    }
}

/*
 * Settings screen that turns each of six rows into one action: opening the password, pay-password,
 * help or about screens, opening email binding with the current email, or logging out. Clicks
 * reach onViewClicked through the binding class, and the handler dispatches on the view id.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.sys.AboutActivity;
import com.app.washcar.ui.user.me.paypass.PassAdminActivity;
import com.caltezo.entity.LoginManger;
import com.caltezo.entity.UserEntity;

/**
 * 设置
 */
@Route(path = "/app/SettingActivity")
public class SettingActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("设置");
    }

    @OnClick({R.id.setting_change_pass, R.id.setting_pay_pass, R.id.setting_bind_email, R.id.setting_help, R.id.setting_about, R.id.setting_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_change_pass://修改登录密码
                startNewAcitvity(ChangePassActivity.class);
                break;
            case R.id.setting_pay_pass://支付密码管理
                startNewAcitvity(PassAdminActivity.class);
                break;
            case R.id.setting_bind_email://绑定邮箱
                // With no logged-in user, the email screen is opened with an empty string rather
                // than null.
                UserEntity user = LoginManger.getUserEntity();
                BindEmailActivity.newInstance(mContext, user == null ? "" : user.getEmail());
                break;
            case R.id.setting_help://帮助中心
                ARouter.getInstance().build("/app/HelpActivity").navigation();
                break;
            case R.id.setting_about://关于我们
                startNewAcitvity(AboutActivity.class);
                break;
            case R.id.setting_login_out://退出登录
                // Order matters: local login state is cleared first, then the login route is
                // opened, then this screen finishes so it is removed from the back stack.
                LoginManger.loginOut(mContext);
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation();
                finishCurrentAty(mContext);
                break;
        }
    }
}

package com.app.washcar.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltezo.entity.UserEntity;
import com.caltezo.utils.SPUtils;

/**
 * 登录状态
 */

public class LoginManger {

    private LoginManger() {
    }

    public static boolean checkOnLine() {
        return !TextUtils.isEmpty(com.caltezo.entity.LoginManger.getUserToken());
    }

    /**
     * 未登录时跳转登录
     */
    public static boolean checkOnLogin(Context context) {
        if (checkOnLine()) {
            return true;
        }
        ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation(context);
        return false;
    }

    public static String getUserId() {
        UserEntity user = com.caltezo.entity.LoginManger.getUserEntity();
        return user == null ? "" : String.valueOf(user.getUid());
    }

    public static void loginOut(Context context) {
        SPUtils.clear(context, "UserToken");
        SPUtils.clear(context, "UserEntity_json");
        SPUtils.clear(context, "IM_KEFU");
        SPUtils.clear(context, "imToken");
    }
}

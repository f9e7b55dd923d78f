/*
 * Stores and reads login data in SPUtils preferences: the user object as Gson JSON under one key
 * and the access token under another. Login checks depend only on the token being non-empty, and
 * logout clears both keys.
 */
package com.caltezo.entity;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltezo.utils.SPUtils;
import com.google.gson.Gson;

/**
 * function: 账号相关数据存取
 */

public class LoginManger {

    private LoginManger() {
        //not called
    }

    /**
     * 获取账号信息
     * @return
     */
    public static UserEntity getUserEntity() {
        // Returns null, not an empty object, when nothing has been saved.
        UserEntity userEntity = null;
        String userJson = (String) SPUtils.getParam("UserEntity_json", "");
        if (TextUtils.isEmpty(userJson)) {
            return userEntity;
        }
        userEntity = new Gson().fromJson(userJson, UserEntity.class);
        return userEntity;
    }


    /**
     * 保存账号信息
     * @param user
     */
    public static void saveUserEntity(UserEntity user) {
        // A null user leaves any previously saved JSON in place.
        if (user == null) {
            return;
        }
        SPUtils.setParam("UserEntity_json", new Gson().toJson(user));

    }

    public static String getUserToken() {
        return (String) SPUtils.getParam("UserToken", "");
    }

    /**
     * 是否已登录
     */
    public static boolean checkOnLine() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * 未登录时打开登录页
     */
    public static boolean checkOnLogin(Context context) {
        if (checkOnLine()) {
            return true;
        }
        // Opens the login page through the ARouter path and returns false without waiting for the
        // login result.
        ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation(context);
        return false;
    }

    public static String getUserId() {
        UserEntity user = getUserEntity();
        // An empty string stands for no saved user.
        return user == null ? "" : String.valueOf(user.getUid());
    }

    /**
     * 退出登录，清除账号信息
     */
    public static void loginOut(Context context) {
        SPUtils.clear(context, "UserToken");
        SPUtils.clear(context, "UserEntity_json");
    }
}

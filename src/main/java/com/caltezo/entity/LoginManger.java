package com.caltezo.entity;

import android.text.TextUtils;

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
        if (user == null) {
            return;
        }
        SPUtils.setParam("UserEntity_json", new Gson().toJson(user));

    }

    public static String getUserToken() {
        return (String) SPUtils.getParam("UserToken", "");
    }
}

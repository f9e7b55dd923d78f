package com.valnoto.cloud.login.sdk.common;

import android.content.Context;
import android.view.View;

/**
 * 自定义view 点击事件
 */
public interface YiYanCustomInterface {

    /**
     * 授权页点击事件
     *
     * @param context
     * @param view
     */
    void onClick(Context context, View view);
}

package com.valnoto.cloud.login.sdk.common;

import android.view.View;

/** 自定义view，可配置android:onclick
 * 支持用户自定以view，或者<include layout/> 复杂视图（可以使用merge，避免层级嵌套）
 */
public class CustomView {

    /**
     * 自定义view 或 自定义布局 如 R.layout.xml
     */
    public View view;

    /**
     * true：点击自定义view后退出授权页
     * false：不退出授权页面
     */
    public boolean isFinish;

    /**
     * 自定义view的点击事件（也可以在xml中配置onClick）
     */
    public YiYanCustomInterface mInterface;
}

/*
 * Starts QQ or WeChat login through the Umeng share API and forwards the resulting auth events to
 * one registered listener. The two login methods first set a share config that requires
 * authorization when fetching user info. They then request the platform's user info with this
 * singleton as the UMAuthListener. The listener must be set with setIOAuthLoginedListener before
 * login to receive the start, success, error and cancel calls. Any null listener is skipped.
 */
package com.app.washcar.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录
 */

public class ThirdLoginManager implements UMAuthListener {

    private static ThirdLoginManager sInstance = new ThirdLoginManager();

    private ThirdLoginManager() {
    }

    public static ThirdLoginManager getInstance() {
        return sInstance;
    }

    /**
     * Only one listener is held at a time; a later set replaces the earlier one for both
     * platforms.
     */
    public IOAuthLoginedListener mListener;
    /**
     * Records each platform that completed login; an entry is only ever set to true.
     */
    private HashMap<SHARE_MEDIA, Boolean> oauthmap = new HashMap<>();

    public void setIOAuthLoginedListener(IOAuthLoginedListener listener) {
        mListener = listener;
    }

    /**
     * QQ登录
     */
    public void loginByQQ(Activity activity) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied to the shared API before getPlatformInfo, so this login asks for
        // authorization when fetching user info.
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, this);
    }

    /**
     * 微信登录
     */
    public void loginBywx(Activity activity) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (mListener != null) {
            mListener.onAuthStart();
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The user-info map from the platform is passed unchanged. If the listener throws, the
        // platform is not recorded in oauthmap and the exception is dropped here.
        try {
            if (mListener != null) {
                mListener.onOAuthLoginSuccess(share_media, map);
            }
            oauthmap.put(share_media, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (mListener != null) {
            mListener.onFailure();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (mListener != null) {
            mListener.onOAuthLoginCancel();
        }
    }

    public interface IOAuthLoginedListener {
        void onAuthStart();

        void onOAuthLoginSuccess(SHARE_MEDIA platform, Map<String, String> map);

        void onFailure();

        void onOAuthLoginCancel();
    }
}

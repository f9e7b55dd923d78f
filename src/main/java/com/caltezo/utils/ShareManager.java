/*
 * Configures the social share SDK and shares a titled web link to one platform, forwarding the
 * SDK's callbacks to a simpler listener. initShare must run before shareUrlTo. It initializes the
 * SDK for phones and sets the credentials of the two platforms used. shareUrlTo builds a web card
 * from the link, title, description and thumbnail image and reports start, success, failure and
 * cancel through IOAuthShareListener.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareManager {
    private static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }

    public void initShare(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WX_APPID", "YOUR_WX_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
    }

    public void shareUrlTo(Activity activity, SHARE_MEDIA platform, String title, String text, String linkUrl,
                           String imageUrl, final IOAuthShareListener listener) {
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        web.setDescription(text);
        // The thumbnail is created from imageUrl.
        web.setThumb(new UMImage(activity, imageUrl));
        // Every callback calls the listener, so the listener must not be null.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                listener.onShareStart();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onOAuthShareSuccess(platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The Throwable is dropped, so the listener learns only that sharing failed.
                listener.onShareFailure();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onOAuthShareCancel();
            }
        }).share();
    }

    /**
     * Only the success callback carries the platform. The others carry nothing.
     */
    public interface IOAuthShareListener {
        void onShareStart();

        void onOAuthShareSuccess(SHARE_MEDIA platform);

        void onOAuthShareCancel();

        void onShareFailure();
    }
}

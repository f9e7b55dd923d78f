/*
 * Bottom sheet that shares a titled link, with a description and a thumbnail, to one of three
 * targets through ShareManager. The content is fixed at construction. Tapping a target icon starts
 * the share and dismisses the sheet, and the outcome comes back through the IOAuthShareListener
 * methods, each of which shows a toast. A successful share also posts event 31 on the event bus.
 */
package com.caltezo.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltezo.R;
import com.caltezo.utils.ShareManager;
import com.caltezo.utils.Toa;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BottomBaseDialog<ShareDialog> implements View.OnClickListener, ShareManager.IOAuthShareListener {
    private ImageView qq_iv;
    private ImageView wechat_iv;
    private ImageView wechatcircle_iv;
    private Context context;
    /**
     * 分享的标题
     */
    private String mTitle;
    /**
     * 分享描述
     */
    private String mText;

    /**
     * 分享缩略图Url
     */
    private String mImageUrl;
    /**
     * 分享连接url
     */
    private String mLinkUrl;


    /**
     * The strings are kept as given; none is checked for null or empty here.
     */
    public ShareDialog(Context context, String title, String text, String imageUrl, String linkUrl) {
        super(context);
        this.context = context;

        this.mTitle = title;
        this.mText = text;
        this.mImageUrl = imageUrl;
        this.mLinkUrl = linkUrl;
    }


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.base_dialog_share, null);

        qq_iv = view.findViewById(R.id.qq_iv);
        wechat_iv = view.findViewById(R.id.wechat_iv);
        wechatcircle_iv = view.findViewById(R.id.wechatcircle_iv);

        // Close gets its listener here and the share icons get theirs in setUiBeforShow; all of
        // them lead to onClick.
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        qq_iv.setOnClickListener(this);
        wechat_iv.setOnClickListener(this);
        wechatcircle_iv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each target passes the link url before the image url, the reverse of the constructor
        // order. mContext must be an Activity, because it is cast when a target is tapped.
        if (id != R.id.close) {
            if (id == R.id.qq_iv) {
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.QQ, mTitle, mText, mLinkUrl, mImageUrl, this);
            } else if (id == R.id.wechat_iv) {
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN, mTitle, mText, mLinkUrl, mImageUrl, this);
            } else if (id == R.id.wechatcircle_iv) {
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, mTitle, mText, mLinkUrl, mImageUrl, this);
            }
        }
        // Runs for close and for each icon, so the sheet is dismissed right after a share is
        // started.
        dismiss();
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onOAuthShareSuccess(SHARE_MEDIA platform) {
        Toa.INSTANCE.showToast("分享成功");
        // Event 31 lets other subscribers know a share succeeded; cancel and failure send no
        // event.
        EventBusUtils.sendEvent(new EventBusEvent<>(31));
    }

    @Override
    public void onOAuthShareCancel() {
        Toa.INSTANCE.showToast("分享取消");
    }

    @Override
    public void onShareFailure() {
        Toa.INSTANCE.showToast("分享失败");
    }
}

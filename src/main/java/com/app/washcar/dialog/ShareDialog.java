/*
 * A bottom sheet that shares one link to QQ, WeChat or WeChat Moments through ShareManager, using
 * the title, text, image and link passed to the constructor. Any tap on a handled view closes the
 * sheet right away. The share result arrives later through the listener methods here, which show a
 * toast; success also posts an event bus event.
 */
package com.app.washcar.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.utils.ShareManager;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BottomBaseDialog<ShareDialog> implements View.OnClickListener, ShareManager.IOAuthShareListener {

    private ImageView qq_iv, wechat_iv, wechatcircle_iv;
    private Context context;
    private String mTitle;
    private String mText;
    private String mImageUrl;
    private String mLinkUrl;

    /**
     * context must be an Activity, since onClick casts mContext to Activity for every share
     * target.
     */
    public ShareDialog(Context context, String title, String text, String imageUrl, String linkUrl) {
        super(context);
        this.context = context;
        mTitle = title;
        mText = text;
        mImageUrl = imageUrl;
        mLinkUrl = linkUrl;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        qq_iv = view.findViewById(R.id.qq_iv);
        wechat_iv = view.findViewById(R.id.wechat_iv);
        wechatcircle_iv = view.findViewById(R.id.wechatcircle_iv);
        view.findViewById(R.id.close).setOnClickListener(this);
        return view;
    }

    /**
     * The three icons get their click handlers here, after onCreateView has assigned them; the
     * close view was wired at inflate time.
     */
    @Override
    public void setUiBeforShow() {
        qq_iv.setOnClickListener(this);
        wechat_iv.setOnClickListener(this);
        wechatcircle_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.QQ, mTitle, mText, mLinkUrl, mImageUrl, this);
                break;
            case R.id.wechat_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN, mTitle, mText, mLinkUrl, mImageUrl, this);
                break;
            case R.id.wechatcircle_iv:
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, mTitle, mText, mLinkUrl, mImageUrl, this);
                break;
            default:
                break;
        }
        // Runs for every click, including close and unknown ids, so the result callbacks below
        // arrive after the sheet is dismissed.
        dismiss();
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onOAuthShareSuccess(SHARE_MEDIA platform) {
        ToastUtil.show("分享成功");
        // Event code 31 is posted only on success; cancel and failure just show a toast.
        EventBusUtils.sendEvent(new EventBusEvent(31));
    }

    @Override
    public void onOAuthShareCancel() {
        ToastUtil.show("分享取消");
    }

    @Override
    public void onShareFailure() {
        ToastUtil.show("分享失败");
    }
}

/*
 * Loads images from a URL or a resource id with Glide, either plain, with rounded corners, or
 * cropped to a circle. Glide.with(this) ties each request to this view.
 */
package com.caltezo.widget.glideimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caltezo.widget.glideimageview.util.DisplayUtil;

/**
 * 用 Glide 加载图片的 ImageView
 */
public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(String url) {
        Glide.with(this).load(url).into(this);
    }

    public void loadRoundImage(String url) {
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(getContext(), 4))))
                .into(this);
    }

    public void loadCircleImage(String url) {
        // circleCrop cuts the bitmap itself to a centred circle, which differs from clipping the
        // view outline.
        Glide.with(this).load(url).circleCrop().into(this);
    }

    public void loadLocalCircleImage(int resId) {
        Glide.with(this).load(resId).circleCrop().into(this);
    }
}

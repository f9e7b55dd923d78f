/*
 * Supplies drawables for img tags when Html renders text into a TextView. getDrawable returns an
 * empty LevelListDrawable at once while Glide loads the image. When the image arrives it is added
 * at level 1 and sized to the TextView width, and the text is set again so the span draws with the
 * new bounds.
 */
package com.caltezo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 中 img 标签的图片异步加载，按 TextView 宽度缩放
 */
public class URLImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public URLImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 has no drawable, so nothing shows until the load completes.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Before the TextView has been laid out, the width falls back to the image's own
                // width.
                int width = textView.getWidth() > 0 ? textView.getWidth() : resource.getIntrinsicWidth();
                // The height keeps the aspect ratio, so a 500x300 image in a 1000 px view becomes
                // 1000x600. A zero intrinsic width keeps the raw height.
                int height = resource.getIntrinsicWidth() > 0
                        ? resource.getIntrinsicHeight() * width / resource.getIntrinsicWidth() : resource.getIntrinsicHeight();
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the TextView measure and draw its spans anew,
                // so the resized image appears.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }
}

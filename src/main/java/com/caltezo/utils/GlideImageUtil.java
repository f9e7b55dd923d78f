/*
 * Loads a URL into an ImageView through Glide with one of a fixed set of transforms: none, center
 * crop, fit center with or without a placeholder, rounded corners, or a circle crop. Each method
 * passes the ImageView to Glide.with, so each request follows that view's lifecycle.
 */
package com.caltezo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideImageUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    public static void loadFitCenterImage(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).fitCenter().into(imageView);
    }

    public static void loadFitCenterImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while the image loads and again if the load fails.
        Glide.with(imageView).load(url).fitCenter().placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so the corners are 10 px at any screen
        // density.
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}

/*
 * Shows participants' avatars in a horizontal row. setData clears the earlier children, then adds
 * one circular image per URL through GlideImageUtil. Each image is 40dp square with a left gap of
 * a quarter of that size.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltezo.utils.GlideImageUtil;

import java.util.ArrayList;

/**
 * 拼团参与人头像
 */
public class PersonLayout extends LinearLayout {

    public PersonLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PersonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public PersonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setData(ArrayList<String> list) {
        removeAllViews();
        // Converts 40dp to pixels: at density 3.0 the size is 120 px, so the left margin below is
        // 30 px.
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        // An empty list leaves the row empty. A null list throws here.
        for (String url : list) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 4;
            addView(imageView, params);
            GlideImageUtil.loadCircleImage(getContext(), url, imageView);
        }
    }
}

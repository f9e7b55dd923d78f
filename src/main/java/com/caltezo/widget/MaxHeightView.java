/*
 * Caps its height at 60% of the display height, read once at construction. onMeasure rewrites the
 * height spec before the normal FrameLayout measure runs, so children are never offered more than
 * that cap.
 */
package com.caltezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 最大高度为屏幕高度 0.6 的 FrameLayout
 */
public class MaxHeightView extends FrameLayout {
    private float mMaxHeight;

    public MaxHeightView(Context context) {
        this(context, null);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On a display 2000 pixels tall this gives 1200; the value is set only here and does not
        // follow later changes to the display metrics.
        mMaxHeight = context.getResources().getDisplayMetrics().heightPixels * 0.6f;
    }

    public float getmMaxHeight() {
        return mMaxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height, as inside a scroll view, would otherwise let the view grow
        // without bound, so it is capped as well. An exact or at-most height below the cap keeps
        // its own mode.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
            // AT_MOST lets the view stay shorter than the cap when its content is shorter.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Draws a rounded bar. A translucent white track covers the full view, then a theme-colored fill
 * runs from the left edge to the width times the rate given to setRate.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.washcar.R;

/**
 * 剩余库存进度条
 */
public class ProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRate;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRate(float rate) {
        // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0. invalidate then schedules a redraw.
        mRate = Math.max(0, Math.min(1, rate));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives both ends a full semicircle.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Reuses mRect with only its right edge moved; at width 200 and rate 0.25 the fill ends at
        // 50 px.
        mRect.right = getWidth() * mRate;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}

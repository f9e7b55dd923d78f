/*
 * Draws five stars side by side, each grey underneath and filled in amber up to the current mark,
 * which runs from 0 to 5. The star shape is built once as a path and reused, shifted for each
 * position. When canCheckMark is on, the touch x position becomes a mark. setStarMark then clamps
 * it, rounds it up in integer mode, redraws and reports it to the listener.
 */
package com.caltezo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final float starSize;
    private final float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean canCheckMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Stars are 20 dp with 5 dp gaps; at density 3 that is 60 pixels per star and 15 pixels
        // per gap.
        starSize = 20 * density;
        starPadding = 5 * density;
        // The ten points alternate between an outer radius of half the star size and an inner
        // radius of a fifth of it. They step 36 degrees at a time, starting straight up, which
        // gives a five-pointed star centred in a starSize square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? starSize / 2 : starSize / 5;
            float x = (float) (starSize / 2 - r * Math.cos(angle));
            float y = (float) (starSize / 2 - r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setCanCheckMark(boolean canCheckMark) {
        this.canCheckMark = canCheckMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Out-of-range marks are clamped to 0..5 before any rounding.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Integer mode rounds up, so 2.1 becomes 3 while 0 stays 0.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        // The listener fires on every call, including each touch move, even when the mark has not
        // changed.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's specs: five stars plus four gaps wide and one star tall.
        // At density 3 that is 360 by 60 pixels.
        setMeasuredDimension((int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding), (int) starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(i * (starSize + starPadding), 0);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // Fill for star i is the mark minus i, clamped to 0..1. With a mark of 3.4, stars 0 to
            // 2 get 1, star 3 gets 0.4 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // Clipping to the left fraction makes the amber pass cover only that part of the
                // star. restore below removes both the clip and the translation before the next
                // star is drawn.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canCheckMark) {
            return super.onTouchEvent(event);
        }
        float x = Math.max(0, event.getX());
        // Each star and the gap after it form one slot. With 60-pixel stars and 15-pixel gaps, x =
        // 100 gives slot 1 and (100 - 75) / 60 ≈ 0.42, so the mark is 1.42.
        int index = (int) (x / (starSize + starPadding));
        // A touch inside a gap caps at 1, so x = 70 gives a mark of 1. Touches past the last star
        // give values above 5, which setStarMark clamps.
        float inStar = Math.min(1, (x - index * (starSize + starPadding)) / starSize);
        setStarMark(index + inStar);
        // Taking every event, including the down, keeps move events coming, so dragging keeps
        // updating the mark.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}

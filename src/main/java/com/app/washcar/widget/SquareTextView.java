/*
 * A TextView that measures itself square. It passes the width measure spec for both dimensions, so
 * the height follows the width.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 正方形TextView
 */
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with an exact width of 100 px the height is measured under the same exact
        // spec, which gives 100 by 100.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

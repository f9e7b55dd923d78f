/*
 * Gives a view a rounded GradientDrawable background whose fill and border colors are set through
 * chained calls.
 */
package com.caltezo.widget.state_view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角背景：背景色、边框色
 */
public class StateHelper {
    private final GradientDrawable drawable = new GradientDrawable();
    private final int borderWidth;

    StateHelper(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        // The border is one dp but never under 1 px: density 0.75 gives 1 and density 3 gives 3.
        // Corners are 4 dp, which is 12 px at density 3.
        borderWidth = (int) Math.max(1, density);
        drawable.setCornerRadius(4 * density);
        view.setBackground(drawable);
    }

    public StateHelper setBackgroundColorNormal(int color) {
        drawable.setColor(color);
        return this;
    }

    public StateHelper setBorderColorNormal(int color) {
        drawable.setStroke(borderWidth, color);
        return this;
    }
}

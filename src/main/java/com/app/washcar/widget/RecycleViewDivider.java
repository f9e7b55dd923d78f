/*
 * Passes context, orientation and divider height straight to the divider it extends and adds no
 * behaviour of its own.
 */
package com.app.washcar.widget;

import android.content.Context;

/**
 * 列表分割线，同 com.caltezo.widget.RecycleViewDivider
 */
public class RecycleViewDivider extends com.caltezo.widget.RecycleViewDivider {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight) {
        super(context, orientation, dividerHeight);
    }
}

/** Replacement for FlycoDialog's BottomBaseDialog (not served by Maven Central): a BaseDialog at the bottom of the screen. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int gravity() {
        return Gravity.BOTTOM;
    }
}

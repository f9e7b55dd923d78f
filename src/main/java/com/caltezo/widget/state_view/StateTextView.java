/*
 * A TextView that builds one StateHelper on the first getHelper() call and reuses it, so
 * background and border colors can be set in code.
 */
package com.caltezo.widget.state_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可通过 getHelper() 改背景色、边框色的 TextView
 */
public class StateTextView extends AppCompatTextView {
    private StateHelper helper;

    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StateHelper getHelper() {
        if (helper == null) {
            // The first call replaces any background set in XML with the helper's rounded
            // drawable.
            helper = new StateHelper(this);
        }
        return helper;
    }
}

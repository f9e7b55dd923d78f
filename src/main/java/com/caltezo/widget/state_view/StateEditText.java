/*
 * Adds nothing to AppCompatEditText. Its three constructors only forward to the superclass, so it
 * can be created in code or inflated from XML.
 */
package com.caltezo.widget.state_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StateEditText extends AppCompatEditText {

    public StateEditText(Context context) {
        super(context);
    }

    public StateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

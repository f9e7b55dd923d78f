/*
 * Shows text with a strikethrough, applied when the text is set through setDeleteText.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DeleteTextView extends AppCompatTextView {
        public DeleteTextView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        public void setDeleteText(CharSequence deleteText) {
                // setFlags replaces every paint flag with the strikethrough flag alone, and the
                // flag stays on for later plain setText calls.
                getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                super.setText(deleteText);
        }
}

/*
 * Regroups the typed text after every edit into blocks of 3 and 4 characters, then the rest, with
 * spaces between them. getPhoneText takes the spaces back out.
 */
package com.caltezo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框，显示为 "xxx xxxx xxxx"
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Existing spaces are stripped first, so the groups are rebuilt from scratch
                // whatever was inserted or deleted. Characters other than spaces are kept.
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // For example, "13812345678" becomes "138 1234 5678". Characters past the
                    // eleventh stay in the last group with no further space.
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // Replacing the text fires this watcher again. Replacing only when the text
                // differs makes that second call stop instead of looping.
                if (!sb.toString().equals(s.toString())) {
                    s.replace(0, s.length(), sb);
                }
            }
        });
    }

    /** 去掉空格的手机号 */
    public String getPhoneText() {
        return getText() == null ? null : getText().toString().replace(" ", "");
    }
}

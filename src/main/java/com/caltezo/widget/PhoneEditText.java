/*
 * EditText for phone numbers that inserts spaces before the 4th and 8th digits as the user types
 * or edits, so 12345678901 shows as 123 4567 8901. A single TextWatcher rebuilds the whole text
 * after each change and puts the cursor back after the same number of digits. getPhoneText gives
 * the digits without spaces.
 */
package com.caltezo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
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
            private boolean deletedSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Set when one backspace removed exactly a space, so afterTextChanged can also
                // remove the digit before it.
                deletedSpace = count == 1 && after == 0 && s.charAt(start) == ' ';
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursor = Selection.getSelectionEnd(s) < 0 ? s.length() : Selection.getSelectionEnd(s);
                if (deletedSpace && cursor > 0) {  // 删除空格时一并删除它前面的数字
                    deletedSpace = false;
                    // This delete re-enters the watcher, and that nested pass does the
                    // reformatting, which is why this pass returns at once.
                    s.delete(cursor - 1, cursor);
                    return;
                }
                // Counts the digits left of the cursor, then adds one position per space passed: 4
                // digits before the cursor puts it at position 5, just after 123 4.
                int before = s.subSequence(0, cursor).toString().replace(" ", "").length();
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // Replacing the text re-enters this watcher; the equality check makes that second
                // pass end without further changes.
                if (!sb.toString().equals(s.toString())) {
                    s.replace(0, s.length(), sb);
                    setSelection(Math.min(s.length(), before + (before > 3 ? 1 : 0) + (before > 7 ? 1 : 0)));
                }
            }
        });
    }

    /** 去掉空格的手机号 */
    public String getPhoneText() {
        return getText() == null ? null : getText().toString().replace(" ", "");
    }
}

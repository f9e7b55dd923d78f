/*
 * Shows and hides the soft keyboard through InputMethodManager. It hides by the window token of
 * either the Activity's focused view or a given EditText.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtil {

    public static void hideInput(Activity activity) {
        // With no focused view there is no window token to hide by, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInputForced(Context context, EditText editText) {
        // The keyboard attaches to the focused view, so focus is requested before the keyboard is
        // shown. SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void hideInputForced(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

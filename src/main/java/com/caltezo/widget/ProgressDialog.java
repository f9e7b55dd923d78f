/*
 * Shows a loading dialog through the static show methods, which are the only way to create one
 * because the constructor is private. A touch outside never dismisses it. Cancelling with back
 * follows the cancelable flag, which is true in the one-argument form.
 */
package com.caltezo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltezo.R;

/**
 * 加载中对话框
 */
public class ProgressDialog extends Dialog {
    private final TextView tvLoad;

    private ProgressDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.base_progress_dialog);
        tvLoad = findViewById(R.id.progress_text);
        setCanceledOnTouchOutside(false);
    }

    public static ProgressDialog show(Context context) {
        return show(context, null, true);
    }

    public static ProgressDialog show(Context context, String msg, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setLoadText(msg);
        dialog.show();
        return dialog;
    }

    public void setLoadText(String text) {
        tvLoad.setText(text);
        // A null or empty message hides the text view, so the dialog shows without a label.
        tvLoad.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

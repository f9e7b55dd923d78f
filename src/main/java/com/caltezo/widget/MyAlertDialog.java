/*
 * Builds a dialog with a title, a message and up to two buttons through chained calls. builder()
 * has to come first, because it inflates the layout and creates the Dialog that every setter and
 * show() use. The title, the message and each button become visible only once they are set. show()
 * adds a default positive button when neither button was set, and shows the divider only when both
 * buttons are visible.
 */
package com.caltezo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltezo.R;

/**
 * 提示框：标题、内容、取消/确定按钮
 */
public class MyAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh layout and replaces the dialog, so calling it again throws away
     * anything the setters did before.
     */
    public MyAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.base_alert_dialog, null);
        tvTitle = view.findViewById(R.id.alert_title);
        tvMsg = view.findViewById(R.id.alert_msg);
        btnNeg = view.findViewById(R.id.alert_btn_neg);
        btnPos = view.findViewById(R.id.alert_btn_pos);
        line = view.findViewById(R.id.alert_line);
        dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(view);
        return this;
    }

    /**
     * The cancel flags are applied after the base builder so that they land on the newly created
     * dialog.
     */
    public MyAlertDialog builder(boolean cancelable, boolean canceledOnTouchOutside) {
        builder();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(CharSequence msg) {
        tvMsg.setText(msg);
        // Link movement lets clickable spans in the message respond to taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Every button closes the dialog after running its listener, so a button with a null
        // listener still closes it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        // When neither button was set, a default positive button is added, so at least one button
        // is always shown.
        if (btnPos.getVisibility() != View.VISIBLE && btnNeg.getVisibility() != View.VISIBLE) {
            setPositiveButton("确定", null);
        }
        // The divider between the buttons shows only when both are visible; with a single button
        // it is hidden.
        line.setVisibility(btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}

/*
 * Shows a confirm-style dialog whose title, content and two button labels are set through chained
 * setters before it is shown. The setters only store the values, and setUiBeforShow applies them,
 * hiding any view whose text is null or empty. A button tap calls the matching OnClickListener
 * method, if one is set, and then dismisses the dialog.
 */
package com.caltezo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltezo.R;
import com.caltezo.utils.CommonHelper;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 *
 * 通用dialog弹框
 */
public class CommonDialog extends BaseDialog<CommonDialog> implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_no;
    private View view_line;
    private TextView tv_yes;
    private Context context;
    private String title;
    private String content;
    private String noTxt;
    private String yesTxt;
    private OnClickListener clickListener;

    /**
     * By default the dialog can be cancelled with back or by a tap outside it; call the base
     * setters after construction to change that.
     */
    public CommonDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Only the two buttons get listeners, and onClick compares against their ids.
        View view = View.inflate(mContext, R.layout.dialog_common, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_no = view.findViewById(R.id.tv_no);
        tv_no.setOnClickListener(this);
        view_line = view.findViewById(R.id.view_line);
        tv_yes = view.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if (!TextUtils.isEmpty(title)) {
            CommonHelper.INSTANCE.setViewVisibility(tv_title, View.VISIBLE);
            tv_title.setText(title);
        } else {
            CommonHelper.INSTANCE.setViewVisibility(tv_title, View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            CommonHelper.INSTANCE.setViewVisibility(tv_content, View.VISIBLE);
            tv_content.setText(content);
        } else {
            CommonHelper.INSTANCE.setViewVisibility(tv_content, View.GONE);
        }
        // The yes branch below runs last, so it sets the final state of the divider: with only
        // noTxt set the divider ends up hidden, and it shows only when yesTxt is non-empty.
        if (!TextUtils.isEmpty(noTxt)) {
            CommonHelper.INSTANCE.setViewVisibility(tv_no, View.VISIBLE);
            CommonHelper.INSTANCE.setViewVisibility(view_line, View.VISIBLE);
            tv_no.setText(noTxt);
        } else {
            CommonHelper.INSTANCE.setViewVisibility(tv_no, View.GONE);
            CommonHelper.INSTANCE.setViewVisibility(view_line, View.GONE);
        }
        if (!TextUtils.isEmpty(yesTxt)) {
            CommonHelper.INSTANCE.setViewVisibility(tv_yes, View.VISIBLE);
            CommonHelper.INSTANCE.setViewVisibility(view_line, View.VISIBLE);
            tv_yes.setText(yesTxt);
        } else {
            CommonHelper.INSTANCE.setViewVisibility(tv_yes, View.GONE);
            CommonHelper.INSTANCE.setViewVisibility(view_line, View.GONE);
        }
    }

    /**
     * Same as show(), but with the dimming behind the dialog switched off first.
     */
    public void showDimBehindDisable() {
        dimEnabled(false);
        super.show();
    }

    @Override
    public void onClick(View view) {
        // Any click dismisses the dialog after the listener returns, so a listener cannot keep it
        // open.
        int id = view.getId();
        if (id == R.id.tv_no) {
            if (clickListener != null) {
                clickListener.onNoClick();
            }
        } else if (id == R.id.tv_yes) {
            if (clickListener != null) {
                clickListener.onYesClick();
            }
        }
        dismiss();
    }

    /**
     * Setters only store values and return this for chaining; the views read these values in
     * setUiBeforShow.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setNoTxt(String noTxt) {
        this.noTxt = noTxt;
        return this;
    }

    public CommonDialog setYesTxt(String yesTxt) {
        this.yesTxt = yesTxt;
        return this;
    }


    public CommonDialog setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        return this;
    }
    /**
     * Receives button taps; the dialog handles its own dismissal.
     */
    public interface OnClickListener {
        void onNoClick();

        void onYesClick();
    }

}

/*
 * A centered confirmation dialog with a description and two buttons, built on the flyco BaseDialog
 * lifecycle. onCreateView inflates the layout and looks up the views, setUiBeforShow wires both
 * buttons to this class, and either button reports to the optional listener and then dismisses.
 * Callers fill the dialog through setContent, which shows it first.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class EvaluateDialog extends BaseDialog<EvaluateDialog> implements View.OnClickListener {



    public interface OnClickListener {
        void onUpdate();

        void onCancel();
    }

    public EvaluateDialog.OnClickListener mlistener;
    private TextView mBtnCancel;
    private TextView mBtnUpdate;

    private TextView mTvDesc;

    public EvaluateDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        // Sizes the dialog to three quarters of the screen width and drops it in from the top.
        widthScale(0.75f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_evaluate, null);
        mBtnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) inflate.findViewById(R.id.btn_update);
        mTvDesc = (TextView) inflate.findViewById(R.id.tv_description);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only the two buttons close the dialog; touches outside it are ignored.
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }

    /**
     * show() comes first because the views are only looked up in onCreateView, which runs on the
     * first show. Setting text before that would use null fields. Button labels keep the layout's
     * text.
     */
    public void setContent(String content){
        show();
        mTvDesc.setText(content);
    }

    /**
     * Same as the one-argument form, but also relabels the buttons: cancelText on btn_cancel,
     * sureText on btn_update.
     */
    public void setContent(String content,String cancelText,String sureText){
        show();
        mTvDesc.setText(content);
        mBtnCancel.setText(cancelText);
        mBtnUpdate.setText(sureText);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener before dismiss, so the callback runs while the dialog is
        // still up. With no listener, a tap just closes it.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (mlistener != null){
                    mlistener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_update:
                if (mlistener != null) {
                    mlistener.onUpdate();
                }
                dismiss();
                break;
        }
    }


    /**
     * Replaces any earlier listener; passing null makes both buttons only dismiss.
     */
    public void setOnClick(EvaluateDialog.OnClickListener listener) {
        mlistener = listener;
    }



}

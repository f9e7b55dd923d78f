/*
 * Centred dialog with an editable text box and two buttons: cancel just closes it, while confirm
 * passes the trimmed text to the listener and then closes it.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.washcar.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class CancelDialog extends BaseDialog<CancelDialog> implements View.OnClickListener {


    private EditText mTvDescription;
    private TextView mBtnUpdate;
    private TextView mBtnCancel;

    public CancelDialog.OnClickListener mlistener;

    public void setOnClick(CancelDialog.OnClickListener mlistener) {
        this.mlistener = mlistener;
    }

    public CancelDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        showAnim(new BounceTopEnter());
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);

        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) view.findViewById(R.id.btn_update);
        mTvDescription = (EditText) view.findViewById(R.id.tv_description);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Touching outside will not close the dialog; the button listeners are attached here on
        // each show.
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }


    /**
     * show() comes first because the views are assigned only in onCreateView, which runs when the
     * dialog is first shown; setting text before that would use null fields.
     */
    public void setContent(String title) {
        show();
        mTvDescription.setText(title);
    }

    public void setContent(String title, String btnCancel, String btnUpdate) {
        show();
        mTvDescription.setText(title);
        mBtnCancel.setText(btnCancel);
        mBtnUpdate.setText(btnUpdate);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:

                dismiss();

                break;
            case R.id.btn_update:
                if (mlistener != null) {
                    // Surrounding whitespace is trimmed, so text made only of spaces is passed on
                    // as an empty string.
                    String content = mTvDescription.getText().toString().trim();
                    mlistener.onUpdate(content);


                }
                dismiss();

                break;
        }
    }


    public interface OnClickListener {
        void onUpdate(String content);
    }


}

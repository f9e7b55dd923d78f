/*
 * A full-width bottom sheet with three choices. Any tap closes it first. btn_update then reports 1
 * to the listener, tv_description reports 0, and btn_cancel reports nothing.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PhotoDialog extends BottomBaseDialog<PhotoDialog> implements View.OnClickListener {



    public interface OnClickListener {
        /**
         * Receives 1 from btn_update or 0 from tv_description.
         */
        void onClick(int type);
    }

    public PhotoDialog.OnClickListener mlistener;
    private TextView mBtnCancel;
    private TextView mBtnUpdate;

    private TextView mTvDesc;

    public PhotoDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_photo, null);
        mBtnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) inflate.findViewById(R.id.btn_update);
        mTvDesc = (TextView) inflate.findViewById(R.id.tv_description);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only the three choices close the sheet, not a touch outside it.
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
        mTvDesc.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Runs before the switch, so every choice closes the sheet, including cancel, before any
        // listener call.
        dismiss();
        switch (v.getId()) {

            case R.id.btn_update:
                if (mlistener != null){
                    mlistener.onClick(1);
                }
                break;
            case R.id.tv_description:
                if (mlistener != null){
                    mlistener.onClick(0);
                }
                break;
        }
    }


    public void setOnClick(PhotoDialog.OnClickListener listener) {
        mlistener = listener;
    }



}

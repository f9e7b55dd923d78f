/*
 * A centered dialog with a close icon and one action button. The button's label and background
 * switch between two states. setContent stores the state flag and shows the dialog, and
 * setUiBeforShow then styles the button from that flag. The close icon only dismisses, while the
 * action button notifies the listener and then dismisses.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class GoosInfoDialog extends BaseDialog<GoosInfoDialog> implements View.OnClickListener {



    public interface OnClickListener {
        void onUpdate();
    }

    public GoosInfoDialog.OnClickListener mlistener;
    private ImageView mBtnCancel;
    private TextView mBtnUpdate;

    private TextView mTvDesc;
    /**
     * true selects the blue-background label, false the gray one.
     */
    private boolean type;

    public GoosInfoDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        widthScale(0.75f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_goods_info, null);
        mBtnCancel = (ImageView) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) inflate.findViewById(R.id.btn_update);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
        // For example, setContent(true) gives the first label on shape_bg_blue_fillet, and
        // setContent(false) gives the second label on shape_bg_gray_fillet.
        if (type){
            mBtnUpdate.setText("到货提醒");
            mBtnUpdate.setBackgroundResource(R.drawable.shape_bg_blue_fillet);
        }else {
            mBtnUpdate.setText("取消提醒");
            mBtnUpdate.setBackgroundResource(R.drawable.shape_bg_gray_fillet);
        }
    }

    /**
     * The flag is stored before show() because setUiBeforShow reads it while the dialog is being
     * shown.
     */
    public void setContent(boolean t){
        type = t;
        show();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon dismisses without calling the listener.
            case R.id.btn_cancel:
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


    public void setOnClick(GoosInfoDialog.OnClickListener listener) {
        mlistener = listener;
    }



}

/*
 * Bottom sheet where the user picks a payment method and confirms payment for an order. Three
 * clickable rows act as one radio group: each row checks its own box, unchecks the other two and
 * sets payType to 1, 2 or 3. The settle button hands payType and the order id to the listener,
 * then dismisses. setOrderData, called before showing, supplies the amount and order id.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.washcar.R;
import com.caltezo.utils.ToastUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class BottomPayDialog extends BottomBaseDialog<BottomPayDialog> {

    TextView mTvAmount;
    CheckBox mCbWx;
    CheckBox mCbAli;
    CheckBox mCbYe;

    OnPayEventListener mOnPayEventListener;

    private String mOrderId;
    private String mAmount;

    public BottomPayDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_pay, null, false);

        mTvAmount = (TextView) inflate.findViewById(R.id.tv_amount);
        mCbWx = (CheckBox) inflate.findViewById(R.id.cb_wx);
        mCbAli = (CheckBox) inflate.findViewById(R.id.cb_ali);
        mCbYe = (CheckBox) inflate.findViewById(R.id.cb_ye);


        inflate.findViewById(R.id.layout_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbWx.setChecked(true);
                mCbAli.setChecked(false);
                mCbYe.setChecked(false);
                payType = 1;
            }
        });
        inflate.findViewById(R.id.layout_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbWx.setChecked(false);
                mCbAli.setChecked(true);
                mCbYe.setChecked(false);
                payType = 2;
            }
        });

        inflate.findViewById(R.id.layout_ye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbWx.setChecked(false);
                mCbAli.setChecked(false);
                mCbYe.setChecked(true);
                payType = 3;
            }
        });


        // With a listener set, payType 0 shows a toast and returns early, so the sheet stays open.
        // With no listener, the button only dismisses.
        inflate.findViewById(R.id.tv_settled).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayEventListener != null) {
                    if (payType == 0) {
                        ToastUtil.show("请选择支付方式");
                        return;
                    }
                    mOnPayEventListener.onPayEvent(payType, mOrderId);
                }
                dismiss();
            }
        });


        inflate.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // A null or empty amount leaves the text view as the layout defines it; otherwise the
        // amount is shown after a ¥ sign.
        if (!TextUtils.isEmpty(mAmount)) {
            mTvAmount.setText("¥" + mAmount);
        }
    }


    /**
     * 0 means nothing chosen yet. It is not reset in setUiBeforShow, so a choice stays when the
     * same instance is shown again.
     */
    private int payType = 0x00;


    public void setOrderData(String amount, String OrderId) {
        mOrderId = OrderId;
        mAmount = amount;

    }

    public void setmOnPayEventListener(OnPayEventListener mOnPayEventListener) {
        this.mOnPayEventListener = mOnPayEventListener;
    }

    public interface OnPayEventListener {
        void onPayEvent(int type, String mOrderId);
    }


}

/*
 * A bottom six-digit PIN pad. Digit keys append to pass, up to six characters, and btn_cancel
 * removes the last digit. After each change, setPass redraws the six boxes, masking filled
 * positions with asterisks. btn_update hands pass to the listener only when it has exactly six
 * digits, then closes; pay_dialog_back closes without a callback. pass stays with the instance
 * between shows, and only btn_cancel shortens it.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.caltezo.utils.ToastUtil;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends BottomBaseDialog<PayDialog> implements View.OnClickListener {



    public interface OnClickListener {
        void onUpdate(String xx);
    }

    public PayDialog.OnClickListener mlistener;
    private TextView mBtnCancel;
    private TextView mBtnUpdate;

   private TextView pay_dialog_t1;
   private TextView pay_dialog_t2;
   private TextView pay_dialog_t3;
   private TextView pay_dialog_t4;
   private TextView pay_dialog_t5;
   private TextView pay_dialog_t6;

    /**
     * Holds the digits typed so far, from zero to six characters, appended only by the digit keys.
     */
    private String pass = "";

    public PayDialog(Context context) {
        super(context);
    }

    /**
     * setPass finds boxes by position, so the order of this list decides which box shows which
     * digit.
     */
    private List<TextView> viewList = new ArrayList<>();

    @Override
    public View onCreateView() {
        widthScale(1f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_pay, null);
        mBtnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) inflate.findViewById(R.id.btn_update);

        pay_dialog_t1 = inflate.findViewById(R.id.pay_dialog_t1);
        pay_dialog_t2 = inflate.findViewById(R.id.pay_dialog_t2);
        pay_dialog_t3 = inflate.findViewById(R.id.pay_dialog_t3);
        pay_dialog_t4 = inflate.findViewById(R.id.pay_dialog_t4);
        pay_dialog_t5 = inflate.findViewById(R.id.pay_dialog_t5);
        pay_dialog_t6 = inflate.findViewById(R.id.pay_dialog_t6);
        // Added in order t1 to t6, so index i is the box for the (i+1)-th digit.
        viewList.add(pay_dialog_t1);
        viewList.add(pay_dialog_t2);
        viewList.add(pay_dialog_t3);
        viewList.add(pay_dialog_t4);
        viewList.add(pay_dialog_t5);
        viewList.add(pay_dialog_t6);

        // The back and digit keys share onClick with the two buttons wired in setUiBeforShow.
        inflate.findViewById(R.id.pay_dialog_back).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_0).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_1).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_2).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_3).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_4).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_5).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_6).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_7).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_8).setOnClickListener(this);
        inflate.findViewById(R.id.pay_dialog_9).setOnClickListener(this);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // An outside touch does not close the pad; only back or a completed confirm does.
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Acts as backspace: "123" becomes "12". An empty pass is left as it is.
                if (pass.length() > 0){
                    pass = pass.substring(0, pass.length() - 1);
                    setPass();
                }

                break;
            case R.id.btn_update:
                if (mlistener != null) {
                    // With a listener and fewer than six digits, it shows a toast and stays open.
                    // With no listener, the tap does nothing.
                    if (pass.length() == 6) {
                        mlistener.onUpdate(pass);
                        dismiss();
                    }else {
                        ToastUtil.show("请输入六位密码");
                    }
                }
                break;

            case R.id.pay_dialog_0:
                // Each digit key appends only while pass is under six characters, so pass never
                // outgrows the six boxes that setPass indexes.
                if(pass.length() < 6)
                {
                    pass = pass + "0";
                    setPass();
                }


                break;
            case R.id.pay_dialog_1:
                if(pass.length() < 6)
                {
                    pass = pass + "1";
                    setPass();
                }


                break;
            case R.id.pay_dialog_2:
                if(pass.length() < 6)
                {
                    pass = pass + "2";
                    setPass();
                }


                break;
            case R.id.pay_dialog_3:
                if(pass.length() < 6)
                {
                    pass = pass + "3";
                    setPass();
                }


                break;
            case R.id.pay_dialog_4:
                if(pass.length() < 6)
                {
                    pass = pass + "4";
                    setPass();
                }


                break;
            case R.id.pay_dialog_5:
                if(pass.length() < 6)
                {
                    pass = pass + "5";
                    setPass();
                }


                break;
            case R.id.pay_dialog_6:
                if(pass.length() < 6)
                {
                    pass = pass + "6";
                    setPass();
                }


                break;
            case R.id.pay_dialog_7:
                if(pass.length() < 6)
                {
                    pass = pass + "7";
                    setPass();
                }


                break;
            case R.id.pay_dialog_8:
                if(pass.length() < 6)
                {
                    pass = pass + "8";
                    setPass();
                }


                break;
            case R.id.pay_dialog_9:
                if(pass.length() < 6)
                {
                    pass = pass + "9";
                    setPass();
                }


                break;


            // Closes without a callback and keeps the digits already typed.
            case R.id.pay_dialog_back:

                dismiss();

                break;
        }
    }


    /**
     * First blanks every box, then puts "*" in the first pass.length() boxes. For example, "123"
     * fills boxes 1 to 3 and leaves 4 to 6 empty. This relies on pass never being longer than
     * viewList.
     */
    private void setPass(){
        for (int i=0;i<viewList.size();i++){
            viewList.get(i).setText("");
        }

        for (int i=0;i<pass.toCharArray().length;i++){
            viewList.get(i).setText("*");
        }
    }



    /**
     * Replaces any earlier listener; with none, confirm does nothing.
     */
    public void setOnClick(PayDialog.OnClickListener listener) {
        mlistener = listener;
    }



}

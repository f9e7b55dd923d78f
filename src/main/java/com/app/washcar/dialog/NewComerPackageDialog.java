/*
 * A fading popup for a single new-user coupon, which also closes on an outside touch or the delete
 * icon. The caller stores a NewComerEntity with setCouponEntity before showing. setUiBeforShow
 * picks the icon and amount text from the coupon type and binds the receive image to report the
 * coupon id to the listener. The receive tap does not close the dialog itself.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.NewComerEntity;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 获取优惠券的 dialog
 */
public class NewComerPackageDialog extends BaseDialog<NewComerPackageDialog> {


    private TextView money;
    private TextView nothing;
    private ImageView image;
    private TextView iv_dialog_des;
    /**
     * Must be set before show, because setUiBeforShow reads it on every show.
     */
    private NewComerEntity couponEntity;
    private ImageView receive;

    private onGetCouponListner listener;

    public NewComerPackageDialog(Context context) {
        super(context);
        showAnim(new FadeEnter());
        dismissAnim(new FadeExit());
        setCanceledOnTouchOutside(true);
        dimEnabled(true);
    }

    @Override
    public View onCreateView() {

        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_change_address, null);
        receive = (ImageView) inflate.findViewById(R.id.tv_dialog_newcomer);
        ImageView deleteBtn = (ImageView) inflate.findViewById(R.id.iv_dialog_newcomer_delete);
        money = (TextView) inflate.findViewById(R.id.tv_dialog_newcomer_disouct);
        image = (ImageView) inflate.findViewById(R.id.iv_dialog_newcomer_disouct);
        iv_dialog_des = (TextView) inflate.findViewById(R.id.iv_dialog_des);
        nothing = (TextView) inflate.findViewById(R.id.iv_dialog_newcomer_nothing);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Type 1 shows the discount as it is and makes the nothing text visible. Type 2 shows the
        // rate multiplied by ten and hides that text. Any other type leaves the icon, amount and
        // visibility as the layout has them.
        if (couponEntity.getCoupon_type() == 1) {
            image.setImageResource(R.mipmap.ic_dialog_newcomer_money);
            money.setText(couponEntity.getDiscount() + "");
            nothing.setVisibility(View.VISIBLE);
        } else if (couponEntity.getCoupon_type() == 2) {
            image.setImageResource(R.mipmap.ic_dialog_newcomer_discount);
            money.setText(couponEntity.getRate() * 10 + "");
            nothing.setVisibility(View.GONE);
        }
        // The description text is cleared on every show.
        iv_dialog_des.setText("");
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets only the coupon id; closing the dialog is left to the
                    // caller.
                    listener.onGetCoupon(couponEntity.getCoupon_id());
                }
            }
        });
    }

    public void setCouponEntity(NewComerEntity couponEntity) {
        this.couponEntity = couponEntity;
    }

    public void setOnGetCouponListner(onGetCouponListner listener) {
        this.listener = listener;
    }

    public interface onGetCouponListner {
        void onGetCoupon(int bean);
    }


}

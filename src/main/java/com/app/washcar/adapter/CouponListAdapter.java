/*
 * Renders coupon cards and reports a tapped coupon through onGetCouponListener. The type passed to
 * the constructor picks the mode. With 0, the action icon is shown and the card itself is not
 * clickable. Any other value hides the icon, and the whole card selects the coupon only when
 * is_useable is 1. The card text falls back from the shop restriction to the rule, from the use
 * period to the send period, and from title to name. The amount is either a fixed discount or a
 * rate shown as a "折" figure.
 */
package com.app.washcar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<GoodDetailEntity.CouponBean, BaseViewHolder> {

    /**
     * Mode flag, fixed per adapter: 0 is icon mode, and any other value is card-selection mode.
     */
    private int type;

    public interface onGetCouponListener {
        void onGetCoupon(GoodDetailEntity.CouponBean couponBean);
    }

    /**
     * This field is read when a click fires, not at bind time, so a listener set after binding
     * still receives taps.
     */
    private onGetCouponListener listener;


    public CouponListAdapter(int layoutResId, List<GoodDetailEntity.CouponBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodDetailEntity.CouponBean item) {


        ImageView mBgLayout = helper.getView(R.id.bg_img);
        TextView tv_quan_desc = helper.getView(R.id.tv_item_coupon_desc);
        TextView tv_quan_money = helper.getView(R.id.tv_item_coupon_money);
        TextView tv_quan_time = helper.getView(R.id.tv_item_coupon_time);
        TextView tv_quan_title = helper.getView(R.id.tv_item_coupon_title);
        TextView tv_coupon_text = helper.getView(R.id.tv_item_coupon_detail);
        final View itemLayout = helper.getView(R.id.item_couponlist_item);
        ImageView ivItemCoupon = (ImageView)helper.getView(R.id.iv_item_coupon);


        // Sets the mode before the status styling. In non-zero modes the card listener set here is
        // always replaced further down by one chosen from is_useable.
        if (type==0){
            ivItemCoupon.setVisibility(View.VISIBLE);
            itemLayout.setOnClickListener(null);
        }else {
            ivItemCoupon.setVisibility(View.GONE);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGetCoupon(item);
                    }
                }
            });
        }

        String shop_name = item.getShop_name();
        if (shop_name != null && !shop_name.equals("")) {
            tv_coupon_text.setText("仅限" + shop_name + "店铺使用");
        } else {
            // Without a shop name, the coupon's rule text is shown instead of a shop restriction.
            tv_coupon_text.setText(item.getRule());
        }



        tv_quan_desc.setText(item.getDesc());//优惠券描述

        // A null use start time switches the whole period to the send start and end times; a
        // non-null start is paired with the use end time.
        if (item.getUse_start_time() == null) {
            tv_quan_time.setText(item.getSend_start_time() + "-" + item.getSend_end_time());
        } else {
            tv_quan_time.setText(item.getUse_start_time() + "-" + item.getUse_end_time());
        }

        if (item.getTitle() == null) {
            tv_quan_title.setText(item.getName());
        } else {
            tv_quan_title.setText(item.getTitle());
        }


        // Type 1 is a fixed amount. Any other type shows rate×10, so "0.5" becomes "5.0折". A rate
        // that is not a number makes Float.valueOf throw.
        if (item.getCoupon_type() == 1) {
            tv_quan_money.setText("￥" + item.getDiscount());//优惠的金额 满减
        } else {
            tv_quan_money.setText(Float.valueOf(item.getRate()) * 10 + "折");//打折
        }




        // Status 0 gets the normal look and a working icon. In non-zero modes the is_useable
        // branch below overrides the background, icon and colors, so status decides the look only
        // when type is 0.
        if (item.getStatus() == 0) {
            mBgLayout.setImageResource(R.mipmap.coupon_bg);
            ivItemCoupon.setImageResource(R.mipmap.ic_coupon_rightnow);
            tv_quan_money.setTextColor(0xff333333);
            tv_quan_desc.setTextColor(0xff666666);
            tv_quan_time.setTextColor(0xff666666);
            tv_quan_title.setTextColor(0xff333333);
            ivItemCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onGetCoupon(item);
                    }
                }
            });
        } else {
            mBgLayout.setImageResource(R.mipmap.coupon_bg_gray);
            ivItemCoupon.setImageResource(R.mipmap.ic_coupon_had);
            tv_quan_money.setTextColor(0xffffffff);
            tv_quan_desc.setTextColor(0xffeeeeee);
            tv_quan_time.setTextColor(0xffeeeeee);
            tv_quan_title.setTextColor(0xffffffff);
            // The empty listener replaces any earlier one, so for a non-zero status the icon no
            // longer reports the coupon.
            ivItemCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }


        if (type==0){
            ivItemCoupon.setVisibility(View.VISIBLE);
            itemLayout.setOnClickListener(null);
        }else {
            ivItemCoupon.setVisibility(View.GONE);
            // Only is_useable 1 gets a card listener that reports the coupon; every other value
            // gets the gray styling.
            if (item.getIs_useable()==1) {
                mBgLayout.setImageResource(R.mipmap.coupon_bg);
                ivItemCoupon.setImageResource(R.mipmap.ic_coupon_rightnow);
                tv_quan_money.setTextColor(0xff333333);
                tv_quan_desc.setTextColor(0xff666666);
                tv_quan_time.setTextColor(0xff666666);
                tv_quan_title.setTextColor(0xff333333);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onGetCoupon(item);
                        }
                    }
                });
            } else {
                mBgLayout.setImageResource(R.mipmap.coupon_bg_gray);
                ivItemCoupon.setImageResource(R.mipmap.ic_coupon_had);
                tv_quan_money.setTextColor(0xffffffff);
                tv_quan_desc.setTextColor(0xffeeeeee);
                tv_quan_time.setTextColor(0xffeeeeee);
                tv_quan_title.setTextColor(0xffffffff);
                // The do-nothing listener replaces the one set above, so tapping a card that can't
                // be used selects nothing.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }
        }



    }

    public void setOnGetCouponListener(onGetCouponListener listener) {
        this.listener = listener;
    }
}

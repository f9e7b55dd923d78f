/*
 * Binds coupon entries that can be exchanged for points. Each row shows the coupon's description,
 * its sending period, its value, its name and the points it costs. The claim button is registered
 * as a child view, so its taps reach the item-child click listener that the owner sets on the
 * BaseQuickAdapter.
 */
package com.app.washcar.adapter;

import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.MyChangeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyChangeAdapter extends BaseQuickAdapter<MyChangeEntity.ListBean, BaseViewHolder> {
    public MyChangeAdapter(int layoutResId, List<MyChangeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyChangeEntity.ListBean item) {
        MyChangeEntity.ListBean.CouponBean couponBean = item.getCoupon();
        TextView itemCouponlistDesc = helper.getView(R.id.item_couponlist_desc);
        TextView itemCouponlistRule = helper.getView(R.id.item_couponlist_rule);
        TextView itemCouponlistDiscount = helper.getView(R.id.item_couponlist_discount);
        TextView itemCouponlistTitle = helper.getView(R.id.item_couponlist_title);
        TextView itemCouponlistTime = helper.getView(R.id.item_couponlist_time);

        // Registering this id sends claim-button taps to the adapter's child-click listener
        // instead of handling them inside the row.
        helper.addOnClickListener(R.id.item_couponlist_lq);
        String desc = couponBean.getDesc();
        couponBean.getCoupon_id();
        int couponType = couponBean.getCoupon_type();
        String couponEndTime = couponBean.getSend_end_time();
        String couponSendStartTime = couponBean.getSend_start_time();

        itemCouponlistDesc.setText(desc);
        // The rule line joins the start and end send times with a hyphen.
        itemCouponlistRule.setText(couponSendStartTime + "-" + couponEndTime);
        // Type 1 shows a fixed amount after a yuan sign. Any other type shows the rate as a
        // discount: a rate of "0.85" becomes 8.5 followed by the discount character.
        if (couponType == 1) {
            itemCouponlistDiscount.setText("¥" + couponBean.getDiscount());
        } else {
            itemCouponlistDiscount.setText(Float.parseFloat(couponBean.getRate()) * 10 + "折");
        }
        itemCouponlistTitle.setText(couponBean.getName());
        itemCouponlistTime.setText("需" + item.getPoint() + "积分兑换");

    }
}

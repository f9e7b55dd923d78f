/*
 * Shows a user's coupon as a plain card with its description, use period, title, a cash or
 * discount type label and the amount. The background is gray when is_useable is 0 and normal
 * otherwise. No click handling is set here.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.MyCouponEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponListAdapter2 extends BaseQuickAdapter<MyCouponEntity.ListBean, BaseViewHolder> {
    public CouponListAdapter2(int layoutResId, List<MyCouponEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity.ListBean item) {

        TextView tv_quan_desc = helper.getView(R.id.tv_item_coupon_desc);
        TextView tv_quan_money = helper.getView(R.id.tv_item_coupon_money);
        TextView tv_quan_time = helper.getView(R.id.tv_item_coupon_time);
        TextView tv_quan_title = helper.getView(R.id.tv_item_coupon_title);
        ImageView mBgImg = helper.getView(R.id.bg_img);


        tv_quan_desc.setText(item.getDesc());
        tv_quan_time.setText(item.getUse_start_time() + " - " + item.getUse_end_time());
        tv_quan_title.setText(item.getTitle());
        // Type 1 shows a fixed amount, and every other type shows rate×10, so "0.5" becomes
        // "5.0折".
        if (item.getCoupon_type() == 1) {//代金券
            tv_quan_money.setText("￥" + item.getDiscount());
            helper.setText(R.id.item_couponlist_type, "现金券");
        } else {//折扣券
            tv_quan_money.setText(Float.valueOf(item.getRate()) * 10 + "折");
            helper.setText(R.id.item_couponlist_type, "折扣券");
        }

        // Only 0 grays the card out; any other is_useable value gets the normal background.
        if(item.getIs_useable()==0){
            mBgImg.setImageResource(R.mipmap.coupon_bg_gray);
        }else {
            mBgImg.setImageResource(R.mipmap.coupon_bg);
        }
    }
}

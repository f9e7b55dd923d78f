/*
 * Binds coupon rows for a list driven by CommonAdapter. Tapping a row opens CouponInfoActivity
 * with the coupon as the "data" extra. The adapter-wide type chooses the stamp on the icon, and
 * the text fields show either the shop restriction or the rule, along with the title, amount, use
 * period and description.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.MyCouponEntity;
import com.app.washcar.ui.user.coupon.CouponInfoActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CouponListFragmentAdapter extends CommonAdapter<MyCouponEntity.ListBean> {

    /**
     * Constant per adapter: 1 and 2 pick a stamp image, and other values leave the layout's own
     * icon.
     */
    private int type;

    public CouponListFragmentAdapter(Context context, int layoutId, List<MyCouponEntity.ListBean> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder helper, final MyCouponEntity.ListBean item, int position) {


        LinearLayout itemLayout = helper.getView(R.id.item_couponlist_item);
        TextView mPrice = helper.getView(R.id.item_couponlist_discount);

        // The layout may not contain this view, so the click handler is attached only when it
        // exists.
        if (itemLayout != null) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CouponInfoActivity.class);
                    // This putExtra call compiles only because ListBean is Serializable or
                    // Parcelable, so the whole coupon travels to the detail screen.
                    intent.putExtra("data", item);
                    mContext.startActivity(intent);

                }
            });
        }

        if (type == 1) {
            helper.setImageResource(R.id.iv_item_coupon, R.mipmap.yishiyong);
        }
        if (type == 2) {
            helper.setImageResource(R.id.iv_item_coupon, R.mipmap.yiguoqi);
        }


        String shop_name = item.getShop_name();
        if (shop_name != null && !shop_name.equals("")) {
            helper.setText(R.id.item_couponlist_time, "仅限" + shop_name + "店铺使用");
        } else {
            helper.setText(R.id.item_couponlist_time, item.getRule());
        }

        helper.setText(R.id.item_couponlist_title, item.getTitle());
        if (item.getCoupon_type() == 1) {//代金券
            if (mPrice != null) {
                mPrice.setText("¥" + item.getDiscount());
            }
        } else {//折扣券
            // The rate is parsed before the null check on mPrice, so a non-numeric rate throws
            // even when the layout has no price view; "0.5" shows "5.0折".
            float riceValue = Float.parseFloat(item.getRate());
            if (mPrice != null) {
                mPrice.setText(riceValue * 10 + "折");
            }
        }
        // setText returns the holder, so the period and description are set in one chained call.
        helper.setText(R.id.item_couponlist_rule, item.getUse_start_time() + " - " + item.getUse_end_time())
                .setText(R.id.item_couponlist_desc, item.getDesc());
    }
}

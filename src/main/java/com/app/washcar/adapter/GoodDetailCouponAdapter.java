/*
 * Adapts a list of coupon entries from a goods-detail response to rows inflated from the
 * item_good_detail_coupon layout, using the zhy CommonAdapter base, which holds the list and
 * inflates each row.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodDetailEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description: 商品详情优惠券列表
 */
public class GoodDetailCouponAdapter extends CommonAdapter<GoodDetailEntity.CouponBean> {
    public GoodDetailCouponAdapter(Context context, List<GoodDetailEntity.CouponBean> datas) {
        super(context, R.layout.item_good_detail_coupon, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodDetailEntity.CouponBean item, int position) {
        TextView couponView = viewHolder.getView(R.id.tv_item_good_detail_coupon);

    }

    /**
     * Returns the base class count unchanged, so there is one row per coupon in the data list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}

/*
 * Binds each unclaimed coupon, hiding both images and showing the claim button, whose taps reach
 * the host as a child click.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.CouponEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoReceivedCouponAdapter(data: MutableList<CouponEntity>?) : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.index_item_coupon_check, data) {

    override fun convert(helper: BaseViewHolder, item: CouponEntity) {
        helper.setGone(R.id.img1, false)
        helper.setGone(R.id.img2, false)
        helper.setGone(R.id.tv_receive, true)
        // Type 1 is a cash coupon, where discount "9.9" truncates to ¥9; otherwise rate is scaled
        // by ten, so "0.8" shows 8.0 with the discount suffix and a missing or unparseable rate
        // shows 10.0.
        helper.setText(R.id.tv_price, if (item.couponType == 1) "¥" + item.discount?.toDoubleOrNull()?.toInt() else "${(item.rate?.toFloatOrNull() ?: 1f) * 10}折")
        helper.setText(R.id.tv_price_name, if (item.couponType == 1) "现金券" else "折扣券")
        helper.setText(R.id.tv_content, item.desc)
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, "有效期: " + item.useStartTime + "至" + item.useEndTime)
        helper.setText(R.id.tv_shop_name, "使用范围: " + (if (!item.shopName.isNullOrEmpty()) item.shopName else item.rule))
        helper.addOnClickListener(R.id.tv_receive)
    }
}

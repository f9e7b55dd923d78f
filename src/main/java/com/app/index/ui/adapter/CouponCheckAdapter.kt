/*
 * Lists coupons for selection and marks one row as chosen by comparing each row's adapter position
 * with a stored index.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.MyCouponEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CouponCheckAdapter(data: List<MyCouponEntity>?) : BaseQuickAdapter<MyCouponEntity, BaseViewHolder>(R.layout.index_item_coupon_check, data) {
    /**
     * Starts at 0, so the first row shows as selected. setPosition does not refresh any rows, so
     * the caller must notify the adapter for the change to appear.
     */
    private var mPosition: Int = 0
    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: MyCouponEntity) {
        helper.setGone(R.id.img1, mPosition != helper.adapterPosition)
        helper.setGone(R.id.img2, mPosition == helper.adapterPosition)
        // Truncates the discount to whole units, so 25.8 becomes ¥25, and a null discount prints
        // ¥null.
        helper.setText(R.id.tv_price, "¥" + item.discount?.toDouble()?.toInt())
        helper.setText(R.id.tv_price_name, "现金券")
        helper.setText(R.id.tv_content, item.desc)
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, "有效期: " + item.useStartTime + "至" + item.useEndTime)

        // Show the shop name when present, otherwise fall back to the rule text
        if (!item.shopName.isNullOrEmpty()) {
            helper.setText(R.id.tv_shop_name, "使用范围: " + item.shopName)
        } else {
            helper.setText(R.id.tv_shop_name, "使用范围: " + item.rule)
        }

    }
}

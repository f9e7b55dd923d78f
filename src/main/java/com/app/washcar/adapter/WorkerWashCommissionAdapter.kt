/*
 * Binds commission records to item_worker_wash rows. The mode number set through setPosition
 * decides which layout block and avatar each row shows, and which amount field fills tv_num.
 */
package com.app.washcar.adapter

import android.widget.ImageView
import com.app.washcar.R
import com.app.washcar.entity.CommissionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.DateTimeUtils
import com.caltezo.utils.GlideImageUtil

class WorkerWashCommissionAdapter(data: List<CommissionEntity>) : BaseQuickAdapter<CommissionEntity, BaseViewHolder>(R.layout.item_worker_wash, data) {
    /**
     * Read on every bind, so a new value reaches rows already on screen only when they are bound
     * again.
     */
    private var mPosition = 11

    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: CommissionEntity) {
        // Mode 21 shows ll_2 and the avatar and hides ll_1; every other mode does the reverse.
        helper.setGone(R.id.ll_1, mPosition != 21)
        helper.setGone(R.id.ll_2, mPosition == 21)
        helper.setGone(R.id.img_avatar, mPosition == 21)
        // A null field skips its setText, so that view keeps whatever text it already holds.
        item.order_sno?.run { helper.setText(R.id.tv_order_num, "订单编号：$this") }
        item.order_count?.run { helper.setText(R.id.order_count, "本月接单数：" + this + "单") }
        // The seconds value is multiplied by 1000 to get milliseconds before formatting.
        item.update_time?.run { helper.setText(R.id.tv_time, DateTimeUtils.getDateFromSeconds(this * 1000, "yyyy-MM-dd HH:mm:ss")) }
        // Modes 21 and 22 show profit_count; every other mode shows balance.
        if (mPosition == 21 || mPosition == 22) {
            item.profit_count?.run { helper.setText(R.id.tv_num, "+$this") }
        } else {
            item.balance?.run { helper.setText(R.id.tv_num, "+$this") }
        }
        item.userWasher?.run {
            GlideImageUtil.loadCenterCropImage(mContext, photo, helper.getView<ImageView>(R.id.img_avatar))
            helper.setText(R.id.tv_name, realname)
        }
    }
}

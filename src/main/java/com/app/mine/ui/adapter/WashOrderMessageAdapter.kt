/*
 * Binds each wash message to a mine_item_wash_message row: a title in one of two views chosen by
 * status, plus the labelled order number and order time.
 */
package com.app.mine.ui.adapter

import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WashOrderMessageAdapter(data: MutableList<MessageEntity>?) : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.mine_item_wash_message,data) {

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        // The ids are crossed: tv_title1 goes with status 0 and tv_title0 with status 1.
        helper.setGone(R.id.tv_title1, item.status == 0)
        helper.setGone(R.id.tv_title0, item.status == 1)

        helper.setText(R.id.tv_title1, item.titles)
        helper.setText(R.id.tv_title0, item.titles)
        // The order number shown here is obj_sno, not the obj_id the fragment uses to navigate.
        helper.setText(R.id.tv_order_no, "订单编号: " + item.obj_sno)
        helper.setText(R.id.tv_trade_msg_time, "下单时间:" + item.create_time)
    }
}

/*
 * Binds each trade message to a mine_item_shop row: a status title, content, creation time, obj_id
 * as the number, and a rounded image loaded through GlideImageView.
 */
package com.app.mine.ui.adapter

import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.widget.glideimageview.GlideImageView

class ShopOrderMessageAdapter(data: MutableList<MessageEntity>?) :
    BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.mine_item_shop, data) {

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        // Both title views get the same titles text, and status only picks which one is visible.
        // Each view is tied to one value, 0 or 1, so any other status gives both views the same
        // visibility.
        helper.setGone(R.id.tv_trade_msg_status, item.status == 0)
        helper.setGone(R.id.tv_trade_msg_status1, item.status == 1)
        helper.setText(R.id.tv_trade_msg_status, item.titles)
        helper.setText(R.id.tv_trade_msg_status1, item.titles)
        helper.setText(R.id.tv_trade_msg_content, item.content)
        helper.setText(R.id.tv_trade_msg_time, item.create_time)
        helper.setText(R.id.tv_trade_msg_num, item.obj_id)
        helper.getView<GlideImageView>(R.id.iv_trade_msg).loadRoundImage(item.image)
    }
}

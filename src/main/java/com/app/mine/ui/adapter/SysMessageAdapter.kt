/*
 * Binds each system message to a mine_item_sys_message row with title, time, content and one of
 * two status icons.
 */
package com.app.mine.ui.adapter

import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SysMessageAdapter(data: MutableList<MessageEntity>?) :
    BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.mine_item_sys_message, data) {

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, item.create_time)
        helper.setText(R.id.tv_content, item.content)
        // The two icons follow status 0 and status 1. Any other value gives both icons the same
        // visibility.
        helper.setGone(R.id.img_status1, item.status == 0)
        helper.setGone(R.id.img_status2, item.status == 1)
    }
}

/*
 * Binds each audit record to an item_audit row showing its time, a status badge and any remark,
 * and reports taps on the details area as child clicks.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.AgentAuditRecordEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.DateTimeUtils

class AgentAuditRecordAdapter(data: List<AgentAuditRecordEntity>?) : BaseMultiItemQuickAdapter<AgentAuditRecordEntity, BaseViewHolder>(data) {

    companion object {
        const val ONE = 0
    }

    init {
        addItemType(ONE, R.layout.item_audit)

    }

    override fun convert(helper: BaseViewHolder, item: AgentAuditRecordEntity) {
        helper.setText(R.id.tv_time, item.create_time?.let {
            // create_time is in seconds and is multiplied by 1000 to get milliseconds for
            // formatting. A null value skips this and sets null text.
            DateTimeUtils.getDateFromSeconds(it * 1000, "yyyy-MM-dd HH:mm")
        })
        // Statuses 1, 2 and 3 each show exactly one badge, and any other value hides all three.
        helper.setGone(R.id.daishenhe, item.status == "1")
        helper.setGone(R.id.shenhetongguo, item.status == "2")
        helper.setGone(R.id.shenheweitongguo, item.status == "3")
        helper.setGone(R.id.ll_fankui, !item.remark.isNullOrEmpty())
        helper.setText(R.id.tv_remark, item.remark)
        helper.addOnClickListener(R.id.ll_xiangqing)
    }
}

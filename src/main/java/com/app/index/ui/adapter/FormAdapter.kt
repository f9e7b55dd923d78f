/*
 * Binds each regional price entry to one row showing its type name, service name and price.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.AgentRegionalEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//审核记录中的定价明细
class FormAdapter(data: MutableList<AgentRegionalEntity>?) : BaseQuickAdapter<AgentRegionalEntity, BaseViewHolder>(R.layout.index_item_form, data) {

    override fun convert(helper: BaseViewHolder, item: AgentRegionalEntity) {
        helper.setText(R.id.tv_type_name, item.type_name)
        helper.setText(R.id.tv_name, item.service_name)
        // The price string is shown as received after a yuan sign, with no number formatting.
        helper.setText(R.id.tv_price, "¥" + item.price)
    }
}

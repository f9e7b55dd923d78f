/*
 * Lists price groups as rows, each with a name and a nested list of service prices, plus an add
 * row. Taps on a group or on the add button are reported as child clicks.
 */
package com.app.index.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.app.index.entity.AgentRegionalEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentRegionalAdapter(data: List<AgentRegionalEntity>?) : BaseMultiItemQuickAdapter<AgentRegionalEntity, BaseViewHolder>(data) {

    companion object {
        const val TYPE_PRICE = 0
        const val TYPE_PRICE_ADD = 1
    }

    init {
        addItemType(TYPE_PRICE, R.layout.item_price_type)
        addItemType(TYPE_PRICE_ADD, R.layout.item_price_type_add)
    }

    override fun convert(helper: BaseViewHolder?, item: AgentRegionalEntity?) {
        // The branch follows itemType_2, but the layout comes from the type the base adapter reads
        // from the item. The two must agree, or the ids looked up below are missing from the row.
        // A null item binds nothing.
        when (item?.itemType_2) {
            TYPE_PRICE -> {
                helper?.setText(R.id.tv_type_name, item.type_name)
                helper?.addOnClickListener(R.id.ll_type)
                helper?.getView<RecyclerView>(R.id.rv_list)?.run {
                    layoutManager = LinearLayoutManager(mContext)
                    // Each bind builds a new nested adapter directly over item.services, so prices
                    // typed into it land in this group's own data.
                    adapter = AgentRegionalServiceAdapter(item.services)
                }
            }
            TYPE_PRICE_ADD ->
                helper?.addOnClickListener(R.id.tv_type_add)
        }
    }
}

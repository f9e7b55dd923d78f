/*
 * List adapter that binds each AgentVehicleInfoEntity to the shared index_item_name row layout and
 * shows only its name in tv_name.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.AgentVehicleInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentVehicleTypeAdapter(data: MutableList<AgentVehicleInfoEntity>?) : BaseQuickAdapter<AgentVehicleInfoEntity, BaseViewHolder>(R.layout.index_item_name, data) {

    override fun convert(helper: BaseViewHolder, item: AgentVehicleInfoEntity) {
        helper.setText(R.id.tv_name, item.name)
    }
}

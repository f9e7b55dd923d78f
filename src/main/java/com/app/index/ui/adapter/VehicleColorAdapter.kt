/*
 * List adapter that fills the shared index_item_name row with each VehicleInfoEntity's color, so
 * the same entity type can back both brand and color lists.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.VehicleInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VehicleColorAdapter(data: MutableList<VehicleInfoEntity>?) : BaseQuickAdapter<VehicleInfoEntity, BaseViewHolder>(R.layout.index_item_name, data) {

    override fun convert(helper: BaseViewHolder, item: VehicleInfoEntity) {
        helper.setText(R.id.tv_name, item.color)
    }
}

/*
 * Lists vehicle type names, giving the row at the selected position (0 at start) the first
 * background and every other row the second.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.VehicleInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VehicleTypeAdapter(data: MutableList<VehicleInfoEntity>?) : BaseQuickAdapter<VehicleInfoEntity, BaseViewHolder>(R.layout.index_item_name, data) {

    private var mPosition = 0
    /**
     * Stores the position only; backgrounds change once rows are rebound.
     */
    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: VehicleInfoEntity) {
        helper.setText(R.id.tv_name, item.name)
        helper.setBackgroundRes(R.id.tv_name, if (mPosition == helper.adapterPosition) R.drawable.index_shape_wash_type1 else R.drawable.index_shape_wash_type2)
    }
}

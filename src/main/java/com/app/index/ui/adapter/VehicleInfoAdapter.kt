/*
 * Lists the user's vehicles; a long press reveals the delete button on that row only, and taps on
 * the content or on delete go to onClickListener.
 */
package com.app.index.ui.adapter

import android.view.View
import com.app.index.R
import com.app.index.entity.CarsIndexEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//我的车辆, 长按显示删除菜单
class VehicleInfoAdapter(data: MutableList<CarsIndexEntity>?) : BaseQuickAdapter<CarsIndexEntity, BaseViewHolder>(R.layout.index_item_vehicle_info, data) {

    interface OnClickListener {
        fun onContentClick(item: CarsIndexEntity)
        fun onMenuClick(position: Int)
    }

    var onClickListener: OnClickListener? = null
    /**
     * Position whose delete button is shown; -1 means none.
     */
    private var openPosition = -1

    fun closeOpenMenu() {
        openPosition = -1
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CarsIndexEntity) {
        val position = helper.adapterPosition
        // Falls back to otherBrand when brand is null or empty, e.g. type "SUV", brand "" and
        // otherBrand "X" give "SUV/X"; color falls back to otherColor the same way.
        helper.setText(R.id.tv_type, "${item.type}/${if (!item.brand.isNullOrEmpty()) item.brand else item.otherBrand}")
        helper.setText(R.id.tv_number, "${item.licensePlateNumber}/${if (!item.color.isNullOrEmpty()) item.color else item.otherColor}")
        helper.setGone(R.id.tv_delete, position == openPosition)
        helper.getView<View>(R.id.ll_content).setOnClickListener { onClickListener?.onContentClick(item) }
        helper.getView<View>(R.id.ll_content).setOnLongClickListener {
            // Redrawing every row hides any delete button opened before, so at most one shows;
            // returning true consumes the long press so no click follows it.
            openPosition = position
            notifyDataSetChanged()
            true
        }
        helper.getView<View>(R.id.tv_delete).setOnClickListener { onClickListener?.onMenuClick(position) }
    }
}

/*
 * Shows wash service types as icons and highlights one position with its selection icon and
 * background. The caller sets that position through setPosition, and every other row gets the
 * default icon and background.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.WashServiceTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.GlideImageUtil

class WashTypeAdapter(data: MutableList<WashServiceTypeEntity>?) : BaseQuickAdapter<WashServiceTypeEntity, BaseViewHolder>(R.layout.index_item_wash_type, data) {

    /**
     * Starts at 0, so the first type is highlighted before any selection is made.
     */
    private var mPosition=0
    /**
     * Only stores the index; rows that are already bound keep their look until they are bound
     * again, for example after notifyDataSetChanged.
     */
    fun setPosition(position: Int) {
       mPosition=position
    }

    override fun convert(helper: BaseViewHolder, item: WashServiceTypeEntity) {
        helper.setText(R.id.tv_name,item.name)
        if(mPosition==helper.adapterPosition)
        {
            GlideImageUtil.loadCenterCropImage(mContext,item.selection_icon,helper.getView(R.id.img_icon))
            helper.setBackgroundRes(R.id.img_icon,R.drawable.index_shape_wash_type1)
        }else{
            GlideImageUtil.loadCenterCropImage(mContext,item.default_icon,helper.getView(R.id.img_icon))
            helper.setBackgroundRes(R.id.img_icon,R.drawable.index_shape_wash_type2)
        }
    }
}

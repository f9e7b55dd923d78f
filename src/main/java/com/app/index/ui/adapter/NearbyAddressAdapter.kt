/*
 * Lists nearby POIs and shows the check mark only on the row whose position equals the selected
 * one, which starts at 0.
 */
package com.app.index.ui.adapter

import com.amap.api.services.core.PoiItem
import com.app.index.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//周边地址
class NearbyAddressAdapter(data: MutableList<PoiItem>?) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.index_item_address, data) {

    private var mPosition = 0
    /**
     * Only stores the position; rows change once the adapter is refreshed.
     */
    fun setPostion(position: Int) {
        mPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_snippet, item.snippet)
        helper.setGone(R.id.img_check, mPosition == helper.adapterPosition)
    }
}

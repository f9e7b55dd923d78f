/*
 * List adapter over plain strings: each string is written unchanged into tv_name of the shared
 * index_item_name row.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//服务内容
class WashServiceTypeAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.index_item_name, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_name, item)
    }
}

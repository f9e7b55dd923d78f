/*
 * Shows image URLs, with an empty string standing for the add-image cell; taps on the add cell and
 * on the close button reach the host as child clicks.
 */
package com.app.index.ui.adapter

import android.widget.ImageView
import com.app.index.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.GlideImageUtil

//图片列表, "" 为添加按钮
class ImgAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.index_item_img, data) {

    private var showClose = false
    fun setShowClose(show: Boolean) {
        showClose = show
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // setGone with true shows a view, so "" shows the add cell and a URL shows the image, plus
        // the close button while showClose is set.
        helper.setGone(R.id.ll_check, item.isEmpty())
        helper.setGone(R.id.img, item.isNotEmpty())
        helper.setGone(R.id.img_close, item.isNotEmpty() && showClose)
        if (item.isNotEmpty()) {
            GlideImageUtil.loadCenterCropImage(mContext, item, helper.getView<ImageView>(R.id.img))
        }
        helper.addOnClickListener(R.id.ll_check)
        helper.addOnClickListener(R.id.img_close)
    }
}

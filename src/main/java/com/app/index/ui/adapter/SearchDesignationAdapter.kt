/*
 * Binds each selectable washer with photo, number, score, order count, distance and work state,
 * and reports taps on the submit button as a child click.
 */
package com.app.index.ui.adapter

import android.widget.ImageView
import com.app.index.R
import com.app.index.entity.SearchWorkerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.GlideImageUtil

//可指定的洗车工
class SearchDesignationAdapter(data: MutableList<SearchWorkerEntity>?) : BaseQuickAdapter<SearchWorkerEntity, BaseViewHolder>(R.layout.index_item_search_designation, data) {

    override fun convert(helper: BaseViewHolder, item: SearchWorkerEntity) {
        GlideImageUtil.loadCenterCropImage(mContext, item.photo, helper.getView<ImageView>(R.id.img))
        helper.setText(R.id.tv_name, item.realname)
        helper.setText(R.id.tv_id, "编号: " + item.washerNo)
        helper.setText(R.id.tv_score, "评分: " + item.score + "  接单数: " + item.orderCount + "单")
        helper.setText(R.id.tv_distance, "相距: " + item.distance + "KM")
        // Only workStatus 1 shows the accepting text; any other value, null included, shows the
        // resting text.
        helper.setText(R.id.tv_status, if (item.workStatus == 1) "接单中" else "休息中")
        helper.addOnClickListener(R.id.tv_submit)
    }
}

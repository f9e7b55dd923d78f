/*
 * Lists team members from KonwledgeEntity items and shows each account's uid, its create_time text
 * exactly as given with no date formatting, and a center-cropped avatar loaded through
 * GlideImageUtil.
 */
package com.app.index.ui.adapter

import android.widget.ImageView
import com.app.index.R
import com.app.index.entity.KonwledgeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.GlideImageUtil

class WorkerTeamAdapter(data: MutableList<KonwledgeEntity>?) : BaseQuickAdapter<KonwledgeEntity, BaseViewHolder>(R.layout.index_item_team, data) {
    override fun convert(helper: BaseViewHolder, item: KonwledgeEntity) {
        helper.setText(R.id.uid,"账户ID："+item.uid)
        helper.setText(R.id.tv_time,item.create_time)
        GlideImageUtil.loadCenterCropImage(mContext,item.avatar,helper.getView<ImageView>(R.id.img))
    }
}

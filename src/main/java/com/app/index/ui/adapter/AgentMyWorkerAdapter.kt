/*
 * Binds each MywasherEntity to a row showing photo, name, phone, order count, account id, an
 * approval date and one work-state label.
 */
package com.app.index.ui.adapter

import android.widget.ImageView
import com.app.index.R
import com.app.index.entity.MywasherEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.DateTimeUtils
import com.caltezo.utils.GlideImageUtil

class AgentMyWorkerAdapter(data: List<MywasherEntity>?) : BaseQuickAdapter<MywasherEntity, BaseViewHolder>(R.layout.index_item_my_worker, data) {

    override fun convert(helper: BaseViewHolder, item: MywasherEntity) {
        GlideImageUtil.loadCenterCropImage(mContext,item.photo,helper.getView<ImageView>(R.id.img))
        helper.setText(R.id.tv_name,item.realname)
        helper.setText(R.id.tv_mobile,item.mobile)
        helper.setText(R.id.tv_jiedanshu,"接单数: "+item.order_count+"单")
        // audit_time is in seconds, hence the multiplication by 1000. Keeping the first 11
        // characters of the "yyyy-MM-dd HH:mm" text leaves the date plus its trailing space.
        helper.setText(R.id.tv_time,item.audit_time?.let { DateTimeUtils.getDateFromSeconds(it*1000, "yyyy-MM-dd HH:mm").substring(0,11) })
        helper.setText(R.id.tv_id,"账户ID："+item.washer_id)
        // A work_status of 0 shows the off-duty label, and 1 shows one of two labels depending on
        // busy. Any other combination shows no label.
        helper.setGone(R.id.tv_xiaban,item.work_status=="0")
        helper.setGone(R.id.tv_shangban_nobusy,item.work_status=="1"&&item.busy=="0")
        helper.setGone(R.id.tv_shangban_busy,item.work_status=="1"&&item.busy=="1")
    }


}

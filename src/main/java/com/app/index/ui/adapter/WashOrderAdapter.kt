/*
 * Binds one wash order per list row. It turns the numeric status into a label and picks which
 * timestamp to show. BaseQuickAdapter calls convert for each row it binds, and the adapter keeps
 * no state of its own.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.WashOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.DateTimeUtils

class WashOrderAdapter(data: MutableList<WashOrderEntity>?) : BaseQuickAdapter<WashOrderEntity, BaseViewHolder>(R.layout.index_item_wash, data) {
    override fun convert(helper: BaseViewHolder, item: WashOrderEntity) {
        helper.setText(R.id.tv_order_no, "订单编号:${item.order_sno}")
        // Codes -2 and 0 to 9 each get a label; for example, 3 shows completed and 5 shows refund
        // requested.
        when (item.status) {
            -2->helper.setText(R.id.tv_status, "未支付")
            0->helper.setText(R.id.tv_status, "待派单")
            1->helper.setText(R.id.tv_status, "待接单")
            2->helper.setText(R.id.tv_status, "已接单")
            3->helper.setText(R.id.tv_status, "已完成")
            4->helper.setText(R.id.tv_status, "已超时")
            5->helper.setText(R.id.tv_status, "退款申请中")
            6->helper.setText(R.id.tv_status, "退款已成功")
            7->helper.setText(R.id.tv_status, "退款被拒绝")
            8->helper.setText(R.id.tv_status, "待评价")
            9->helper.setText(R.id.tv_status, "已取消")

        }
        helper.setText(R.id.tv_type, "服务类型:${item.name}")
        // Only the string "1" counts as system dispatch, and any other value gets the second
        // label.
        helper.setText(R.id.tv_xitongpaidan, if (item.system_send == "1") "系统派单" else "指定搜索")
        helper.setText(R.id.tv_money, "¥${item.order_amount}")
        // Appointment time is shown when it is positive, otherwise creation time; either one is
        // multiplied by 1000 first, so 1600000000 is passed on as 1600000000000.
        helper.setText(R.id.tv_time, if(item.appointment_time!!>0) item.appointment_time?.let { DateTimeUtils.getDateFromSeconds(it * 1000, "yyyy-MM-dd HH:mm") }
        else item.create_time?.let { DateTimeUtils.getDateFromSeconds(it * 1000, "yyyy-MM-dd HH:mm") } )

        // setGone shows the countdown block only while runTime is above zero.
        helper.setGone(R.id.ll_time, item.runTime!!>0)
        helper.setText(R.id.tv_hour, "${item.hour}")
        helper.setText(R.id.tv_min, "${item.min}")
        helper.setText(R.id.tv_miao, "${item.second}")
    }
}

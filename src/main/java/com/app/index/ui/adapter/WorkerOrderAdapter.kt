/*
 * Binds a worker's order to a row: number, service name, amount, wash kind with its matching time,
 * a status label and a countdown. The order type picks both the time source and the kind label.
 * convert runs for each bound row, and the adapter holds no state.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.WorkerOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.DateTimeUtils

class WorkerOrderAdapter(data: MutableList<WorkerOrderEntity>?) : BaseQuickAdapter<WorkerOrderEntity, BaseViewHolder>(R.layout.index_item_worker_order, data) {
    override fun convert(helper: BaseViewHolder, item: WorkerOrderEntity) {
        helper.setText(R.id.tv_order_no, "订单编号：${item.order_sno}")
        helper.setText(R.id.tv_service_name, "服务类型：${item.service_name}")
        helper.setText(R.id.tv_money, "￥${item.order_amount}")
        // Type 1 is a booked wash and shows appointment time; any other type is an immediate wash
        // and shows creation time. Both timestamps are multiplied by 1000 before formatting.
        if (item.type == 1) {
            helper.setText(R.id.tv_time, item.appointment_time?.let { DateTimeUtils.getDateFromSeconds(it * 1000, "yyyy-MM-dd HH:mm") })
            helper.setText(R.id.tv_type, "预约洗车")
        } else {
            helper.setText(R.id.tv_time, item.create_time?.let { DateTimeUtils.getDateFromSeconds(it * 1000, "yyyy-MM-dd HH:mm") })

            helper.setText(R.id.tv_type, "立即洗车")
        }
        when (item.status) {
            -2 -> helper.setText(R.id.tv_status, "未支付")
            // Unlike WashOrderAdapter, codes 0 and 1 both read as awaiting acceptance.
            0 -> helper.setText(R.id.tv_status, "待接单")
            1 -> helper.setText(R.id.tv_status, "待接单")
            2 -> helper.setText(R.id.tv_status, "已接单")
            3 -> helper.setText(R.id.tv_status, "已完成")
            4 -> helper.setText(R.id.tv_status, "已超时")
            5 -> helper.setText(R.id.tv_status, "退款申请中")
            6 -> helper.setText(R.id.tv_status, "退款已成功")
            7 -> helper.setText(R.id.tv_status, "退款被拒绝")
            8 -> helper.setText(R.id.tv_status, "待评价")
            9 -> helper.setText(R.id.tv_status, "已取消")
        }
        // The countdown block is visible only when runTime is above zero.
        helper.setGone(R.id.ll_time, item.runTime!!>0)
        helper.setText(R.id.tv_hour, "${item.hour}")
        helper.setText(R.id.tv_min, "${item.min}")
        helper.setText(R.id.tv_miao, "${item.second}")
    }
}

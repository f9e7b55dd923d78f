/*
 * Binds each top-up record to an item_add_money row, showing the amount, the payment label, the
 * paid marker and the creation time.
 */
package com.app.washcar.adapter

import com.app.washcar.R
import com.app.washcar.entity.AddMoneyEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddMoneyRecordAdapter(data: List<AddMoneyEntity>) : BaseQuickAdapter<AddMoneyEntity, BaseViewHolder>(R.layout.item_add_money, data) {
    override fun convert(helper: BaseViewHolder, item: AddMoneyEntity) {
        helper.setText(R.id.tv_money, "充值金额：${item.money}")
        // Any pay_way other than "wxpay" or "alipay", null included, gets the UnionPay label.
        var payWay =
                when (item.pay_way) {  //   :wxpay 微信支付;alipay 支付宝支付
                    "wxpay" -> "充值方式：微信支付"
                    "alipay" -> "充值方式：支付宝支付"
                    else -> "充值方式：银联支付"
                }

        // A value of "1" shows tv_isppay1 and "0" shows tv_isppay0; any other is_pay hides both.
        helper.setGone(R.id.tv_isppay1, item.is_pay == "1")
        helper.setGone(R.id.tv_isppay0, item.is_pay == "0")
        helper.setText(R.id.tv_pay_way, payWay)
        helper.setText(R.id.tv_time, item.create_time)
    }
}

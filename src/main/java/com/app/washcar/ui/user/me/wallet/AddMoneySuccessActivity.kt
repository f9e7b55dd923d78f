/*
 * Shows the result of one top-up. It sends a GET to recharge/payResult with the injected
 * recharge_id and fills in the pay method and the amount. The confirm button closes the screen and
 * posts an event with code 46 on the event bus.
 */
package com.app.washcar.ui.user.me.wallet

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.washcar.R
import com.app.washcar.entity.AddMoneyEntity
import com.caltezo.base.BaseBaseActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_add_money_success.*

/**
 * 充值成功
 */
@Route(path = "/app/AddMoneySuccessActivity")
class AddMoneySuccessActivity : BaseBaseActivity() {

    // When the injector runs, it overwrites this with the intent extra id, which is null if that
    // extra is absent.
    @Autowired
    @JvmField
    var recharge_id: String? = ""

    override fun layoutResID(): Int {
        return R.layout.activity_add_money_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        charge()

    }

    override fun OnClickListener() {
        tv_queding.setOnClickListener {
            finish()
            EventBusUtils.sendEvent(EventBusEvent<Any>(46))

        }

    }


    override fun setTitleTxt(): String {
        return "充值成功"
    }

    private fun charge() {
        val params = HttpParams()
        params.put("recharge_id",recharge_id)
        HttpRequestUtil.get(this, "recharge/payResult", hashCode(),
            params, object : JsonCallback<ResponseBean<AddMoneyEntity>>() {
                override fun onDataSuccess(responseBean: ResponseBean<AddMoneyEntity>) {
                     // Any pay_way other than alipay or wxpay, including null, is labelled as
                     // UnionPay.
                     tv_payway.setText( if(responseBean.data.pay_way =="alipay") "支付方式:支付宝支付" else if(responseBean.data.pay_way =="wxpay"                      )"支付方式:微信支付" else "支付方式:银联支付"  )
                    tv_money.setText( "￥"+responseBean.data.money )
                }
            })
    }
}

/*
 * Drives the wash-car order screen. It loads the service list, quotes a price and creates an
 * order, then pays it by alipay, wxpay or balance. Each request goes through startTask with a
 * success lambda and a failure lambda, and results reach the view through mvpView. A created order
 * is handed back to the view with its pay_way and order_id, which later pay and charge calls take
 * as input. When a charge or payment request fails, the code opens the wash order screen before
 * reporting the failure.
 */
package com.app.index.ui.presenter

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.IndexApp
import com.app.index.entity.OrderCreateEntity
import com.app.index.entity.PayEntity
import com.app.index.entity.WashOrderEntity
import com.app.index.ui.contract.WashCarContract
import com.caltezo.utils.AliPayUtil
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.WxPayUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils

class WashCarPresenter : WashCarContract.Presenter() {

    override fun getChargeOrder(order_id: String) {
        val req = WashOrderEntity.Req()
        req.order_id = order_id
        // On failure it navigates to WashOrderActivity first and then calls doFail, so the user
        // lands on the order screen whatever the error.
        startTask(IndexApp.getInstance().service.changeorder(req), {
            mvpView?.doChargeOrder()
        }, {
            ARouter.getInstance().build("/index/WashOrderActivity").navigation()
            mvpView?.doFail(it)
        })
    }

    override fun getAddCharge(context:Activity,pay_way: String,order_id: String?,pay_password: String?) {
        val req = PayEntity.Req()
        req.pay_way = pay_way
        req.order_id = order_id
        // The password is only sent for balance payments, so alipay and wxpay requests carry no
        // password.
        if (pay_way == "balance"){
            req.pay_password = pay_password
        }
        startTask(IndexApp.getInstance().service.addcharge(req), {
            // The server's reply is handled by the pay_way the caller passed in, not by anything
            // in the response. A pay_way other than the three handled strings does nothing on
            // success.
            if ("alipay" == pay_way) {
                //支付宝
                if (!TextUtils.isEmpty(it.data?.sign?.sign)) {
                    AliPayUtil.getInstance().requestOrder(context, it.data?.sign?.sign.toString())
                } else {
                    Toa.showToast("支付失败")
                }
            } else if ("balance" == pay_way) {
                //余额支付
                Toa.showToast("支付成功")
                // Balance payments finish on the server, so success is signalled at once with an
                // event bus event coded 44.
                EventBusUtils.sendEvent(EventBusEvent<Any>(44))
            } else if ("wxpay" == pay_way) {
                //微信支付
                if (!TextUtils.isEmpty(it.data?.sign?.sign)) {
                    WxPayUtil.getInstance().requestOrder(context, it.data)
                } else {
                    Toa.showToast("支付失败")
                }
            }
        }, {
            ARouter.getInstance().build("/index/WashOrderActivity").navigation()
            mvpView?.doFail(it)
        })
    }

    override fun getAddOrder(req: OrderCreateEntity.Req) {
        // doAddOrder is reached only when the response carries an order_id. A missing id gives no
        // callback at all, and no failure either.
        startTask(IndexApp.getInstance().service.addorder(req), {it.data?.order_id?.let {
            mvpView?.doAddOrder(req.pay_way.toString(),it)
        }}, {mvpView?.doFail(it)})
    }

    override fun getService() {
        startTask(IndexApp.getInstance().service.getservice(), {it.data?.let { mvpView?.doService(it.toMutableList()) }}, {mvpView?.doFail(it)})
    }


    override fun getOrderAmount(service_id:String?,type_id: String?) {
        // An empty service or type id skips the request entirely, so the view gets neither a quote
        // nor a failure.
        if(service_id?.isEmpty() == true){
            return
        }
        if(type_id?.isEmpty() == true){
            return
        }
        // The stored city_id and area_id are read with an empty-string default and sent along with
        // both ids.
        startTask(IndexApp.getInstance().service.getOrderAmount(service_id!!,type_id!!, SPUtils.getParam("city_id", "") as String,SPUtils.getParam("area_id", "") as String), {it.data?.let { mvpView?.doOrderAmount(it) }}, {mvpView?.doFail(it)})
    }
    
}

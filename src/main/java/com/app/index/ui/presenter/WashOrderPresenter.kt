/*
 * Drives the wash-order screens by sending order requests through IndexApp.instance.service with
 * startTask and reporting results to mvpView. Payment calls addcharge, then passes the returned
 * sign to the Alipay or WeChat helper, or posts an event for balance payment. Cancelling is a
 * chain: getCancelCount reads the order status, may go through getCancelCount1 to check this
 * month's cancel quota, and ends in cancelorder. afterSale, completeOrder and cancelorder each
 * refetch the order through getOrderUser after success, so the view receives the new state through
 * doOrderUser.
 */
package com.app.index.ui.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.IndexApp
import com.app.index.entity.PayEntity
import com.app.index.entity.WashOrderEntity
import com.app.index.ui.contract.WashOrderContract
import com.caltezo.utils.AliPayUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.WxPayUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.MyAlertDialog
import com.tencent.bugly.crashreport.CrashReport

class WashOrderPresenter : WashOrderContract.Presenter() {

    /**
     * Sends the charge request and branches on pay_way; the pay password is set only for
     * "balance". On failure it navigates to the WashOrderActivity route, then passes the error to
     * the view. A pay_way other than the three handled values does nothing on success.
     */
    override fun getAddCharge(context: Activity, pay_way: String, order_id: String?, pay_password: String?) {
        val req = PayEntity.Req()
        req.pay_way = pay_way
        req.order_id = order_id
        if (pay_way == "balance") {
            //余额支付
            req.pay_password = pay_password
        }
        startTask(
            IndexApp.instance.service.addcharge(req), { data ->
            when (pay_way) {
                "alipay" -> {
                    //阿里
                    if (!TextUtils.isEmpty(data.data?.sign?.sign)) {
                        // Alipay is started only when the nested sign string is non-empty;
                        // otherwise a payment-failed toast is shown.
                        AliPayUtil.getInstance()
                            .requestOrder(context, data.data?.sign?.sign.toString())
                    } else {
                        Toa.showToast("支付失败")
                    }
                }
                "balance" -> {
                    //余额
                    Toa.showToast("支付成功")
                    // Balance payment needs no client payment step, so success is shown as soon as
                    // the request returns, and an EventBusEvent is posted for subscribers.
                    EventBusUtils.sendEvent(EventBusEvent<Any>(44))
                }
                "wxpay" -> {
                    //微信
                    if (!TextUtils.isEmpty(data.data?.sign?.sign)) {
                        // The WeChat helper receives the whole data object, not only the sign; the
                        // emptiness check on sign is its only guard.
                        WxPayUtil.getInstance().requestOrder(context, data.data!!)
                    } else {
                        Toa.showToast("支付失败")
                    }
                }
            }
        }, {
            ARouter.getInstance().build("/index/WashOrderActivity").navigation()
            mvpView?.doFail(it)
        })
    }

    /**
     * 申请售后
     */
    override fun afterSale(order_id: String?, refund_reason: String) {
        // The loading indicator shown here is hidden in both the success and the failure callback.
        mvpView?.showLoading()
        val req = WashOrderEntity.Req()
        req.order_id = order_id
        req.refund_reason = refund_reason
        startTask(
            IndexApp.instance.service.aftersale(req), { data ->
            mvpView?.hideLoading()
            data.msg?.let { mvpView?.doMsg(it) }
            // Refetching the single order lets the view redraw with the status the server now
            // reports.
            getOrderUser(order_id)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * 完成订单
     */
    override fun completeOrder(order_id: String?) {
        mvpView?.showLoading()
        val req = WashOrderEntity.Req()
        req.order_id = order_id
        startTask(
            IndexApp.instance.service.completeorder(req), { data ->
            mvpView?.hideLoading()
            data.msg?.let { mvpView?.doMsg(it) }
            getOrderUser(order_id)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * 根据订单状态判断能否取消订单
     */
    override fun getCancelCount(context: Context, order_id: String?) {
        // Reads the current order before deciding, so order_id must be non-null. Status -2 cancels
        // at once with no dialog. Statuses 0 and 1 go to the quota check. Status 2 depends on type
        // and time. Any other status does nothing.
        startTask(
            IndexApp.instance.service.getOrderUser(order_id!!), {
            val entity = it.data
            when (entity?.status) {
                -2 -> {
                    cancelorder(order_id)
                }
                0, 1 -> {
                    getCancelCount1(context, order_id)
                }
                2 -> {
                    if (entity.type == "1") {     //预约洗车
                        // after_sale_time is compared in seconds against the current epoch
                        // seconds, and cancelling is allowed only when more than 3600 seconds
                        // remain. For example, 5400 seconds left goes on to the quota check, while
                        // 1800 seconds left shows the refusal dialog.
                        if (entity.after_sale_time!! - System.currentTimeMillis() / 1000 > 60 * 60) {
                            getCancelCount1(context, order_id)
                        } else {
                            MyAlertDialog(context).builder()
                                .setTitle("温馨提示")
                                .setMsg("您的预约订单已距离预约时间1小时内了，洗车工已在路上，不可取消该订单！如有特殊情况可在：我的-在线客服，联系平台客服处理！")
                                .setNegativeButton("返回", null)
                                .show()
                        }
                    } else {//立即洗车
                        // For any type other than "1", an order in status 2 is refused without a
                        // time check.
                        MyAlertDialog(context).builder()
                            .setTitle("温馨提示")
                            .setMsg("您的立即洗车订单已有洗车工接单，，不可取消该订单！如有特殊情况可在：我的-在线客服，联系平台客服处理！")
                            .setNegativeButton("返回", null)
                            .show()
                    }
                }
            }
        }, { mvpView?.doFail(it) })
    }

    /**
     * 按本月已取消次数提示，确认后取消订单
     */
    fun getCancelCount1(context: Context, order_id: String?) {
        // Compares the monthly allowance refund_count with the used count. When count has reached
        // refund_count, the dialog warns that a fee applies. Otherwise it says this is cancel
        // number count + 1; for example, with refund_count 3 and count 1 the dialog reads 2nd of
        // 3. Both branches cancel only from the confirm button.
        startTask(
            IndexApp.instance.service.getcancelcount(), {
            if (it.data?.refund_count!! <= it.data?.count!!) {
                //弹窗
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("每个用户在1个月内有" + it.data?.refund_count!! + "次取消订单机会，您本月的取消权益次数已用完，如再次取消将会产生部分费用，取消订单后您的部分订单款将原路退回到您的支付账户，请慎重决定是否取消该订单!")
                    .setNegativeButton("返回", null)
                    .setPositiveButton("确定") {
                        cancelorder(order_id)
                    }.show()
            } else {
                //弹窗
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("每个用户在1个月内有" + it.data?.refund_count!! + "次取消订单机会，本次取消是您本月的第" + (it.data?.count!! + 1) + "次取消，请慎重确认是否使用该机会！取消订单后您的部分订单款将原路退回到您的支付账户，请慎重决定是否取消该订单!")
                    .setNegativeButton("返回", null)
                    .setPositiveButton("确定") {
                        cancelorder(order_id)
                    }.show()
            }
        }, {
            mvpView?.doFail(it)
        })
    }

    /**
     * 取消订单
     */
    fun cancelorder(order_id: String?) {
        val req = WashOrderEntity.Req()
        req.order_id = order_id
        mvpView?.showLoading()
        startTask(
            IndexApp.instance.service.cancelorder(req), { data ->
            mvpView?.hideLoading()
            data.msg?.let { mvpView?.doMsg(it) }
            getOrderUser(order_id)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }


    /**
     * 单个订单
     */
    override fun getOrderUser(id: String?) {
        // Requires a non-null id; a response with null data leaves the view untouched.
        startTask(
            IndexApp.instance.service.getOrderUser(id!!), {
            val entity = it.data
            entity?.let { it1 -> mvpView?.doOrderUser(it1) }
        }, { mvpView?.doFail(it) })
    }

    /**
     * 支付改变订单状态
     */
    override fun getChargeOrder(order_id: String) {
        val req = WashOrderEntity.Req()
        req.order_id = order_id
        // Reports a caught Throwable carrying the order id to Bugly, so every call shows up in
        // crash reporting even when nothing fails.
        CrashReport.postCatchedException(Throwable("网络请求更改订单状态url=carwash_order/changeOrder order_id=" + order_id))
        // The order is refetched only after changeorder succeeds, so the view sees the status
        // after the change.
        startTask(
            IndexApp.instance.service.changeorder(req), {
            startTask(IndexApp.instance.service.getOrderUser(order_id), {
                val entity = it.data
                entity?.let { it1 -> mvpView?.doOrderUser(it1) }
            }, { mvpView?.doFail(it) })
        }, { mvpView?.doFail(it) })
    }

    /**
     * 订单列表
     */
    override fun getOrderListByUser(status: String?, page: Int, after_sale: String?) {
        // Requests page size 20, and a null status or after_sale is sent as an empty string.
        mvpView?.showLoading()
        startTask(
            IndexApp.instance.service.getOrderListByUser(
                status ?: "", "20", "$page", after_sale ?: ""
            ), {
            mvpView?.hideLoading()
            // jumpIndex ends as the largest remaining seconds among the page's deadlines:
            // last_pay_time for status -2, order_receiving for status 1, after_sale_time for
            // status 2. Deadlines 120 and 300 seconds ahead give 300. A deadline already past
            // gives a negative difference and leaves the value at 0.
            var jumpIndex: Long = 0//列表中最长的剩余秒数,默认是0
            val total = it?.data?.data
            if (total?.isNotEmpty() == true) {
                val size = it?.data?.data?.size ?: 0
                for (i in 0 until size) {
                    when {
                        it?.data?.data?.get(i)?.status == -2 -> {
                            if (it.data?.data?.get(i)!!.last_pay_time!! - System.currentTimeMillis() / 1000 > jumpIndex) {
                                jumpIndex = it.data?.data?.get(i)!!.last_pay_time!! - System.currentTimeMillis() / 1000
                            }
                        }
                        it?.data?.data?.get(i)?.status == 1 -> {
                            if (it.data?.data?.get(i)!!.order_receiving!! - System.currentTimeMillis() / 1000 > jumpIndex) {
                                jumpIndex = it.data?.data?.get(i)!!.order_receiving!! - System.currentTimeMillis() / 1000
                            }

                        }
                        it?.data?.data?.get(i)?.status == 2 -> {
                            if (it.data?.data?.get(i)!!.after_sale_time!! - System.currentTimeMillis() / 1000 > jumpIndex) {
                                jumpIndex = it.data?.data?.get(i)!!.after_sale_time!! - System.currentTimeMillis() / 1000
                            }
                        }
                    }
                }
            }
            // A missing list is passed to the view as an empty list, together with the computed
            // countdown.
            mvpView?.doSuccess(it.data?.data ?: arrayListOf(), jumpIndex)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

/*
 * Pairs a view and presenter for user wash orders: paged listing, single-order lookup, charge,
 * completion, after-sale and cancel-count calls.
 */
package com.app.index.ui.contract

import android.app.Activity
import android.content.Context
import com.app.index.entity.WashOrderEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WashOrderContract {

  interface MvpView : BaseView {

    /**
     * Besides the nullable list, passes a Long max value.
     */
    fun doSuccess(list: List<WashOrderEntity>?, max: Long)

    fun doOrderUser(data: WashOrderEntity)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getOrderUser(id: String?)

    /**
     * Same signature as getAddCharge in WashCarContract.
     */
    abstract fun getAddCharge(context: Activity, pay_way: String, order_id: String?, pay_password: String?)

    abstract fun getChargeOrder(order_id: String)

    /**
     * status and after_sale are nullable strings, while page is an Int.
     */
    abstract fun getOrderListByUser(status: String?, page: Int, after_sale: String?)

    abstract fun completeOrder(order_id: String?)

    abstract fun afterSale(order_id: String?, refund_reason: String)

    /**
     * Takes a Context; the only other call here with a context parameter, getAddCharge, needs an
     * Activity.
     */
    abstract fun getCancelCount(context: Context, order_id: String?)

  }
}

/*
 * Pairs a view and presenter for the wash-car screen: service types, an order amount, order
 * creation and charge calls. Each presenter call returns Unit, so results can only return through
 * the view callbacks such as doAddOrder, which hands back pay_way and order_id.
 */
package com.app.index.ui.contract

import android.app.Activity
import com.app.index.entity.OrderAmountEntity
import com.app.index.entity.OrderCreateEntity
import com.app.index.entity.WashServiceTypeEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WashCarContract {

  interface MvpView : BaseView {

    fun doService(list: MutableList<WashServiceTypeEntity>)

    fun doOrderAmount(data: OrderAmountEntity)

    fun doAddOrder(pay_way: String, order_id: String)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    fun doChargeOrder()

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getService()

    abstract fun getOrderAmount(service_id: String?, type_id: String?)

    abstract fun getAddOrder(req: OrderCreateEntity.Req)

    abstract fun getChargeOrder(order_id: String)

    /**
     * Needs an Activity rather than a plain Context; pay_way is non-null, while order_id and
     * pay_password may be null.
     */
    abstract fun getAddCharge(context: Activity, pay_way: String, order_id: String?, pay_password: String?)

  }
}

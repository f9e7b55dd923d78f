/*
 * Pairs a view and presenter for checking which MyCouponEntity items apply to a given price.
 */
package com.app.index.ui.contract

import com.app.index.entity.MyCouponEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface CouponCheckContract {

  interface MvpView : BaseView {


    fun doSuccess(list: List<MyCouponEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    /**
     * The price is passed as a String, not as a number.
     */
    abstract fun getMyCoupon(price: String)

  }
}

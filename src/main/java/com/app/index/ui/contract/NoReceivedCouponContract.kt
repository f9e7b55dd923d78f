/*
 * Pairs a view and presenter for a paged coupon list, reusing the NewConponEntity callback and the
 * conpon call shape from NewsContract.
 */
package com.app.index.ui.contract

import com.app.index.entity.CouponEntity
import com.app.index.entity.NewConponEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface NoReceivedCouponContract {

  interface MvpView : BaseView {


    fun doSuccess(list: List<CouponEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    /**
     * Same signature as getNewConpon in NewsContract.
     */
    fun getNewConpon(data: NewConponEntity)
  }

  abstract class Presenter : BasePresenter<MvpView>() {

    /**
     * Paged by an Int page number.
     */
    abstract fun getCouponsByUid(page: Int)

    abstract fun conpon(coupon_id: String?)
  }
}

/*
 * Fetches the user's coupons for a given price and passes the possibly null list to the view,
 * hiding the loading indicator on success or failure.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.CouponCheckContract

class CouponCheckPresenter : CouponCheckContract.Presenter(){
    override fun getMyCoupon(price:String) {
        mvpView?.showLoading()
        //获取优惠券
        startTask(IndexApp.instance.service.mycoupon("0","2",price), {
            mvpView?.hideLoading()
            mvpView?.doSuccess(it.data?.list)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

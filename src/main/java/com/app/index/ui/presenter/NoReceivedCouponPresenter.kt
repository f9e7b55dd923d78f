/*
 * Presenter that fetches a page of coupons and claims a single coupon by id, passing results or
 * failures to the view and hiding the loading indicator in both the success and failure callbacks.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.NewConponEntity
import com.app.index.ui.contract.NoReceivedCouponContract

class NoReceivedCouponPresenter : NoReceivedCouponContract.Presenter() {
    override fun getCouponsByUid(page:Int) {
        // The page number goes out as a string after the fixed "20" argument.
        startTask(IndexApp.instance.getService().getcouponsbyuid("20", "$page"),
            {

                mvpView?.hideLoading()
                // Nested data may be null, and it is passed to doSuccess as is.
                mvpView?.doSuccess((it.data)?.data)


            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
    }

    override fun conpon(coupon_id: String?) {
        val req = NewConponEntity.Req()
        req.coupon_id = coupon_id
        mvpView?.showLoading()
        startTask(IndexApp.instance.getService().coupon(req),
            {
                mvpView?.hideLoading()
                mvpView?.getNewConpon((it.data)!!)
                // After the coupon reaches the view, any server message is shown too; a null msg
                // is skipped.
                it.msg?.let { it1 ->
                    mvpView?.doMsg(it1)
                } },
                {
                    mvpView?.hideLoading()
                    mvpView?.doFail(it)
                })
    }
}

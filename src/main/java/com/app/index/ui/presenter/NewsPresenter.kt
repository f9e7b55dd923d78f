/*
 * Presenter that asks the app's service for nearby data and coupons, handing each response to
 * startTask with a success callback for the view and a failure callback that routes to doFail.
 * Every view call goes through mvpView?, so results are dropped when no view is attached.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.NewConponEntity
import com.app.index.ui.contract.NewsContract

class NewsPresenter : NewsContract.Presenter() {
    override fun nearby(city_id: String, area_id: String, longitude: String, latitude: String) {
        startTask(IndexApp.instance.getService().nearby(city_id, area_id, longitude, latitude),
            {
                // Missing data falls back to zero counts and an empty mutable list, so the view
                // gets no nulls here.
                mvpView?.getNearBy(
                    (it.data)?.count ?: 0,
                    (it.data)?.busy_count ?: 0,
                    (it.data)?.list?.toMutableList() ?: mutableListOf(),
                )
            }, { mvpView?.doFail(it) })
    }

    override fun conpon(coupon_id: String?) {
        val req = NewConponEntity.Req()
        req.coupon_id = coupon_id
        startTask(IndexApp.instance.getService().coupon(req),
            { mvpView?.getNewConpon((it.data)!!) }, { mvpView?.doFail(it) })
    }

    override fun newconpon() {
        startTask(IndexApp.instance.getService().newconpon(),
            {
                // The coupon is passed on only when isReceive is 0; any other value, or null data,
                // leaves the view untouched.
                when (it.data?.isReceive) {
                    0 -> mvpView?.getNewConpon((it.data)!!)
                }
            }, { mvpView?.doFail(it) })
    }
}

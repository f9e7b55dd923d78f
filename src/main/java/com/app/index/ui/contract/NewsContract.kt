/*
 * Pairs a view and presenter for nearby data, which comes back as counts plus a list, and for
 * new-coupon data.
 */
package com.app.index.ui.contract

import com.app.index.entity.NearbyEntity
import com.app.index.entity.NewConponEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface NewsContract {

  interface MvpView : BaseView {

    /**
     * Receives two Int counts together with a non-null mutable list of NearbyEntity.
     */
    fun getNearBy(count: Int, busy_count: Int, list: MutableList<NearbyEntity>)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    fun getNewConpon(data: NewConponEntity)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    /**
     * Longitude and latitude are passed as strings, alongside the city and area ids.
     */
    abstract fun nearby(city_id: String, area_id: String, longitude: String, latitude: String)

    abstract fun newconpon()

    /**
     * coupon_id may be null.
     */
    abstract fun conpon(coupon_id: String?)


  }
}

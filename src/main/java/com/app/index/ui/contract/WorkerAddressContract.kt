/*
 * Pairs a view and presenter for the worker address list and for actions keyed by a String id.
 */
package com.app.index.ui.contract

import com.app.index.entity.WorkerAddressEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerAddressContract {

  interface MvpView : BaseView {

    fun doLocation(list: List<WorkerAddressEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)
  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun location()

    /**
     * Like delLocation, takes only a String id.
     */
    abstract fun defaultLocation(id: String)

    abstract fun delLocation(id: String)

    /**
     * Takes seven non-null strings: longitude and latitude are strings, not numbers, and
     * addressTitle follows address.
     */
    abstract fun editLocation(id: String, longitude: String, latitude: String, city_id: String, area_id: String, address: String, addressTitle: String)


  }
}

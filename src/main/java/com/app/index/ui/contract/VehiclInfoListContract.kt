/*
 * Pairs a view and presenter for a paged list of CarsIndexEntity items plus an id-based action.
 */
package com.app.index.ui.contract

import com.app.index.entity.CarsIndexEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface VehiclInfoListContract {

  interface MvpView : BaseView {

    fun getCarsList(list: List<CarsIndexEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    /**
     * Carries no data, unlike getCarsList.
     */
    fun doSuccess()
  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun userCarsIndex(mPage: Int)

    /**
     * Takes an Int id rather than a page number.
     */
    abstract fun delCarsIndex(id: Int)

  }
}

/*
 * Pairs a view and presenter for a history list that takes no arguments.
 */
package com.app.index.ui.contract

import com.app.index.entity.SearchWorkerEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface HistoricalRecordContract {

  interface MvpView : BaseView {

    /**
     * Uses the same SearchWorkerEntity type as SearchDesignationContract, so both screens show the
     * same kind of item.
     */
    fun doSuccess(list: List<SearchWorkerEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {
    abstract fun history()
  }
}

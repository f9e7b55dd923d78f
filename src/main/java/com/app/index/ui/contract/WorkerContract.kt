/*
 * Pairs a view and presenter for the worker home screen: a location count, worker info, and a
 * work-status call.
 */
package com.app.index.ui.contract

import com.app.index.entity.WorkerInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerContract {

  interface MvpView : BaseView {

    /**
     * Receives a single Int rather than a list.
     */
    fun doLocation(number: Int)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    fun doWasherMsg(data: WorkerInfoEntity)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun location()

    abstract fun washerMsg()

    /**
     * work_status is passed as a String.
     */
    abstract fun workStatus(work_status: String)

  }
}

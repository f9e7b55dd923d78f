/*
 * Pairs a view and presenter for the worker's own verification data and a quitApply call.
 */
package com.app.index.ui.contract

import com.app.index.entity.WorkerInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerMYAuthenticationContract {

  interface MvpView : BaseView {

    /**
     * The data may be null.
     */
    fun doSuccess(data: WorkerInfoEntity?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun washering()

    /**
     * Same signature as quitApply in AgentAuthenticationContract.
     */
    abstract fun quitApply(content: String)

  }
}

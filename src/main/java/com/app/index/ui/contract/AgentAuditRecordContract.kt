/*
 * Pairs a view and presenter for a paged, status-filtered list of AgentAuditRecordEntity items.
 */
package com.app.index.ui.contract

import com.app.index.entity.AgentAuditRecordEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AgentAuditRecordContract {

  interface MvpView : BaseView {

    /**
     * The list is both mutable and nullable, so null is a valid value here.
     */
    fun doScc(list: MutableList<AgentAuditRecordEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)


  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getCheckLog(page: Int, status: String)

  }
}

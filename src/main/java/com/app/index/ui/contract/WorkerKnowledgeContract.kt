/*
 * Pairs a view and presenter for an argument-free call that returns KonwledgeEntity items, the
 * same type WorkerTeamContract uses.
 */
package com.app.index.ui.contract

import com.app.index.entity.KonwledgeEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerKnowledgeContract {

  interface MvpView : BaseView {
    fun doScc(list: List<KonwledgeEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)
  }

  abstract class Presenter : BasePresenter<MvpView>() {
    abstract fun newcomerBase()
  }
}

/*
 * Pairs a view and presenter for a paged list of MywasherEntity items, fetched by agent id and
 * page number.
 */
package com.app.index.ui.contract

import com.app.index.entity.MywasherEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AgentMyWorkerContract {

  interface MvpView : BaseView {

    /**
     * The list is mutable and nullable, so null is a valid value.
     */
    fun doSuccess(list: MutableList<MywasherEntity>?)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)


  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun myWasher(agent_id : String , page : Int)

  }
}

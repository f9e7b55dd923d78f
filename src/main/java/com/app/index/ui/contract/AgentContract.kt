/*
 * A minimal view-presenter pair in which getAgentInfo takes no input and returns Unit, so agent
 * data can only arrive through side effects such as doAgentInfo.
 */
package com.app.index.ui.contract

import com.app.index.entity.AgentInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AgentContract {

  interface MvpView : BaseView {

    fun doAgentInfo(data: AgentInfoEntity)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getAgentInfo()

  }
}

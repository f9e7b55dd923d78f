/*
 * Pairs a view and presenter for one argument-free call that delivers a non-null ShareEntity.
 */
package com.app.index.ui.contract

import com.app.index.entity.ShareEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerShareContract {

  interface MvpView : BaseView {

    fun doSuccess(data: ShareEntity)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)
  }

  abstract class Presenter : BasePresenter<MvpView>() {
    abstract fun getInvitePoster()
  }
}

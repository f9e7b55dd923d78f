/*
 * Pairs a view and presenter for submitting an evaluation, with a data-free doSuccess callback.
 */
package com.app.index.ui.contract

import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface EvaluationContract {

  interface MvpView : BaseView {

    fun doSuccess()

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    /**
     * Every argument is nullable, the image list included, so each one may be null.
     */
    abstract fun getEvaluate(order_id: String?, content: String?, images: MutableList<String>?, evaluate_type: String?, order_score: String?, service_score: String?)

  }
}

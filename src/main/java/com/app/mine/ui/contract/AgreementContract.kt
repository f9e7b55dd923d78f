/*
 * Pairs the agreement view with a presenter that fetches text by type and reports text, errors or
 * messages.
 */
package com.app.mine.ui.contract

import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AgreementContract {
    interface MvpView : BaseView {
        fun doSuccess(data: String)
        fun doFail(throwable: Throwable)
        fun doMsg(msg: String)
    }

    abstract class Presenter : BasePresenter<MvpView>() {
        abstract fun getagreement(type: String)
    }
}

/*
 * Pairs the login view with a presenter for mobile-code login, one-key login and code sending. The
 * presenter reports results, code-login success, errors or messages back to the view.
 */
package com.app.mine.ui.contract

import android.content.Context
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface LoginContract {
    interface MvpView : BaseView {
        fun doSuccess(data: Any?)
        fun doSucCodeLogin()
        fun doFail(throwable: Throwable)
        fun doMsg(msg: String)
    }

    abstract class Presenter : BasePresenter<MvpView>() {
        abstract fun loginByMobile(context: Context, account: String, code: String)
        abstract fun loginByOneKey(context: Context)
        abstract fun sendCode(context: Context, account: String)
        abstract fun oneKeyLogin()
    }
}

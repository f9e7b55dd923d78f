/*
 * Pairs the mine view with a presenter that loads the user profile and the unread message count.
 */
package com.app.mine.ui.contract

import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView
import com.caltezo.entity.UserEntity

interface MineContract {
    interface MvpView : BaseView {
        fun doFail(throwable: Throwable)
        fun doMsg(msg: String)
        /**
         * data may be null; tel arrives separately from it.
         */
        fun doUserInfo(data: UserEntity?, tel: String)
        fun doUnReadCount(number:Int)
    }
    abstract class Presenter : BasePresenter<MvpView>() {
        abstract fun getUserInfo()
        abstract fun getUnReadCount()
    }

}

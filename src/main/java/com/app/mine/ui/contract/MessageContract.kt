/*
 * Shared MVP pair for the message list fragments: three list loads, unread count, mark-read and
 * two order lookups, with results returned through view callbacks.
 */
package com.app.mine.ui.contract

import com.app.mine.entity.MessageEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface MessageContract {
    interface MvpView : BaseView {
        fun doSuccess(list: List<MessageEntity>?)
        fun doFail(throwable: Throwable)
        fun doMsg(msg: String)
        /**
         * ShopOrderFragment uses this callback to open order info from a status and order id.
         */
        fun doUnReadCount(status: Int, orderId: Int)
        fun doOrderByWasher(id: String)
    }

    abstract class Presenter : BasePresenter<MvpView>() {
        abstract fun getSystemMessage()
        abstract fun getWashMessage()
        abstract fun getDealMessage()
        abstract fun getUnReadCount()
        abstract fun getMessageRead(message_id: String)
        abstract fun getOrder(orderId: String)
        abstract fun getOrderByWasher(id: String)
    }
}

/*
 * Loads the three message lists through one helper, counts unread messages, marks messages read
 * and looks up orders, reporting each result or failure to the view without a loading indicator.
 */
package com.app.mine.ui.presenter

import com.app.mine.MineApp
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.contract.MessageContract
import com.caltezo.entity.TotalEntity
import com.caltezo.moudle.BaseEntity
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import io.reactivex.Single

class MessagePresenter : MessageContract.Presenter() {

    private fun getList(single: Single<BaseEntity<TotalEntity<List<MessageEntity>>>>) {
        startTask(single, {
            // Falls back to the data field when list is null, so either response shape fills the
            // view.
            mvpView?.doSuccess(it.data?.list ?: it.data?.data)
        }, {
            mvpView?.doFail(it)
        })
    }

    override fun getSystemMessage() {
        getList(MineApp.instance.getService().system_message())
    }

    override fun getWashMessage() {
        getList(MineApp.instance.getService().wash_message())
    }

    override fun getDealMessage() {
        getList(MineApp.instance.getService().deal_message())
    }

    override fun getUnReadCount() {
        startTask(MineApp.instance.getService().unreadcount(), {
            // The first count is system messages and the second is wash plus deal, e.g. 2, 1 and 3
            // give 2 and 4.
            it.data?.let { mvpView?.doUnReadCount(it.system_count, it.wash_count + it.deal_count) }
        }, {
            mvpView?.doFail(it)
        })
    }

    //设置已读后通知各列表刷新
    override fun getMessageRead(message_id: String) {
        val req = MessageEntity.Req()
        req.message_id = message_id
        startTask(MineApp.instance.getService().setmessageread(req), {
            EventBusUtils.sendEvent(EventBusEvent<Any>(45))
        }, {
            mvpView?.doFail(it)
        })
    }

    override fun getOrder(orderId: String) {
        startTask(MineApp.instance.getService().order(orderId), {
            // Reuses doUnReadCount to pass the order status and orderId as an Int; toInt throws
            // NumberFormatException for a non-numeric id.
            it.data?.let { mvpView?.doUnReadCount(it.status, orderId.toInt()) }
        }, {
            mvpView?.doFail(it)
        })
    }

    override fun getOrderByWasher(id: String) {
        startTask(MineApp.instance.getService().getorderbywasher(id), {
            // Falls back to the id passed in when the response carries none.
            mvpView?.doOrderByWasher(it.data?.id ?: id)
        }, {
            mvpView?.doFail(it)
        })
    }
}

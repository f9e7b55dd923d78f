/*
 * Loads and saves the user, then fetches the service phone, and sums unread counts across all
 * three message kinds.
 */
package com.app.mine.ui.presenter

import com.app.mine.MineApp
import com.app.mine.ui.contract.MineContract
import com.caltezo.entity.LoginManger

class MinePresenter : MineContract.Presenter() {

    //用户信息及客服电话
    override fun getUserInfo() {
        startTask(MineApp.instance.getService().getuserinfo(), { user ->
            LoginManger.saveUserEntity(user.data)
            startTask(MineApp.instance.getService().aboutus(), {
                // Sent only when both requests succeed; if aboutus fails, the user is already
                // saved but doUserInfo is not called.
                mvpView?.doUserInfo(user.data, it.data?.telephone ?: "")
            }, {
                mvpView?.doFail(it)
            })
        }, {
            mvpView?.doFail(it)
        })
    }

    override fun getUnReadCount() {
        startTask(MineApp.instance.getService().unreadcount(), {
            // For example, 2 system, 1 wash and 3 deal messages give 6.
            it.data?.let { mvpView?.doUnReadCount(it.system_count + it.wash_count + it.deal_count) }
        }, {
            mvpView?.doFail(it)
        })
    }
}

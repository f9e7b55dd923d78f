package com.app.mine.ui.page.message

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.contract.MessageContract
import com.app.mine.ui.presenter.MessagePresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.mine_activity_message_management.*

class MessageManagementActivity : MvpActivity<MessageContract.Presenter, MessageContract.MvpView>(), MessageContract.MvpView {

    override fun getMvpView(): MessageContract.MvpView = this

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): MessageContract.Presenter? {
        return MessagePresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.mine_activity_message_management
    }

    override fun doSuccess(list: List<MessageEntity>?) {

    }

    override fun doOrderByWasher(id: String) {

    }

    override fun onResume() {
        super.onResume()
        getMvpPresenter()?.getUnReadCount()
    }

    override fun doUnReadCount(sysCount: Int, orderCount: Int) {
        tv_sys.text = if (sysCount > 0) "您有${sysCount}条未读系统消息" else "暂无未读系统消息"
        tv_order.text = if (orderCount > 0) "您有${orderCount}条未读订单消息" else "暂无未读订单消息"
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun OnClickListener() {
        ll_order.setOnClickListener {
            ARouter.getInstance().build("/mine/MessageOrderActivity").navigation()
        }
        ll_sysmessage.setOnClickListener {
            ARouter.getInstance().build("/mine/MessageSysActivity").navigation()
        }
    }

    override fun setTitleTxt(): String {
        return "消息管理"
    }
}

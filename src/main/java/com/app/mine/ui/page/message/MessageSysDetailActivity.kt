package com.app.mine.ui.page.message

import android.os.Bundle
import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.contract.MessageContract
import com.app.mine.ui.presenter.MessagePresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.mine_activity_message_sys_detail.*

class MessageSysDetailActivity : MvpActivity<MessageContract.Presenter, MessageContract.MvpView>(), MessageContract.MvpView {
    @JvmField
    var entity : MessageEntity? = null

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
        return R.layout.mine_activity_message_sys_detail
    }

    override fun doSuccess(list: List<MessageEntity>?) {
    }


    override fun doOrderByWasher(id: String) {

    }

    override fun doUnReadCount(sysCount: Int, orderCount: Int) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        entity?.let {
            tv_title.text = it.title
            tv_time.text = it.create_time
            tv_content.text = it.content
        }
    }

    override fun OnClickListener() {
    }

    override fun setTitleTxt(): String {
        return "消息详情"
    }
}

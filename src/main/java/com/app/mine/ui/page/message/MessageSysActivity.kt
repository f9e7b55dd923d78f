package com.app.mine.ui.page.message

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.adapter.SysMessageAdapter
import com.app.mine.ui.contract.MessageContract
import com.app.mine.ui.presenter.MessagePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.EmptyView
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageSysActivity : BaseListActivity<MessageEntity,MessageContract.Presenter,MessageContract.MvpView>(), MessageContract.MvpView {
    private val mAdapter = SysMessageAdapter(null)
    override fun getNeedEvenBus(): Boolean = true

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
        return R.layout.mine_activity_message_sys
    }


    override fun doOrderByWasher(id: String) {

    }

    override fun doUnReadCount(sysCount: Int, orderCount: Int) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val layout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)

        getInitView(layout, findViewById(R.id.rv_list))
    }

    override fun OnClickListener() {
    }

    override fun setTitleTxt(): String {
        return "系统消息列表"
    }

    override fun doSuccess(list: List<MessageEntity>?) {
        if (list != null) {
            doSuc(list, 1)
        }
    }

    override fun getAdapter(): BaseQuickAdapter<MessageEntity, *> {
        return mAdapter
    }

    override fun getData() {
        getMvpPresenter()?.getSystemMessage()
    }

    override fun getEmptyView() = EmptyView(this, R.mipmap.mine_msg_icon_wuxiaoxi, "抱歉，暂时没有消息～")

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun itemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity = adapter!!.data[position] as MessageEntity
        // Unread messages are marked as read before the detail page opens
        if (entity.status == 0) {
            getMvpPresenter()?.getMessageRead(entity.message_id)
        }
        ARouter.getInstance().build("/mine/MessageSysDetailActivity").withSerializable("bean", entity as Serializable).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        if (eventBusEvent.code == 45) {
            refresh()
        }
    }
}

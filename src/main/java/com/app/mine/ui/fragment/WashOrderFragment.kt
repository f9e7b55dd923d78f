/*
 * Shows wash order messages in a swipe-refresh list. getData asks MessagePresenter for wash
 * messages, doSuccess passes a non-null result to the base list, and WashOrderMessageAdapter draws
 * each row. A tap marks an unread message read, then routes by target_type. Washer messages go
 * through the presenter's getOrderByWasher, and doOrderByWasher then opens the worker order
 * detail. Other messages open the wash order detail directly with obj_id. An EventBus event with
 * code 45 reloads the list.
 */
package com.app.mine.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.adapter.WashOrderMessageAdapter
import com.app.mine.ui.contract.MessageContract
import com.app.mine.ui.presenter.MessagePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListFragment
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.EmptyView
import kotlinx.android.synthetic.main.mine_fragment_wash.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WashOrderFragment :
    BaseListFragment<MessageEntity, MessageContract.Presenter, MessageContract.MvpView>(),
    MessageContract.MvpView {
    override fun getMvpView(): MessageContract.MvpView? = this

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun createPresenter(): MessageContract.Presenter? = MessagePresenter()

    override fun getLayoutId(): Int = R.layout.mine_fragment_wash

    override fun initView(contentView: View) {
        getInitView(swipe_layout, rv_list)
    }

    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var item = baseQuickAdapter!!.data[position] as MessageEntity
        if (item.status == 0) {
            //消息已读
            mvpPresenter?.getMessageRead(item.message_id)
        }

        // This is an exact string match. Any other target_type, including null, takes the direct
        // route to WashOrderDetailActivity.
        if(item.target_type == "washer"){
            mvpPresenter?.getOrderByWasher(item.obj_id)
        }else{
            ARouter.getInstance().build("/index/WashOrderDetailActivity")
                .withString("id", item.obj_id)
                .navigation()
        }
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * Receives the id to open after a washer lookup and passes it unchanged as the "id" extra.
     */
    override fun doOrderByWasher(id: String) {
        ARouter.getInstance().build("/index/WorkerOrderDetailActivity")
            .withString("id", id)
            .navigation()
    }

    override fun getEmptyView(): EmptyView? = EmptyView(context!!, R.mipmap.mine_msg_img_noorder, "暂无订单信息")
    private var mAdapter = WashOrderMessageAdapter(null)
    override fun getAdapter(): BaseQuickAdapter<MessageEntity, *>? = mAdapter

    override fun getData() {
        mvpPresenter?.getWashMessage()
    }

    /**
     * A null list is ignored. An empty list still reaches doSuc.
     */
    override fun doSuccess(list: List<MessageEntity>?) {
        if (list != null) {
            doSuc(list, 0)
        }
    }

    /**
     * Required so that onMainThread is registered with EventBus and receives the code 45 refresh.
     */
    override fun getNeedEventBus(): Boolean  = true


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        when (eventBusEvent.code) {

            45 -> {
                refresh()
            }
        }
    }

    /**
     * Only ShopOrderFragment opens anything from this callback, so the wash list leaves it empty.
     */
    override fun doUnReadCount(status: Int, orderId: Int) {

    }
}

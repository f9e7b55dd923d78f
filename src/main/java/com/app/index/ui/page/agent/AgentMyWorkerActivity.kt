/*
 * Lists the washers of one agent on top of the paging list base class. agent_id is filled by the
 * ARouter injector from the "id" intent extra, and getData sends it with the base class's pager to
 * the presenter. The results come back through doSuccess and are handed to doSucNew. initView
 * gives the swipe layout and recycler view to getInitView.
 */
package com.app.index.ui.page.agent

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.app.index.R
import com.app.index.entity.MywasherEntity
import com.app.index.ui.adapter.AgentMyWorkerAdapter
import com.app.index.ui.contract.AgentMyWorkerContract
import com.app.index.ui.presenter.AgentMyWorkerPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa

/**
 * 代理管理洗车工
 */
class AgentMyWorkerActivity :
    BaseListActivity<MywasherEntity, AgentMyWorkerContract.Presenter, AgentMyWorkerContract.MvpView>(),
    AgentMyWorkerContract.MvpView {

    /**
     * Stays empty when the intent has no "id" extra, and is then sent to the presenter as is.
     */
    @Autowired
    @JvmField
    var agent_id = ""

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgentMyWorkerContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun doSuccess(list: MutableList<MywasherEntity>?) {
        doSucNew(list)
    }

    override fun createPresenter(): AgentMyWorkerContract.Presenter? {
        return AgentMyWorkerPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_agent_my_worker
    }

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(
            findViewById<SwipeRefreshLayout>(R.id.swipe_layout),
            findViewById<RecyclerView>(R.id.rv_list),
        )
    }

    /**
     * Starts with null data; getAdapter returns this same instance on every call.
     */
    private var mAdapter = AgentMyWorkerAdapter(null)
    override fun getAdapter(): BaseQuickAdapter<MywasherEntity, *> {
        return mAdapter
    }

    /**
     * Item and child clicks do nothing here.
     */
    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun getData() {
        mvpPresenter?.let {
            // pager comes from BaseListActivity; with a null presenter no request is made.
            it.myWasher(agent_id, pager)
        }
    }

    override fun OnClickListener() {
    }

    override fun setTitleTxt(): String {
        return "我的洗车工"
    }
}

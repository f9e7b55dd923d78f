/*
 * Lists the agent's audit records under three tabs, one for each review status. The shared status
 * field links the parts: selecting a tab sets it and calls refresh, and getData sends it to the
 * presenter with the current page. Results return through doScc into the base class's doSucNew.
 * Tapping a row's detail area opens a FormFragment dialog built from that row's record.
 */
package com.app.index.ui.page.agent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.index.R
import com.app.index.entity.AgentAuditRecordEntity
import com.app.index.ui.adapter.AgentAuditRecordAdapter
import com.app.index.ui.contract.AgentAuditRecordContract
import com.app.index.ui.fragment.FormFragment
import com.app.index.ui.presenter.AgentAuditRecordPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.EmptyView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.index_actity_agent_audit_record.*

class AgentAuditRecordActivity : BaseListActivity<AgentAuditRecordEntity, AgentAuditRecordContract.Presenter, AgentAuditRecordContract.MvpView>(), AgentAuditRecordContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgentAuditRecordContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): AgentAuditRecordContract.Presenter {
        return AgentAuditRecordPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_agent_audit_record
    }

    // tab and statusArray are parallel arrays and must keep the same length and order. For
    // example, the tab at position 1 ("审核通过") maps to status "2".
    private var tab = arrayOf("待审核", "审核通过", "审核未通过")
    private var statusArray = arrayOf("1", "2", "3")
    // It starts at "1" to match the first tab, so a load before any tab is selected asks for
    // pending records.
    private var status: String = "1"

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(swipe_layout, rv_list)
        tabs.setTabMode(TabLayout.MODE_FIXED)
        // Tabs are added in array order, so each tab's position is a valid index into statusArray.
        for (i in 0 until tab.size) {
            tabs.addTab(tabs.newTab().setCustomView(getTabView(tab[i])))
        }
    }

    override fun OnClickListener() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // status is set before refresh() runs, so any load that refresh triggers reads the
                // new status.
                status = statusArray[tab.position]
                refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    fun getTabView(title: String): View {
        // A fresh tab view is inflated with no parent for each title and becomes that tab's custom
        // view.
        val view = LayoutInflater.from(this).inflate(R.layout.index_item_order_check, null)
        val txt_title: TextView = view.findViewById(R.id.txt_title) as TextView
        txt_title.text = title
        return view
    }

    /**
     * item 点子控件事件
     * @param adapter
     * @param view
     * @param position
     */
    override fun itemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tapped record is read from the adapter's data list by position.
        val item: AgentAuditRecordEntity = adapter?.data!![position] as AgentAuditRecordEntity
        when (view?.id) {
            // Only taps on ll_xiangqing do anything; other child views fall through the when with
            // no action.
            R.id.ll_xiangqing -> {
                val dialog = FormFragment()
                // The record reaches the dialog through the arguments bundle built by
                // FormFragment.getBundle, and the dialog is shown with an empty tag.
                dialog.arguments = FormFragment.getBundle(item)
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * ITEM
     * @param adapter
     * @param view
     * @param position
     */
    override fun itemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item: AgentAuditRecordEntity = adapter?.data?.get(position) as AgentAuditRecordEntity
    }

    /**
     * 空页面
     */
    override fun getEmptyView(): EmptyView {
        // This view appears in place of the list when no records come back.
        return EmptyView(this, R.mipmap.home_msg_img_noorder, "暂无审核记录")
    }

    // The adapter starts with no data, and getAdapter always returns this same instance to the
    // base class.
    private var mAdapter: AgentAuditRecordAdapter = AgentAuditRecordAdapter(null)

    override fun getAdapter(): BaseQuickAdapter<AgentAuditRecordEntity, *> {
        return mAdapter
    }

    override fun getData() {
        // Each request carries the base class's page from getPager() and the status chosen by the
        // selected tab.
        getMvpPresenter()?.getCheckLog(getPager(), status)
    }

    override fun doScc(list: MutableList<AgentAuditRecordEntity>?) {
        doSucNew(list)
    }

    override fun setTitleTxt(): String {
        return "审核记录"
    }
}

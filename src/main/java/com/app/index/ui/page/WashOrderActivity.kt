/*
 * Shows the user's car-wash orders as a paged, pull-to-refresh list filtered by tab, with a
 * per-second countdown on each order. Selecting a tab sets status and afterSale and refreshes the
 * list. getData sends these with the current page to the presenter, which answers through
 * doSuccess. doSuccess merges the page into entityList, the adapter's backing list, and restarts
 * one shared timer that rewrites each order's remaining time and reloads the list when it ends.
 */
package com.app.index.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WashOrderEntity
import com.app.index.ui.adapter.WashOrderAdapter
import com.app.index.ui.contract.WashOrderContract
import com.app.index.ui.presenter.WashOrderPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.EmptyView
import com.caltezo.widget.MyAlertDialog
import com.google.android.material.tabs.TabLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WashOrderActivity : BaseListActivity<WashOrderEntity, WashOrderContract.Presenter, WashOrderContract.MvpView>(), WashOrderContract.MvpView {

    /**
     * A plain field so the injector class can assign it from the "isBusy" intent extra; it is only
     * read in initView, so it matters only if set before that runs.
     */
    @JvmField
    var isBusy = false
    /**
     * The single countdown timer; doSuccess disposes it before starting another, and onDestroy
     * disposes it.
     */
    private var mdDisposable: Disposable? = null
    private val titles = arrayOf("全部", "未支付", "未接单", "已接单", "已完成", "售后/退款")
    /**
     * Tabs map to these by index; there are five entries for six titles because the last tab uses
     * the after-sale flag instead.
     */
    private val statusArray = arrayOf("", "-2", "1", "2", "3")
    /**
     * Both start empty, so requests made before any tab is selected send empty status and
     * afterSale.
     */
    private var status = ""
    private var afterSale = ""

    private val entityList = mutableListOf<WashOrderEntity>()

    private val mAdapter = WashOrderAdapter(entityList)

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WashOrderContract.MvpView {
        return this
    }


    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WashOrderContract.Presenter {
        return WashOrderPresenter()
    }

    override fun setTitleTxt(): String {
        return "洗车订单"
    }

    override fun layoutResID(): Int = R.layout.index_activity_order_wash

    override fun initView(savedInstanceState: Bundle?) {

        getInitView(findViewById<SwipeRefreshLayout>(R.id.swipe_layout), findViewById<RecyclerView>(R.id.rv_list))
        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        titles.forEach {
            tabs.addTab(tabs.newTab().setCustomView(getTabView(it)))
        }

        if (isBusy) {
            Toa.showToast("附近洗车工师傅正忙，稍后派单")

            MyAlertDialog(this).builder().setTitle("温馨提示")
                .setMsg("附近洗车工师傅正忙，稍后派单")
                .setPositiveButton("确定") {}.show()
        }

    }

    override fun OnClickListener() {

        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs 0 to 4 take status from statusArray with afterSale "0", and the last tab
                // clears status and sets afterSale "1"; for example tab 2 sends status "1" with
                // afterSale "0".
                if (tab.position != titles.size - 1) {
                    status = statusArray[tab.position]
                    afterSale = "0"
                } else {
                    afterSale = "1"
                    status = ""
                }
                refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


    }

    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The order id goes under the "id" extra, which the detail activity's injector reads into
        // orderId.
        val entity = baseQuickAdapter?.data?.get(position) as WashOrderEntity
        ARouter.getInstance().build("/index/WashOrderDetailActivity").withString("id", entity.id).navigation()
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun getEmptyView(): EmptyView? {
        return EmptyView(this, R.mipmap.home_msg_img_noorder, "暂无订单信息")
    }

    override fun getAdapter(): BaseQuickAdapter<WashOrderEntity, *> = mAdapter

    override fun getData() {
        mvpPresenter?.getOrderListByUser(status, getPager(), afterSale)
    }

    override fun doSuccess(list: List<WashOrderEntity>?, max: Long) {
        // Only page 1 replaces the list and later pages append; a null list changes nothing and
        // starts no timer.
        if (getPager() == 1) entityList.clear()
        list?.let {
            entityList.addAll(it)

            doSucNew(it)

            // max is the tick count: intervalRange emits max values, the first at once and then
            // one per second, so a zero max starts no timer.
            if (max != 0L) {
                mdDisposable?.dispose()
                mdDisposable = Flowable.intervalRange(0, max, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {

                        // Every second, recompute each order's remaining time from its status deadline
                        (0 until entityList.size).forEach { index ->
                            val entity = entityList[index]
                            // Current time in epoch seconds, which the deadline fields are
                            // compared against.
                            val next = System.currentTimeMillis() / 1000
                            // Only statuses -2, 1 and 2 have a deadline; 0, 3 and any other status
                            // count as no time left.
                            val runTime = when (entity.status) {
                                0 -> 0L
                                -2 -> entity.last_pay_time!! - next
                                1 -> entity.order_receiving!! - next
                                2 -> entity.after_sale_time!! - next
                                3 -> 0L
                                else -> 0L
                            }

                            entity.runTime = runTime

                            // Example: 3725 s left gives hour 1, remainder 125, minute 2, second
                            // 5, shown as "01", "02", "05"; a non-positive runTime leaves the old
                            // strings as they were.
                            if (runTime > 0) {
                                val hour = runTime / 3600
                                val minute = (runTime % 3600) / 60
                                val second = (runTime % 3600) % 60
                                entity.hour = if (hour > 9) "$hour" else "0$hour"
                                entity.min = if (minute > 9) "$minute" else "0$minute"
                                entity.second = if (second > 9) "$second" else "0$second"
                            }

                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    .doOnComplete {
                        // After the last tick the list is reloaded through refresh.
                        refresh()
                        mdDisposable?.dispose()
                    }.subscribe()
            }
        }
    }

    override fun doOrderUser(data: WashOrderEntity) {

    }

    fun getTabView(title: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.index_item_order_check, null)
        val tvTitle = view.findViewById<TextView>(R.id.txt_title)
        tvTitle.text = title

        return view
    }

    override fun onDestroy() {
        // Stops the timer so no tick touches the adapter after destruction.
        mdDisposable?.dispose()
        super.onDestroy()
    }

}

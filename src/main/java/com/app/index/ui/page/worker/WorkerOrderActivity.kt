/*
 * Shows the worker's orders as a paged, pull-to-refresh list filtered by a status tab. Selecting a
 * tab stores its status code and refreshes; getData then sends that code and the current page to
 * the presenter. doSuccess merges each returned page into entityList, which backs the adapter.
 * When the server gives a tick count it starts a one-second countdown that rewrites every order's
 * remaining time and reloads the list when the count runs out. The countdown is held in
 * mdDisposable so that a newer page or onDestroy can stop it.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WorkerOrderEntity
import com.app.index.ui.adapter.WorkerOrderAdapter
import com.app.index.ui.contract.WorkerOrderContract
import com.app.index.ui.presenter.WorkerOrderPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.EmptyView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.index_activity_order_wash.*
import kotlinx.android.synthetic.main.index_item_order_check.view.*

class WorkerOrderActivity : BaseListActivity<WorkerOrderEntity, WorkerOrderContract.Presenter, WorkerOrderContract.MvpView>(), WorkerOrderContract.MvpView {

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView() = this

    override fun doFail(throwable: Throwable) = defOnError(throwable)
    override fun doMsg(msg: String) = Toa.showToast(msg)

    override fun createPresenter(): WorkerOrderContract.Presenter = WorkerOrderPresenter()

    override fun layoutResID(): Int = R.layout.index_activity_order_wash

    // titles and statusArray line up by index, so tab position 2 maps to status "2"; the first tab
    // sends an empty code.
    private val titles = arrayOf("全部", "未接单", "已接单", "已完成", "已超时")
    private val statusArray = arrayOf("", "1", "2", "3", "4")
    private var status = ""

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(swipe_layout, rv_list)
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        // Tabs are added in titles order, which keeps tab.position valid as an index into
        // statusArray.
        titles.forEach {
            tabs.addTab(tabs.newTab().setCustomView(getTabView(it)))
        }
    }

    override fun OnClickListener() {

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                status = statusArray[tab.position]
                refresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }
    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null entity leaves the "id" extra null in the route.
        val entity = baseQuickAdapter?.data?.get(position) as WorkerOrderEntity?
        ARouter.getInstance().build("/index/WorkerOrderDetailActivity").withString("id", entity?.id).navigation()
    }

    // Inflating with a null parent means the layout params of the item's root are not applied.
    fun getTabView(title: String): View = LayoutInflater.from(this).inflate(R.layout.index_item_order_check, null).apply { txt_title.text = title }

    override fun getEmptyView(): EmptyView =
            EmptyView(this, R.mipmap.home_msg_img_noorder, "暂无订单信息")

    private var mdDisposable: Disposable? = null
    // This list is handed to the adapter and is the same list the countdown edits in place.
    private val entityList = mutableListOf<WorkerOrderEntity>()
    override fun getAdapter(): BaseQuickAdapter<WorkerOrderEntity, *> = mAdapter

    private val mAdapter = WorkerOrderAdapter(entityList)

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun getData() {
        mvpPresenter?.getOrderListByWasher(status, pager)
    }

    override fun doSuccess(list: List<WorkerOrderEntity>?, max: Long) {
        // Page 1 replaces the current rows; later pages are appended.
        if (pager == 1) entityList.clear()
        list?.apply {
            entityList.addAll(this)
            doSucNew(this)
            // max is the number of ticks to run; 0 starts no new countdown.
            if (max != 0L) {
                // Tick once per second, updating each order's remaining time as hh:mm:ss; reload when done
                mdDisposable?.dispose()
                // intervalRange emits max values, the first at once and one per second after that;
                // with max 3 it ticks at 0s, 1s and 2s and then completes. The earlier countdown
                // is disposed first so that only one of them edits entityList.
                mdDisposable = Flowable.intervalRange(0, max, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { _ ->
                            if (entityList.size > 0) (0 until entityList.size).iterator().forEach { index ->
                                var runTime = when {
                                    // The deadlines are compared in seconds since the epoch; !!
                                    // throws if a status-1 order lacks order_receiving, or a
                                    // status-2 order lacks after_sale_time.
                                    entityList[index].status == 1 -> entityList[index].order_receiving!! - System.currentTimeMillis() / 1000
                                    entityList[index].status == 2 -> entityList[index].after_sale_time!! - System.currentTimeMillis() / 1000
                                    else -> 0L
                                }
                                entityList[index].runTime = runTime
                                // For runTime 3725: h = 1, m = 2, s = 5, shown as "01", "02",
                                // "05". When runTime is zero or less, only runTime is stored and
                                // the old strings stay.
                                if (runTime > 0) {
                                    val h = runTime / 3600
                                    val m = (runTime % 3600) / 60
                                    val s = (runTime % 3600) % 60
                                    entityList[index].hour = if (h > 9) h.toString() else "0$h"
                                    entityList[index].min = if (m > 9) m.toString() else "0$m"
                                    entityList[index].second = if (s > 9) s.toString() else "0$s"
                                    // This is called once per order that still has time left, so
                                    // one tick can redraw the list several times.
                                    mAdapter.notifyDataSetChanged()
                                }

                            }
                        }.doOnComplete {
                            // After the last tick the list reloads, so the new order states come
                            // from the server.
                            refresh()
                            mdDisposable?.dispose()
                        }.subscribe()
            }
        }
    }

    override fun doOrderByWasher(data: WorkerOrderEntity) {
    }

    override fun onDestroy() {
        // This stops the countdown so that it doesn't keep updating the adapter after the activity
        // is destroyed.
        mdDisposable?.dispose()
        super.onDestroy()
    }

    override fun setTitleTxt(): String = "我的订单"
}

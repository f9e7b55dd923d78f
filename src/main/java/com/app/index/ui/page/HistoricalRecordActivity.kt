/*
 * Screen listing past search results for workers, loaded once from the presenter when the view is
 * set up. The presenter returns the list through doSuccess, which fills the adapter; an empty view
 * covers the no-data case. Tapping a row or the other action sends an event bus event and closes
 * the screen.
 */
package com.app.index.ui.page

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.index.R
import com.app.index.entity.SearchWorkerEntity
import com.app.index.ui.adapter.SearchDesignationAdapter
import com.app.index.ui.contract.HistoricalRecordContract
import com.app.index.ui.presenter.HistoricalRecordPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.EmptyView
import kotlinx.android.synthetic.main.index_actity_search_historical.*

class HistoricalRecordActivity : MvpActivity<HistoricalRecordContract.Presenter, HistoricalRecordContract.MvpView>(), HistoricalRecordContract.MvpView {

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): HistoricalRecordContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): HistoricalRecordContract.Presenter {
        return HistoricalRecordPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_search_historical
    }

    /**
     * 视图初始化
     *
     */
    override fun initView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(baseContext)
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this, R.mipmap.home_msg_img_nocomment, "抱歉，暂无历史记录"))
        // The request starts after the adapter and empty view are in place; the results arrive
        // through doSuccess.
        mvpPresenter?.history()
    }

    // Created with null data; rows appear only once doSuccess supplies a list.
    private val mAdapter: SearchDesignationAdapter = SearchDesignationAdapter(null)

    /**
     * 添加监听器
     *
     */
    override fun OnClickListener() {
        tv_xitongpaidan.setOnClickListener {
            // Sends event 35 without data, then closes the screen.
            EventBusUtils.sendEvent(EventBusEvent<Any>(35))
            finish()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity : SearchWorkerEntity = adapter.data[position] as SearchWorkerEntity
            // The tapped entity goes out with event 39 before the screen closes.
            EventBusUtils.sendEvent(EventBusEvent(39,entity))
            finish()
        }
    }

    override fun doSuccess(list: List<SearchWorkerEntity>?) {
        // Replaces whatever the adapter held with the presenter's list.
        mAdapter.setNewData(list)
    }

    override fun setTitleTxt(): String {
        return "历史记录"
    }
}

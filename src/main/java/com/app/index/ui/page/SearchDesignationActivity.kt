/*
 * Shows a searchable list of SearchWorkerEntity results for the area in area_id, using an MVP
 * presenter for the requests. initView loads an unfiltered list at once, and the keyboard search
 * action reloads it with the typed keyword. Results reach doSuccess and replace the adapter data.
 * Tapping an item child posts that item with event code 39. Events with code 35 or 39 that reach
 * onEventMainThread close the screen.
 */
package com.app.index.ui.page

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.SearchWorkerEntity
import com.app.index.ui.adapter.SearchDesignationAdapter
import com.app.index.ui.contract.SearchDesignationContract
import com.app.index.ui.presenter.SearchDesignationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.ClearEditText
import com.caltezo.widget.EmptyView
import org.greenrobot.eventbus.Subscribe

class SearchDesignationActivity :
        MvpActivity<SearchDesignationContract.Presenter, SearchDesignationContract.MvpView>(),
        SearchDesignationContract.MvpView {
    /**
     * Filled from the "id1" extra at injection and sent with every search call.
     */
    @JvmField
    var area_id = ""
    private var mAdapter = SearchDesignationAdapter(null)
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()

    }

    override fun getMvpView(): SearchDesignationContract.MvpView = this

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): SearchDesignationContract.Presenter {
        return SearchDesignationPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_search_designation
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(baseContext)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // Shown whenever the adapter holds no rows, including after a null result list.
        mAdapter.setEmptyView(EmptyView(this, R.mipmap.home_msg_img_nosearch, "无搜索结果，换个关键词试试吧"))
        // An empty keyword loads all entries for area_id as soon as the screen opens.
        mvpPresenter?.search(this, "", area_id)
    }

    override fun OnClickListener() {
        findViewById<ImageView>(R.id.iv_history).setOnClickListener {
            ARouter.getInstance().build("/index/HistoricalRecordActivity").navigation()
        }
        //搜索
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Null when the field is empty, so the elvis branch below searches with an empty
                // keyword; a search is sent either way.
                var kw: String? = findViewById<ClearEditText>(R.id.et_search).text!!.takeIf { it.isNotEmpty() }?.toString()

                kw?.let {
                    mvpPresenter?.search(this, it, area_id)
                } ?: mvpPresenter?.search(this, "", area_id)
            }
            false
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = adapter.data[position] as SearchWorkerEntity
            // Code 39 is also handled by onEventMainThread below, which finishes this activity
            // when the event reaches it.
            EventBusUtils.sendEvent(EventBusEvent(39, item))

        }
    }

    override fun doSuccess(list: List<SearchWorkerEntity>?) {
        mAdapter.setNewData(list)
    }

    /**
     * No threadMode is given, so EventBus uses its default POSTING mode and runs this on the
     * posting thread, whatever the method name suggests.
     */
    @Subscribe
    fun onEventMainThread(eventBusEvent: EventBusEvent<*>) {
        when (eventBusEvent.code) {
            35 -> {
                finish()
            }
            39 -> {
                finish()
            }
        }
    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }

    override fun setTitleTxt(): String {
        return "搜索指定"
    }
}

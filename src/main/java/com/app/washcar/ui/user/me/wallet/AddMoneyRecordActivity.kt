/*
 * Paged list of past top-ups with pull-to-refresh and load-more. refresh resets to page 1, and
 * loadData locks the swipe layout and calls charge, which sends page and page_size in a GET. The
 * result passes through doSucNew into doSuc or doFail, which unlock the layout again. mPageIndex
 * is shared state: it is sent with each request and advanced only inside doSuc, so a failed load
 * asks for the same page next time.
 */
package com.app.washcar.ui.user.me.wallet

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.washcar.R
import com.app.washcar.adapter.AddMoneyRecordAdapter
import com.app.washcar.entity.AddMoneyEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseBaseActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.widget.CustomLadMoreView
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_add_money_record.*

/**
 * 充值记录
 */
@Route(path = "/app/AddMoneyRecordActivity")
class AddMoneyRecordActivity : BaseBaseActivity() {
    private var mAdapter: BaseQuickAdapter<AddMoneyEntity, *>? = AddMoneyRecordAdapter(ArrayList())
    private var mPageIndex = 1
    // Also the threshold doSucNew uses to judge whether another page may exist.
    private var mPageSize = 20
    override fun layoutResID(): Int {
        return R.layout.activity_add_money_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        refresh()
        swipe_layout?.setOnRefreshListener { refresh() }
        val llm = LinearLayoutManager(this)
        //设置布局管理器
        rv_list.layoutManager = llm
        rv_list.adapter = mAdapter
        mAdapter!!.setLoadMoreView(CustomLadMoreView())
        mAdapter!!.setOnLoadMoreListener({ loadData() }, rv_list)
        mAdapter!!.disableLoadMoreIfNotFullPage()

    }

    fun refresh() {
        mPageIndex = 1
        loadData()
    }

    private fun loadData() {
        swipe_layout?.isRefreshing = true
        // Disabling the layout blocks a second pull while a request is in flight; doSuc and doFail
        // both re-enable it.
        swipe_layout?.isEnabled = false
        charge()
    }

    fun doSuc(rows: MutableList<AddMoneyEntity>, totalPageCount: Int) {
        swipe_layout?.isRefreshing = false
        swipe_layout?.isEnabled = true
        mAdapter!!.loadMoreComplete()
        // Page 1 replaces the list, so a refresh discards earlier rows; later pages are appended.
        if (mPageIndex == 1) {

            mAdapter!!.setNewData(rows)

        } else {
            mAdapter!!.addData(rows)
        }
        // The comparison happens before the increment, so a totalPageCount equal to the current
        // page shows the end footer.
        if (mPageIndex++ >= totalPageCount) {
            mAdapter!!.loadMoreEnd(false) // 显示没有更多数据
        }
    }

    fun doSucNew(rows: MutableList<AddMoneyEntity>?) {
        // The response carries no page count, so one is derived here. On page 1, a full page of 20
        // rows passes 3, so 1 >= 3 fails and the next load asks for page 2. Five rows pass 1, so 1
        // >= 1 ends loading. A null list goes to doFail.
        val hasEnoughData = rows != null && rows.size >= mPageSize
        rows?.let {
            doSuc(it, if (hasEnoughData) mPageIndex + 2 else mPageIndex)
        } ?: doFail()
    }

    // Leaves mPageIndex and the rows already shown unchanged, so the next load retries the same
    // page.
    private fun doFail() {
        swipe_layout?.isRefreshing = false
        swipe_layout?.isEnabled = true
        mAdapter!!.loadMoreFail()
    }

    private fun charge() {
        val params = HttpParams()
        params.put("page",  mPageIndex)
        params.put("page_size", mPageSize)
        HttpRequestUtil.get(this, "recharge", hashCode(),
            params, object : JsonCallback<ResponseBean<AddMoneyEntity>>() {
                override fun onDataSuccess(responseBean: ResponseBean<AddMoneyEntity>?) {
                    doSucNew(responseBean?.data?.list?.toMutableList())
                }

                override fun onError(response: Response<ResponseBean<AddMoneyEntity>>?) {
                    super.onError(response)
                    doFail()
                }

            })
    }

    override fun OnClickListener() {

    }


    override fun setTitleTxt(): String {
        return "充值记录"
    }
}

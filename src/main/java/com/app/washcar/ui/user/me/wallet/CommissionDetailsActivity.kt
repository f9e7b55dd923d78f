/*
 * Shows one month's commission summary and a paged commission list for the logged-in user, split
 * into wash and mall tabs. A status code drives every request: its tens digit comes from the
 * user's role and picks the endpoint prefix, and its units digit comes from the tab and picks type
 * "wash" (1) or "mall" (2). Each load first posts the summary request and updates the header text,
 * then posts the list request for the current page. List results pass through doSucNew into doSuc,
 * which replaces or appends adapter data and decides whether more pages remain. Changing tab or
 * month, or pulling to refresh, resets paging to page 1.
 */
package com.app.washcar.ui.user.me.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.washcar.R
import com.app.washcar.adapter.WorkerWashCommissionAdapter
import com.app.washcar.entity.CommissionEntity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.caltezo.base.BaseBaseActivity
import com.caltezo.entity.LoginManger
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.DateTimeUtils
import com.caltezo.widget.CustomLadMoreView
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_commission_detiail.*

import java.util.Calendar

class CommissionDetailsActivity: BaseBaseActivity() {

    var mAdapter = WorkerWashCommissionAdapter(ArrayList())
    /**
     * Next page to request; refresh sets it to 1 and doSuc advances it after each successful page.
     */
    private var mPageIndex = 1
    //每页条数
    private var mPageSize = 20

    /**
     * Role 2 gives 21 or 22, role 3 gives 11 or 12, and any other role gives 31 or 32; it stays 11
     * when no user is logged in.
     */
    var status = 11

    /**
     * initTimePicker replaces this with the current month before the first request is sent.
     */
    private var time = "2019-08"

    private var pickerView: TimePickerView?=null

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before refresh so the first request uses the current month, and before a click
        // on tv_time dereferences pickerView.
        initTimePicker()
        val user = LoginManger.getUserEntity()
        if (user != null) {
            when(user.role){
                2 ->{
                    status = 21
                }
                3 ->{
                    status = 11
                }
                else ->{
                    status = 31
                }
            }
        }

        mAdapter.setPosition(status)
        refresh()

        val swipe_layout = findViewById<SwipeRefreshLayout?>(R.id.swipe_layout)
        swipe_layout?.run {
            setOnRefreshListener { refresh() }
        }
        val layoutManager = LinearLayoutManager(this)
        rv_list.run {
            setLayoutManager(layoutManager)
            rv_list.setAdapter(mAdapter)
        }

        mAdapter.run {
            setLoadMoreView(CustomLadMoreView())
            setOnLoadMoreListener({ loadData() }, rv_list)
            disableLoadMoreIfNotFullPage()
        }

        getTabView(titles, tabs)
        tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // This is the user read when the view was set up; with no user, selecting a tab
                // changes nothing.
                user?.run {
                    status = when(role){
                        2 -> if(tab.position == 0) 21 else 22
                        3 -> if(tab.position == 0) 11 else 12
                        else-> if(tab.position == 0) 31 else 32
                    }
                    mAdapter.setPosition(status)
                    refresh()
                }
            }
        })
    }

    override fun OnClickListener() {
        //时间选择
        tv_time.setOnClickListener {
            // Not null once initView has called initTimePicker.
            pickerView!!.show()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.activity_commission_detiail
    }

    fun refresh() {
        mPageIndex = 1
        loadData()
    }

    private fun loadData() {
        // Swipe is disabled while a request is in flight so a pull cannot start a second load;
        // doSuc and doFail enable it again.
        swipe_layout?.setRefreshing(true)
        swipe_layout?.isEnabled = false
        //网络请求
        getData()
    }

    /**
     * Index order matches tab positions: 0 is wash commission and 1 is mall commission.
     */
    private var titles = arrayOf("洗车佣金","商城佣金")

    fun doSuc(rows: List<CommissionEntity>, totalPageCount: Int){
        swipe_layout?.setRefreshing(false)
        swipe_layout?.isEnabled = true
        mAdapter.loadMoreComplete()
        if (mPageIndex == 1)
            mAdapter.setNewData(rows)
        else
            mAdapter.addData(rows)

        // The post-increment compares the page just loaded with the total, then moves to the next
        // page. Example: page 1 with total 3 keeps load-more open and sets the index to 2; page 1
        // with total 1 ends load-more.
        if (mPageIndex++ >= totalPageCount) {
            mAdapter.loadMoreEnd(false)
        }
    }

    fun doSucNew(rows: List<CommissionEntity>?, ){
        // The list response carries no page count, so a full page (at least 20 rows) counts as
        // "more may follow" by passing mPageIndex + 2 as the total. A short page passes
        // mPageIndex, so doSuc ends load-more. Null rows are shown as an empty list and also end
        // it.
        val totalPageCount = if(rows != null && rows.size >= mPageSize) 1 else 0
        rows?.run{ doSuc(this, if(totalPageCount == 1) mPageIndex + 2 else mPageIndex) } ?: doSuc(ArrayList(), mPageIndex)
    }

    private fun doFail() {
        swipe_layout?.setRefreshing(false)
        swipe_layout?.isEnabled = true
        mAdapter.loadMoreFail()
    }

    private fun getData() {
        val params = HttpParams()
        params.put("month",time)
        // Units digit 1 (11, 21, 31) means wash; every other code means mall.
        if(status == 11 || status == 21 || status == 31) {
            params.put("type","wash")
        }else{
            params.put("type","mall")
        }
        // Codes other than 11, 12, 21 and 22 fall through to user_center.
        val url = when(status){
            11,12 ->"user_washer/getStatisticsData"
            21,22 ->"agent/getStatisticsData"
            else ->"user_center/getStatisticsData"
        }
        HttpRequestUtil.post(this@CommissionDetailsActivity, url, hashCode(), params, object : JsonCallback<ResponseBean<CommissionEntity>>() {
            override fun onDataSuccess(d: ResponseBean<CommissionEntity>) {
                // The header shows the summary's total profit and order count before the list is
                // requested.
                tv_content.text = "佣金总额：¥${d.data.user_profit}\n洗车单数：${d.data.order_count}单"
                // The list request is sent only after the summary succeeds, and page, type and
                // month are read now, at callback time.
                val params = HttpParams()
                params.put("page",mPageIndex)
                params.put("page_size",mPageSize)
                params.put("month",time)
                if(status == 11 || status == 21 || status == 31) {
                    params.put("type","wash")
                }else{
                    params.put("type","mall")
                }
                val newurl = when(status){
                    11,12 ->"user_washer/getStatisticsList"
                    21,22 ->"agent/getStatisticsList"
                    31,32 ->"user_center/getStatisticsList"
                    else ->"user_center/getStatisticsList"
                }
                HttpRequestUtil.post(this@CommissionDetailsActivity, newurl, hashCode(), params, object : JsonCallback<ResponseBean<CommissionEntity>>() {
                    override fun onDataSuccess(responseBean: ResponseBean<CommissionEntity>) {
                        doSucNew(responseBean.data?.data)
                    }

                    override fun onError(response: Response<ResponseBean<CommissionEntity>>) {
                        super.onError(response)
                        doFail()
                    }
                })
            }

            // A failed summary skips the list request entirely and marks load-more as failed.
            override fun onError(response: Response<ResponseBean<CommissionEntity>>) {
                super.onError(response)
                doFail()
            }
        })
    }


    private fun initTimePicker() {

        time = DateTimeUtils.getNowFormat("yyyy-MM")
        tv_time.text = DateTimeUtils.getNowFormat("yyyy年MM月")

        val startDate = Calendar.getInstance()
        // Calendar.set takes a zero-based month, hence the 1 subtracted; the range runs from this
        // day one year ago to today.
        startDate.set(DateTimeUtils.getCurrentYear() - 1, DateTimeUtils.getCurrentMonth() - 1, DateTimeUtils.getCurrentDay())
        val endDate = Calendar.getInstance()
        endDate.set(DateTimeUtils.getCurrentYear(), DateTimeUtils.getCurrentMonth() - 1, DateTimeUtils.getCurrentDay())
        val timePickerView = TimePickerBuilder(this) { date, _ ->
            time = DateTimeUtils.dateToString(date, "yyyy-MM")
            tv_time.text = DateTimeUtils.dateToString(date, "yyyy年MM月")
            refresh()
        }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.WHITE)
                .setSubmitColor(resources.getColor(R.color.app_theme, null))
                .setCancelColor(resources.getColor(R.color.app_theme, null))
                .setRangDate(startDate, endDate)
                .isCyclic(false).build()
        pickerView = timePickerView

        val dialog = timePickerView.dialog
        // The dialog exists only in dialog mode; it is pinned full-width to the bottom and slides
        // in.
        dialog?.run {
            //底部弹出
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            pickerView!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = window
            dialogWindow?.run {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
            }
        }

    }

    override fun setTitleTxt(): String?{
        return "佣金明细"
    }

}

/*
 * Fragment version of the paged list base, working the same way as the activity one. getInitView
 * binds the swipe layout and list, builds the adapter from getAdapter and loads page 1.
 * Pull-to-refresh, empty-view taps and load-more all funnel through loadData into the subclass's
 * getData. The subclass reports back through doSuc, doSucNew or doError, which restore the swipe,
 * update the adapter's load-more state and move mPageIndex forward.
 */
package com.caltezo.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.entity.TestEntity
import com.caltezo.http.AppException
import com.caltezo.utils.ActivityManagerUtil
import com.caltezo.utils.Toa
import com.caltezo.widget.CustomLadMoreView
import com.caltezo.widget.EmptyView

abstract class BaseListFragment<T, P : BasePresenter<V>, V : BaseView> : MvpFragment<P, V>() {

    private var rv_list: RecyclerView? = null
    private var swipe_layout: SwipeRefreshLayout? = null
    private var mAdapter: BaseQuickAdapter<T, *>? = null
    //分页
    private var mPageIndex = 1
    /**
     * Threshold used by doSucNew: a result with at least this many rows counts as a full page.
     */
    private var mPageSize = 20
    val pager: Int
        get() = mPageIndex

    //初始化界面
    fun getInitView(swipe: SwipeRefreshLayout?, rv: RecyclerView?) {
        this.swipe_layout = swipe
        this.rv_list = rv
        // Without a swipe layout, refresh only runs from the initial call and from empty-view
        // taps.
        if (null != swipe_layout) {
            swipe_layout!!.setOnRefreshListener {
                refresh()
            }
        }
        initRecyclerView(rv_list)
        refresh()
    }

    fun initRecyclerView(rv_list: RecyclerView?) {
        // Uses the fragment's context, so this should run while the fragment is attached; a null
        // rv throws on the next line.
        val manager = LinearLayoutManager(context)
        rv_list!!.layoutManager = manager
        mAdapter = getAdapter()
        // getAdapter may return null here, but doSuc and doError dereference mAdapter with !! and
        // would throw.
        rv_list.adapter = mAdapter
        val emptyView = getEmptyView()
        mAdapter!!.setEmptyView(emptyView)
        //自定义的加载样式
        mAdapter!!.setLoadMoreView(CustomLadMoreView())
        emptyView?.setOnClickListener { onClickEmpty() }
        // Scrolling to the end triggers loadData with the page number that doSuc left in
        // mPageIndex.
        mAdapter!!.setOnLoadMoreListener({ loadData() }, rv_list)
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i -> itemClick(baseQuickAdapter, view, i) }
        mAdapter!!.setOnItemChildClickListener { baseQuickAdapter, view, i -> itemChildClick(baseQuickAdapter, view, i) }
    }

    open fun getEmptyView(): EmptyView? {
        // Throws if the fragment has no context.
        return EmptyView(context!!)
    }

    /** 点击空页面 */
    private fun onClickEmpty() {
        refresh()
    }

    /** 加载数据 */
    private fun loadData() {
        if (null != swipe_layout) {
            swipe_layout!!.isRefreshing = true
        }
        if (null != swipe_layout) {
            // Locked until doSuc or doError restores it, so getData must always end in one of
            // those calls.
            swipe_layout!!.isEnabled = false//禁用下拉刷新
        }
        getData()
    }

    fun refresh() {
        // Page 1 makes doSuc replace the adapter's data instead of appending.
        mPageIndex = 1
        loadData()
    }

    abstract fun getAdapter(): BaseQuickAdapter<T, *>?

    abstract fun getData()

    abstract fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)

    abstract fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)

    fun doSuc(rows: List<T>, totalPageCount: Int) {
        if (null != swipe_layout) {
            swipe_layout!!.isRefreshing = false
        }
        if (null != swipe_layout) {
            swipe_layout!!.isEnabled = true//加载完成后解除禁用,允许下拉刷新
        }
        mAdapter!!.loadMoreComplete()
        if (mPageIndex == 1) {
            mAdapter!!.setNewData(rows)
        } else {
            mAdapter!!.addData(rows)
        }
        // Compares first, then increments. For example, with totalPageCount 2, page 1 leaves
        // load-more on and page 2 shows the end view.
        if (mPageIndex++ >= totalPageCount) {
            mAdapter!!.loadMoreEnd(false)
        }
    }

    fun doSucNew(rows: List<T>?) {
        val isFullPage = rows != null && rows.size >= mPageSize
        if (rows != null) {
            // Full pages get a total two ahead so paging continues. With 20 rows on page 1 the
            // total is 3, so nothing ends; with 5 rows the total is 1, so loadMoreEnd runs.
            doSuc(rows, if (isFullPage) mPageIndex + 2 else mPageIndex)
        } else {
            doSuc(ArrayList(), mPageIndex)
        }
    }

    //测试用
    protected fun setTestData() {
        val data = ArrayList<TestEntity>()
        for (i in 0 until 5) {
            data.add(TestEntity())
        }
        // Five rows are fewer than mPageSize, so doSucNew ends paging after showing them.
        doSucNew(data as List<T>)
    }

    protected fun doError(t: Throwable) {
        if (null != swipe_layout) {
            swipe_layout!!.isEnabled = true//加载失败后解除禁用,允许下拉刷新
        }
        if (null != swipe_layout) {
            swipe_layout!!.isRefreshing = false
        }
        // Leaves mPageIndex unchanged, so the next load-more retries the failed page.
        mAdapter!!.loadMoreFail()

        if (t is AppException) {
            // For code -10086, finishes activities through ActivityManagerUtil and opens the
            // /mine/LOGINACTIVITY route before the toast; other throwable types show no message.
            if (t.code == -10086) {
                ActivityManagerUtil.getActivityManager().finishAllActivity()
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
            }
            Toa.showToast(t.msg!!)
        }
    }

    /**
     * Only turns pull-to-refresh off; it does not load anything.
     */
    fun isRefresh() {
        if (null != swipe_layout) {
            swipe_layout!!.isEnabled = false//禁用下拉刷新
        }
    }
}

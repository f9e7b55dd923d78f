/*
 * Shows the worker's team as a paged, pull-to-refresh list built on BaseListActivity. initView
 * passes the SwipeRefreshLayout and RecyclerView to getInitView, and getAdapter supplies the
 * single WorkerTeamAdapter. getData asks the presenter's user_center for the page that getPager
 * returns, and the presenter's doScc result goes on to doSucNew. Loading, error and message
 * callbacks map to the running dialog, defOnError and a toast. getEmptyView supplies the
 * placeholder image and text for an empty list, and item and child clicks are ignored.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.index.R
import com.app.index.entity.KonwledgeEntity
import com.app.index.ui.adapter.WorkerTeamAdapter
import com.app.index.ui.contract.WorkerTeamContract
import com.app.index.ui.presenter.WorkerTeamPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.EmptyView

class WorkerTeamActivity : BaseListActivity<KonwledgeEntity, WorkerTeamContract.Presenter, WorkerTeamContract.MvpView>(), WorkerTeamContract.MvpView {

    /**
     * Starts with null data; getAdapter returns this same instance every time.
     */
    private var mAdapter: WorkerTeamAdapter = WorkerTeamAdapter(null)

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WorkerTeamContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WorkerTeamContract.Presenter {
        return WorkerTeamPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_worker_team
    }

    override fun OnClickListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val mListView = findViewById<RecyclerView>(R.id.rv_list)
        val mLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        // Both views must exist in index_actity_worker_team, or findViewById returns null here.
        getInitView(mLayout, mListView)
    }

    override fun getEmptyView(): EmptyView {
        return EmptyView(this, R.mipmap.home_msg_img_nocomment, "抱歉,暂无历史记录")

    }

    override fun getAdapter(): BaseQuickAdapter<KonwledgeEntity, *> {
        return mAdapter!!
    }

    override fun itemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun itemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun doScc(list: List<KonwledgeEntity>?) {
        // A null list is passed on unchanged, leaving doSucNew to decide how to handle it.
        doSucNew(list)
    }

    override fun getData() {
        // If the presenter is null, the safe call skips the request and no page is loaded.
        getMvpPresenter()?.user_center(getPager())
    }

    override fun setTitleTxt(): String {
        return "我的团队"
    }

}

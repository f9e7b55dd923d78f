/*
 * Shows knowledge items in a list on top of BaseListActivity. initView hands the swipe layout and
 * the recycler to the base class. getData asks the presenter for newcomerBase. The result arrives
 * in doScc, which passes it to doSucNew so the base class fills the adapter that getAdapter
 * exposes.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import android.view.View
import com.app.index.R
import com.app.index.entity.KonwledgeEntity
import com.app.index.ui.adapter.WorkerKonwledgeAdapter
import com.app.index.ui.contract.WorkerKnowledgeContract
import com.app.index.ui.presenter.WorkerKnowledgePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.index_actity_worker_knowledge.*

class WorkerKnowledgeActivity : BaseListActivity<KonwledgeEntity, WorkerKnowledgeContract.Presenter,
        WorkerKnowledgeContract.MvpView>(), WorkerKnowledgeContract.MvpView {
    // These MVP view callbacks map loading, failure and messages onto the base activity's dialog,
    // its error handler and a toast.
    override fun showLoading() = showRunningDialog()

    override fun hideLoading() = dismissRunningDialog()

    override fun getMvpView(): WorkerKnowledgeContract.MvpView = this

    override fun doFail(throwable: Throwable) = defOnError(throwable)

    override fun doMsg(msg: String) = Toa.showToast(msg)

    override fun createPresenter(): WorkerKnowledgeContract.Presenter = WorkerKnowledgePresenter()

    override fun layoutResID(): Int = R.layout.index_actity_worker_knowledge

    // The adapter starts empty and is filled only through the base class's doSucNew.
    private var mAdapter = WorkerKonwledgeAdapter(null)

    override fun initView(savedInstanceState: Bundle?) {
        // The base class wires refreshing and the list to these two views.
        getInitView(swipe_layout, rv_list)
    }

    override fun getAdapter(): BaseQuickAdapter<KonwledgeEntity, out BaseViewHolder> = mAdapter

    override fun getData() {
        // The request takes no page argument, so every call fetches the same request.
        getMvpPresenter()?.newcomerBase()
    }

    override fun doScc(list: List<KonwledgeEntity>?) {
        // Any list, including null, is passed on unchanged to the base class's doSucNew.
        doSucNew(list)
    }

    // These overrides are left empty, so neither the screen nor its rows react to clicks.
    override fun OnClickListener() {
    }


    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    // The title text is fixed.
    override fun setTitleTxt(): String = "新手知识库"

}

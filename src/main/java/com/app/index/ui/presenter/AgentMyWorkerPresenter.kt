/*
 * Loads one page of an agent's workers and passes the list to the view, hiding loading on success
 * and failure.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.MywasherEntity
import com.app.index.ui.contract.AgentMyWorkerContract
import com.caltezo.entity.TotalEntity

class AgentMyWorkerPresenter : AgentMyWorkerContract.Presenter() {

    override fun myWasher(agent_id: String, page: Int) {
        mvpView?.showLoading()
        // Page size is fixed at 20; the data is cast to TotalEntity and its list, possibly null,
        // goes to doSuccess.
        startTask(IndexApp.getInstance().service.mywasher(agent_id, "20", page.toString()), { response ->
            mvpView?.doSuccess((response.data as TotalEntity<*>?)?.list as MutableList<MywasherEntity>?)
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

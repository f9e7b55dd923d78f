/*
 * Fetches the newcomer base list and passes its list to the view, which may be null. The loading
 * state is hidden on success and on failure.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.WorkerKnowledgeContract

class WorkerKnowledgePresenter : WorkerKnowledgeContract.Presenter() {

    override fun newcomerBase() {
        startTask(IndexApp.getInstance().service.newcomer_base(), {
            mvpView?.hideLoading()
            mvpView?.doScc(it.data?.list)
        }, {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

}

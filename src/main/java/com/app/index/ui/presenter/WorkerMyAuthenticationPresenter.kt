/*
 * Handles a worker's quit application and the worker info shown with it. quitApply sends the
 * reason and, on success, calls washering() to reload the info through doSuccess. Both methods
 * hide loading on every outcome.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.WorkerAddressEntity
import com.app.index.ui.contract.WorkerMYAuthenticationContract

class WorkerMyAuthenticationPresenter : WorkerMYAuthenticationContract.Presenter() {

    override fun quitApply(content: String) {
        val req = WorkerAddressEntity.Req()
        req.quit_reason = content
        startTask(IndexApp.getInstance().service.quitapply(req), { it.msg?.let { mvpView?.doMsg(it) }
            // Refetches the worker info after a successful quit request.
            washering()
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    override fun washering() {
        startTask(IndexApp.getInstance().service.washermsg(), {
            mvpView?.doSuccess(it.data)
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

}

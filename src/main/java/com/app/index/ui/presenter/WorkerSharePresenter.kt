/*
 * Fetches the invite poster, passes it to the view only when data is not null, and hides loading
 * on either outcome without ever showing it here.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.WorkerShareContract

class WorkerSharePresenter : WorkerShareContract.Presenter() {

    override fun getInvitePoster() {
        startTask(IndexApp.instance.service.getInvitePoster(), {
            it.data?.let { data->
                mvpView?.doSuccess(data)
            }

            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)

        })
    }
}

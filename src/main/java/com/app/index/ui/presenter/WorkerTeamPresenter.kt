/*
 * Loads one page of user_center, passing the fixed "20" argument and the page number as strings,
 * and hands the list or the failure to the view after hiding loading.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.WorkerTeamContract

class WorkerTeamPresenter : WorkerTeamContract.Presenter() {

    override fun user_center(page: Int) {
        startTask(IndexApp.instance.service.user_center("20", page.toString()), {
            mvpView?.hideLoading()
            mvpView?.doScc(it.data?.list)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

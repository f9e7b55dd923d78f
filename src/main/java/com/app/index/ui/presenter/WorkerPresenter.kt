/*
 * Loads a worker's location count and profile and switches their work status. After a successful
 * status change the profile is fetched again. Every callback hides loading, although only
 * workStatus shows it.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.WorkerInfoEntity
import com.app.index.ui.contract.WorkerContract

class WorkerPresenter : WorkerContract.Presenter() {

    override fun location() {
        startTask(IndexApp.instance.service.location(), {
            mvpView?.hideLoading()
            if (it.data != null) {
                // The view gets the size of data, or 0 when data is null.
                mvpView?.doLocation(it.data!!.size)
            } else {
                mvpView?.doLocation(0)
            }


        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    override fun washerMsg() {
        startTask(IndexApp.instance.service.washermsg(), {
            mvpView?.hideLoading()

            it.data?.let { data ->
                mvpView?.doWasherMsg(data)
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    override fun workStatus(work_status: String) {
        mvpView?.showLoading()

        val req = WorkerInfoEntity.Req()
        req.work_status = work_status
        // After the status change succeeds, washerMsg reloads the profile, and its callbacks hide
        // loading once more without showing it.
        startTask(IndexApp.instance.service.work(req),{
            mvpView?.hideLoading()
            /**
             * 重新获取洗车工信息
             */
            washerMsg()
        },{
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

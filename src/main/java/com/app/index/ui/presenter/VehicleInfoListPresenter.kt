/*
 * Presenter for the user's vehicle list: it loads a page of vehicles and deletes one by sending an
 * update with is_del set to "1". Both calls show loading first and hide it in the success and
 * failure callbacks.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.CarsIndexEntity
import com.app.index.ui.contract.VehiclInfoListContract

class VehicleInfoListPresenter : VehiclInfoListContract.Presenter() {
    override fun delCarsIndex(id: Int) {
        mvpView?.showLoading()
        val req = CarsIndexEntity.Req()
        // Deletion reuses the update endpoint, with the id sent as a string.
        req.id = "$id"
        req.is_del = "1"
        startTask(
            IndexApp.instance.getService().update(req),
            {
                mvpView?.hideLoading()
                // The server message, when present, is shown before doSuccess.
                it.msg?.let { it1 -> mvpView?.doMsg(it1) }
                mvpView?.doSuccess()
            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
    }

    override fun userCarsIndex(mPage: Int) {
        mvpView?.showLoading()
        startTask(
            IndexApp.instance.getService().user_cars_index(mPage,20),
            {
                mvpView?.hideLoading()
                // Null data becomes an empty list, so the view always receives a list.
                mvpView?.getCarsList(it.data?.data?: emptyList())
            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
    }
}

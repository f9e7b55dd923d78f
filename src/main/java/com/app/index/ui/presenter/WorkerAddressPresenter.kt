/*
 * Manages the worker's saved locations: it lists them, sets one as default, edits one and deletes
 * one. Every callback hides the loading state, whether the request succeeds or fails. Edit and
 * delete call location() after success, so the view's list is refetched after those changes.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.WorkerAddressEntity
import com.app.index.ui.contract.WorkerAddressContract

class WorkerAddressPresenter : WorkerAddressContract.Presenter() {

    override fun location() {
        mvpView
        startTask(IndexApp.getInstance().service.location(), {
            mvpView?.hideLoading()
            mvpView?.doLocation(it.data)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * Sends only the id with is_default set to "1". Unlike edit and delete, it does not reload the
     * list afterwards.
     */
    override fun defaultLocation(id: String) {
        mvpView
        val req = WorkerAddressEntity.Req()
        req.id = id
        req.is_default = "1"
        startTask(IndexApp.getInstance().service.setdefaultlocation(req), {
            it.msg?.let { mvpView?.doMsg(it) }
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    override fun editLocation(id: String, longitude: String, latitude: String, city_id: String, area_id: String, address: String, addressTitle: String) {
        mvpView
        val req = WorkerAddressEntity.Req()
        // An empty id leaves req.id unset, and only a non-empty id is copied into the request.
        if (id.isNotEmpty()){
            req.id = id
        }
        req.longitude = longitude
        req.latitude = latitude
        req.city_id = city_id
        req.area_id = area_id
        req.address = address
        req.addressTitle = addressTitle
        // Every edit is saved as the default location, and it goes through the same
        // setdefaultlocation endpoint as defaultLocation.
        req.is_default = "1"
        startTask(IndexApp.getInstance().service.setdefaultlocation(req), {
            it.msg?.let { mvpView?.doMsg(it) }
            mvpView?.hideLoading()
            location()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * Passes the server message to the view, if one is present, and then reloads the list through
     * location().
     */
    override fun delLocation(id: String) {
        mvpView
        val req = WorkerAddressEntity.Req()
        req.id = id
        startTask(IndexApp.getInstance().service.dellocation(req), {
            it.msg?.let { mvpView?.doMsg(it) }
            mvpView?.hideLoading()
            location()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

}

/*
 * Requests the user's history for the longitude and latitude stored in preferences, defaulting
 * each to an empty string, and hides loading before passing data or failure to the view.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.HistoricalRecordContract
import com.caltezo.utils.SPUtils

class HistoricalRecordPresenter : HistoricalRecordContract.Presenter() {
    override fun history() {
        mvpView?.showLoading()
        // The cast throws if the stored value is not a String.
        val longitude = SPUtils.getParam("longitude", "") as String
        val latitude = SPUtils.getParam("latitude", "") as String
        startTask(IndexApp.instance.service.history(longitude, latitude), {
            mvpView?.hideLoading()
            mvpView?.doSuccess(it.data)
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

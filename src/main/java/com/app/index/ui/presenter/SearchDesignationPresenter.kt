/*
 * Runs a keyword search within an area, adding the longitude and latitude stored in SPUtils, and
 * passes the result or failure to the view, showing loading before the request and hiding it on
 * either outcome.
 */
package com.app.index.ui.presenter

import android.content.Context
import com.app.index.IndexApp
import com.app.index.ui.contract.SearchDesignationContract
import com.caltezo.utils.SPUtils

class SearchDesignationPresenter : SearchDesignationContract.Presenter() {
    override fun search(context: Context, key: String?, area_id: String) {
        mvpView?.showLoading()
        startTask(
            IndexApp.instance.getService().search(  if (key==null) "" else key,
                SPUtils.getParam("longitude", "") as String,
                SPUtils.getParam("latitude", "") as String,
                area_id),
            {
                mvpView?.hideLoading()
                mvpView?.doSuccess(it.data)
            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
    }
}

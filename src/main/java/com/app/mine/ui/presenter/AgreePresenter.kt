/*
 * Fetches the agreement text of a given type, showing loading until either outcome and passing an
 * empty string when the text is absent.
 */
package com.app.mine.ui.presenter

import com.app.mine.MineApp
import com.app.mine.ui.contract.AgreementContract

class AgreePresenter : AgreementContract.Presenter() {

    override fun getagreement(type: String) {
        mvpView?.showLoading()
        startTask(MineApp.instance.getService().getagreement(type), {
            mvpView?.hideLoading()
            mvpView?.doSuccess(it.data?.agreement ?: "")
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

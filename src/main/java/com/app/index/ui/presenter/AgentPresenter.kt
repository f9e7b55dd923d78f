/*
 * Fetches the current agent's record for the view, hiding loading on both success and failure.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.ui.contract.AgentContract

class AgentPresenter : AgentContract.Presenter() {

    override fun getAgentInfo() {
        mvpView?.showLoading()
        startTask(IndexApp.getInstance().service.agentmsg(), { response ->
            mvpView?.hideLoading()
            // doAgentInfo is skipped when the response has no data.
            response.data?.let {
                mvpView?.doAgentInfo(response.data!!)
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}

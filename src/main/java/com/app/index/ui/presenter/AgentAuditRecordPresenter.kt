/*
 * Fetches one page of agent audit records for a status, with the page size fixed at "20". The
 * paged TotalEntity is unwrapped and its list goes to doScc, while errors go to doFail.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.AgentAuditRecordEntity
import com.app.index.ui.contract.AgentAuditRecordContract
import com.caltezo.entity.TotalEntity

class AgentAuditRecordPresenter : AgentAuditRecordContract.Presenter() {

    override fun getCheckLog(page: Int, status: String) {
        startTask(IndexApp.instance.service.getchecklog(status,"20",page.toString()), { entity ->  mvpView?.doScc((entity.data as TotalEntity<*>?)?.data as MutableList<AgentAuditRecordEntity>?)},{e->
            mvpView?.doFail(e)})
    }

}

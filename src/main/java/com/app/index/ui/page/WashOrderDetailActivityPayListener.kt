/*
 * On PayFragment success, hands the activity, type, current orderId and password to the
 * presenter's getAddCharge; a null presenter skips the call.
 */
package com.app.index.ui.page

import com.app.index.ui.fragment.PayFragment

class WashOrderDetailActivityPayListener internal constructor(
    private val activity: WashOrderDetailActivity
) : PayFragment.OnSuccessClikListener {
    override fun OnSuccess(type: String, password: String) {
        activity.mvpPresenter?.getAddCharge(
            activity,
            type,
            activity.orderId,
            password
        )
    }
}

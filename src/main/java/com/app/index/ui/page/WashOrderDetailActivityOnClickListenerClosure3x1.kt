package com.app.index.ui.page

import com.app.index.ui.fragment.PayFragment

class WashOrderDetailActivityOnClickListenerClosure3x1 internal constructor(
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

package com.app.index.ui.page

import com.app.index.ui.fragment.DrawBackApplicationFragment

class WashOrderDetailActivityOnClickListenerClosure1x1x1 internal constructor(
    private val activity: WashOrderDetailActivity
) : DrawBackApplicationFragment.OnSuccessClickListener {
    override fun OnSuccess(content: String) {
        activity.mvpPresenter?.afterSale(activity.orderId, content)
    }
}

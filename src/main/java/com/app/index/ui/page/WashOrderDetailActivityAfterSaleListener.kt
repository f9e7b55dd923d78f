/*
 * On DrawBackApplicationFragment success, passes its content with the activity's current orderId
 * to the presenter's afterSale; a null presenter skips it.
 */
package com.app.index.ui.page

import com.app.index.ui.fragment.DrawBackApplicationFragment

class WashOrderDetailActivityAfterSaleListener internal constructor(
    private val activity: WashOrderDetailActivity
) : DrawBackApplicationFragment.OnSuccessClickListener {
    override fun OnSuccess(content: String) {
        activity.mvpPresenter?.afterSale(activity.orderId, content)
    }
}

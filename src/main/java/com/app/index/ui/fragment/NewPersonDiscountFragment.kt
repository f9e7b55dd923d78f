/*
 * Offers a coupon in a centered dialog and claims it through the MVP presenter. The entity passed
 * under "id" supplies the displayed discount and the coupon id. Tapping receive sends the id to
 * the presenter's conpon call. When the presenter reports success through getNewConpon, the dialog
 * dismisses and posts EventBus event 36. Tapping close instead stores false under
 * "isfirst_newcoupon" and dismisses. Loading, error and message callbacks are routed to the base
 * class's running dialog, its error handler and a toast.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.app.index.R
import com.app.index.entity.NearbyEntity
import com.app.index.entity.NewConponEntity
import com.app.index.ui.contract.NewsContract
import com.app.index.ui.presenter.NewsPresenter
import com.caltezo.base.MvpDialogFragment
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils

/**
 *      desc    : 领取新人优惠卷
 */
class NewPersonDiscountFragment : MvpDialogFragment<NewsContract.Presenter, NewsContract.MvpView>(), NewsContract.MvpView {
    override fun getMvpView(): NewsContract.MvpView? {
        // The fragment is its own view for the presenter.
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun showLoading() {
        showRunningDialog()
    }

    override fun getNearBy(count: Int, busy_count: Int, list: MutableList<NearbyEntity>) {
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun createPresenter(): NewsContract.Presenter? {
        // A new NewsPresenter is returned each time the base class asks for one.
        return NewsPresenter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.redpackerDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_new_person)
        // Touching outside does not dismiss, so the on-screen buttons are the intended way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val window = dialog.window
        val wl = dialog.window!!.attributes
        wl.gravity = Gravity.CENTER
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wl
        initView(dialog)
        return dialog
    }

    override fun getNewConpon(data: NewConponEntity) {
        // dialog is nullable on DialogFragment, so the safe call avoids a crash if it was already
        // torn down.
        dialog?.dismiss()
        EventBusUtils.sendEvent(EventBusEvent<Any>(36))
    }

    private fun initView(dialog: Dialog) {
        // The non-null cast throws if the arguments lack an "id" entity.
        val entity = arguments?.getSerializable("id") as NewConponEntity
        // The discount is parsed and truncated toward zero, so "12.50" becomes 12.5, then 12, then
        // "12", and "9.99" shows as "9".
        dialog.findViewById<TextView>(R.id.tv_price).text = entity.discount?.toDoubleOrNull()?.toInt().toString()
        dialog.findViewById<ImageView>(R.id.tv_close).setOnClickListener {
            // The preference is written only on close, not when the coupon is received.
            SPUtils.setParam("isfirst_newcoupon", false)
            this.dialog?.dismiss()
        }
        dialog.findViewById<ImageView>(R.id.tv_receive).setOnClickListener {
            // The result returns asynchronously through getNewConpon or doFail.
            mvpPresenter?.conpon(entity.couponId.toString())
        }

    }

    companion object {

        /**
         * Stores the entity under the "id" key that initView reads.
         */
        fun getBundle(id: NewConponEntity): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("id", id)
            return bundle
        }
    }
}

/*
 * A payment-method picker shown as a bottom-sheet dialog. It loads the wallet balance, shows the
 * amount passed in its arguments, and reports the chosen method through a listener. onCreateDialog
 * sets up the window and starts the wallet request through startTask, which runs it on the io
 * scheduler and delivers the result on the main thread. On success, initView fills the views and
 * attaches the click handlers; on error, the dialog shows a toast and closes. Paying by balance
 * first requires a pay password, collected by a child PayPasswordFragment. Build the arguments
 * with getBundle and set the listener before the user taps pay.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.IndexApp
import com.app.index.R
import com.app.index.entity.MyWalletEntity
import com.caltezo.entity.LoginManger
import com.caltezo.moudle.BaseEntity
import com.caltezo.ui.PayPasswordFragment
import com.caltezo.utils.Toa
import com.caltezo.widget.MyAlertDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PayFragment : DialogFragment() {
    /**
     * listener
     */
    internal var onSuccessClikListener: OnSuccessClikListener? = null
    /**
     * The amount being paid, read from the "id" argument in initView; it stays "0" until the
     * wallet request succeeds.
     */
    private var money = "0"
    /**
     * The method passed to the listener; its default matches rb_weixin, which initView checks, and
     * the radio click handlers change it.
     */
    internal var type = "wxpay"
    /**
     * Created lazily by startTask and disposed in onDestroy, so a request still running when the
     * fragment is destroyed delivers nothing.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mPassword = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached.
        val dialog = Dialog(context!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_select_status)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val window = dialog.window
        // Anchors the window to the bottom at full screen width, with height wrapping the content.
        val wl = dialog.window!!.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wl
        // The host activity's window also gets this soft-input mode, not only the dialog's.
        activity!!.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Views are filled only after the wallet arrives; if data or balance is null, the layout
        // keeps its defaults and no click handler, including close, is attached.
        startTask(IndexApp.instance.service.wallet(), object : Consumer<BaseEntity<MyWalletEntity>> {
            override fun accept(entity: BaseEntity<MyWalletEntity>) {
                val data = entity.data
                if (data != null && data.balance != null) {
                    initView(dialog, data.balance!!)
                }
            }

        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                Toa.showToast(throwable.message.toString())
                dialog.dismiss()
            }

        })
        return dialog
    }


    private fun initView(dialog: Dialog, balance: String) {
        // A missing argument makes the String cast throw.
        money = arguments?.get("id") as String
        dialog.findViewById<TextView>(R.id.total).text = "￥$money"
        dialog.findViewById<RadioButton>(R.id.rb_balance).text = "余额支付(剩余余额:￥$balance)"

        dialog.findViewById<RadioButton>(R.id.rb_balance_2).text = "余额不足(剩余余额:￥$balance)"
        dialog.findViewById<RadioGroup>(R.id.RadioGroup).check(R.id.rb_weixin)
        // Both strings must parse as numbers or this throws. For example, balance "50.00" and
        // money "80" give 50 < 80, so only rb_balance_2 shows; it has no click handler, so type
        // cannot become "balance".
        if (balance.toDouble() < money.toDouble()) {
            dialog.findViewById<RadioButton>(R.id.rb_balance).visibility = View.GONE
            dialog.findViewById<RadioButton>(R.id.rb_balance_2).visibility = View.VISIBLE

        } else {
            dialog.findViewById<RadioButton>(R.id.rb_balance).visibility = View.VISIBLE
            dialog.findViewById<RadioButton>(R.id.rb_balance_2).visibility = View.GONE
        }

        // this.dialog is the fragment's own dialog, the same one passed in here.
        dialog.findViewById<TextView>(R.id.close).setOnClickListener { view -> this.dialog?.dismiss() }
        dialog.findViewById<RadioButton>(R.id.rb_weixin).setOnClickListener { view -> type = "wxpay" }
        dialog.findViewById<RadioButton>(R.id.rb_zhifubao).setOnClickListener { view -> type = "alipay" }
        dialog.findViewById<RadioButton>(R.id.rb_yinlian).setOnClickListener { view ->
        }
        dialog.findViewById<RadioButton>(R.id.rb_balance).setOnClickListener { view -> type = "balance" }
        dialog.findViewById<TextView>(R.id.tv_pay_money).setOnClickListener { view ->
            if (type == "balance") {
                // Without a pay password set (flag not 1), the user is offered a route to set one
                // and this dialog closes instead of paying.
                if (LoginManger.getUserEntity().isPayPassword != 1) {
                    MyAlertDialog(context).builder()
                            .setMsg("当前未设置支付密码")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去设置") {
                                ARouter.getInstance().build("/app/ForgetPayPassActivity")
                                        .withString("id", "1").navigation()
                                dialog.dismiss()

                            }.show()

                } else {
                    val fragment = PayPasswordFragment()
                    // The child fragment shows the amount with the currency sign and returns the
                    // entered password.
                    fragment.arguments = PayPasswordFragment.getBundle("￥" + money)
                    fragment.setOnSuccessClikListener(object : PayPasswordFragment.OnSuccessClickListener {
                        override fun OnSuccess(password: String) {
                            if (onSuccessClikListener != null)
                                // Forwards the current type together with the password just
                                // entered.
                                onSuccessClikListener!!.OnSuccess(type, password)
                            dialog.dismiss()
                        }
                    })
                    fragment.show(childFragmentManager, "")
                }
            } else {
                if (onSuccessClikListener != null)
                    // Other methods send mPassword, which no code in this class changes from its
                    // initial value.
                    onSuccessClikListener!!.OnSuccess(type, mPassword)
                dialog.dismiss()
            }
        }

    }

    fun setOnSuccessClickListener(onSuccessClikListener: OnSuccessClikListener) {
        this.onSuccessClikListener = onSuccessClikListener
    }

    /**
     * Any number of tasks can share the one composite; each subscription is added so onDestroy can
     * cancel all of them.
     */
    fun <D> startTask(single: Single<D>, onSuccess: Consumer<in D>, onError: Consumer<in Throwable>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }

        mCompositeDisposable!!.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
            mCompositeDisposable!!.clear()
        }
    }

    interface OnSuccessClikListener {
        fun OnSuccess(type: String, password: String)
    }

    companion object {

        /**
         * Stores the amount under "id" as a Serializable; initView reads it back and casts it to
         * String, so pass the amount as text.
         */
        fun getBundle(money: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("id", money)
            return bundle
        }
    }

}

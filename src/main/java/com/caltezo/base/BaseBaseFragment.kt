/*
 * Fragment counterpart of BaseBaseActivity. onCreateView inflates the layout from getLayoutId and
 * may register with EventBus. onViewCreated hands the view to initView and colors any
 * SwipeRefreshLayout inside it, and onDestroyView unregisters. Error handling and the running
 * dialog mirror the activity's, with the dialog attached to the host activity.
 */
package com.caltezo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.caltezo.http.AppException
import com.caltezo.utils.ActivityManagerUtil
import com.caltezo.utils.Toa
import com.caltezo.widget.ProgressDialog
import com.tencent.bugly.crashreport.CrashReport

import org.greenrobot.eventbus.EventBus

abstract class BaseBaseFragment(): Fragment() {
    protected var mContentView: View? = null

    protected abstract fun getLayoutId(): Int

    private var mLoadingDialog: ProgressDialog? = null

    private var baseActivity: BaseBaseActivity? = null


    open fun getNeedEventBus(): Boolean = false

    protected abstract fun initView(contentView: View)

    /**
     * A non-positive id leaves mContentView null, so no view is created and onViewCreated is not
     * called. Registration here pairs with the unregister in onDestroyView, so it repeats each
     * time the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val id = getLayoutId()
        if (id > 0)
            mContentView = inflater.inflate(id, null)
        if (getNeedEventBus())
            EventBus.getDefault().register(this)

        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContentView is the view returned from onCreateView, so it is non-null whenever this
        // callback runs.
        initView(mContentView!!)

        BaseHelper.initSwipeRefreshLayoutColor(view)
    }

    override fun onDestroyView() {
        if (getNeedEventBus())
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Same branches as the activity version: -10086 clears the activity stack and opens the login
     * route, and other errors are toasted and reported to Bugly.
     */
    protected fun defOnError(t: Throwable) {
        this.dismissRunningDialog()
        if (t is AppException) {
            var code = t.code
            when (code) {

                -10086 -> {
                    ActivityManagerUtil.getActivityManager().finishAllActivity()
                    ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
                }
                else -> {
                    val msg = t.msg
                    Toa.showToast(msg)
                    val e = Throwable("网络请求错误" + t.code + t.msg)
                    CrashReport.postCatchedException(e)
                }
            }
        } else {
            val e = Throwable("网络请求错误" + t.message)
            CrashReport.postCatchedException(e)
            Toa.showToast(t.message.toString())
        }
    }


    /**
     * Uses the host activity, so the fragment must be attached when this is called.
     */
    protected fun showRunningDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(this.activity)
        }
        if (!mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.show()
        }
    }

    protected fun dismissRunningDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * gone to a View
     */
    protected fun setGone(views: View?, type: Boolean) {
        if (views == null) return
        views.visibility = if (type) View.VISIBLE else View.GONE
    }

    /**
     * visible to a View
     */
    protected fun setVisible(views: View, type: Boolean) {
        // Unlike setGone, false here hides the view but keeps its space, and the view must be
        // non-null.
        views.visibility = if (type) View.VISIBLE else View.INVISIBLE
    }
}

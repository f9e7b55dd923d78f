/*
 * Base dialog fragment that creates a presenter in onCreate, attaches it to a view supplied by the
 * subclass, and detaches it in onDestroy. It also manages a lazily built loading dialog, which the
 * shared error handler closes before it reports any error.
 */
package com.caltezo.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.caltezo.http.AppException
import com.caltezo.utils.ActivityManagerUtil
import com.caltezo.utils.Toa
import com.caltezo.widget.ProgressDialog

abstract class MvpDialogFragment<P : BasePresenter<V>, V : BaseView> : DialogFragment() {

    /**
     * 加载dialog
     */
    private var mLoadingDialog: ProgressDialog? = null

    /**
     * mvpPresenter
     */
    protected var mvpPresenter: P? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        val mvpView = getMvpView()
        // The presenter is created and attached before super.onCreate, so it is ready for the rest
        // of creation; if the view is null, the presenter is created but never attached.
        mvpPresenter = createPresenter()
        if (mvpView != null) mvpPresenter?.attachView(mvpView)

        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        // Detaching here pairs with the attach in onCreate.
        mvpPresenter?.detachView()
        super.onDestroy()
    }

    protected abstract fun createPresenter(): P?

    protected abstract fun getMvpView(): V?

    protected fun showRunningDialog() {
        // The progress dialog is built once on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(context)
        }
        if (!mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.show()
        }
    }

    /**
     * 接口错误操作
     */
    protected fun defOnError(t: Throwable) {
        dismissRunningDialog()

        // Only an AppException produces a toast; any other throwable just closes the loading
        // dialog.
        if (t is AppException) {
            //-10086：关闭所有页面并跳转登录页
            if (t.code == -10086) {
                ActivityManagerUtil.getActivityManager().finishAllActivity()
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
            }
            Toa.showToast(t.message!!)
        }

    }

    /**
     * 隐藏dialog
     */
    protected fun dismissRunningDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }
}

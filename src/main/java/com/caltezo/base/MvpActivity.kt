/*
 * Creates the presenter and attaches the view before the base activity's onCreate runs. It
 * detaches the view and disposes its subscriptions before the base onDestroy.
 */
package com.caltezo.base

import android.os.Bundle

abstract class MvpActivity<P : BasePresenter<V>, V : BaseView> : BaseBaseActivity() {

    var mvpPresenter: P? = null
        protected set
    @JvmName("mvpPresenterOf")
    fun getMvpPresenter() = mvpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val mvpView = getMvpView()
        mvpPresenter = createPresenter()
        // The view is attached only when both createPresenter and getMvpView return non-null.
        // Otherwise the presenter's mvpView stays null.
        if (mvpPresenter != null && mvpView != null) {
            mvpPresenter!!.attachView(mvpView)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (mvpPresenter != null) {
            mvpPresenter!!.detachView()
        }
        super.onDestroy()
    }

    /**
     * 获得显示业务数据的View的引用，v层的总接口
     */
    protected abstract fun getMvpView():V?

    /**
     * 获得该view处理业务的presenter的引用
     */
    protected abstract fun createPresenter():P?
}

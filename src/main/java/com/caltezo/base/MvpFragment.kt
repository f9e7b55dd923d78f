/*
 * Regular-fragment version of the dialog base: the presenter is created and attached to the
 * subclass view before super.onCreate, and detached in onDestroy.
 */
package com.caltezo.base

import android.os.Bundle

abstract class MvpFragment<P : BasePresenter<V>, V : BaseView>: BaseBaseFragment() {

    var mvpPresenter: P? = null
        protected set
    /**
     * JvmName avoids a JVM signature clash with the getter generated for the property.
     */
    @JvmName("mvpPresenterOf")
    fun getMvpPresenter() = mvpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val mvpView = getMvpView()
        mvpPresenter = createPresenter()
        if (mvpView != null) mvpPresenter?.attachView(mvpView)
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        mvpPresenter?.detachView()
        super.onDestroy()
    }

    protected abstract fun createPresenter(): P?

    protected abstract fun getMvpView(): V?

}

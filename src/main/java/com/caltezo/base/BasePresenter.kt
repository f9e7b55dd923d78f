/*
 * Holds the attached view and runs Rx work for it. Each startTask subscribes on the io scheduler,
 * delivers results on the Android main thread and adds the subscription to one lazily created
 * CompositeDisposable. detachView disposes that container.
 */
package com.caltezo.base

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Presenter层基类
 */
open class BasePresenter<V> {

    //获取当前界面
    var mvpView: V? = null

    /**
     * RXJAVA的执行者
     */
    var mCompositeDisposable: CompositeDisposable? = null

    //保存界面
    fun attachView(mvpView: V) {
        this.mvpView = mvpView
    }

    //清除界面
    fun detachView() {
        mvpView = null
        onUnSubscribe()
    }

    private fun onUnSubscribe() {
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added later, so a startTask after
            // detachView stops its work at once.
            mCompositeDisposable!!.dispose()
            mCompositeDisposable!!.clear()
        }
    }

    fun <D> startTask(single: Single<D>, onSuccess: Consumer<in D>, onError: Consumer<in Throwable>) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError))
    }

    /**
     * Unlike the Single overload, onNext may run once per emitted item.
     */
    fun <D> startTask(single: Observable<D>, onNext: Consumer<in D>, onError: Consumer<in Throwable>) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError))
    }
}

/*
 * Pairs a view and presenter for worker orders: paged listing, receiving, file upload by step,
 * lookup and photo-rule calls.
 */
package com.app.index.ui.contract

import android.content.Context
import com.app.index.entity.WorkerOrderEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface WorkerOrderContract {

  interface MvpView : BaseView {

    /**
     * Like WashOrderContract, pairs the nullable list with a Long max.
     */
    fun doSuccess(list: List<WorkerOrderEntity>?, max: Long)

    fun doOrderByWasher(data: WorkerOrderEntity)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getOrderListByWasher(status: String?, page: Int)

    abstract fun getOrderReceiving(id: String)

    /**
     * step and order_id are non-null, and list is a non-null mutable list of strings.
     */
    abstract fun getFileUpload(step: String, order_id: String, list: MutableList<String>)

    abstract fun getOrderByWasher(id: String)

    /**
     * The only call here that takes a Context.
     */
    abstract fun getPhotoRule(context: Context)

  }
}

/*
 * Pairs a view and presenter for worker verification, extending the agent flow with deposit,
 * payment and recharge-result calls. The Int type passed to uploadmsg has a matching Int type on
 * doUploadmsg. The recharge_id handed to doSuccess has the same name and type as the argument
 * payresult takes. Every presenter call returns Unit.
 */
package com.app.index.ui.contract

import android.app.Activity
import android.content.Context
import com.app.index.entity.WorkerInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView
import com.caltezo.http.bean.ProvinceCityDistEntity
import okhttp3.MultipartBody

interface WorkerAuthenticationContract {

  interface MvpView : BaseView {

    fun doUpload(type: String?, url: String)

    /**
     * Its Int type parameter matches the Int type taken by uploadmsg.
     */
    fun doUploadmsg(data: WorkerInfoEntity, type: Int)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    fun doUserInfo(data: WorkerInfoEntity)

    fun doDeposit(data: String?)

    fun doCity(province: String, city: String, area: String, provinceId: String, cityId: String, areaId: String)

    /**
     * recharge_id is a non-null String, the same name and type that payresult takes.
     */
    fun doSuccess(recharge_id: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun city(activity: Activity)

    abstract fun upload(file: MultipartBody.Part, type: String)

    abstract fun uploadmsg(context: Context, req: WorkerInfoEntity.Req, type: Int)

    abstract fun getUserInfo()

    abstract fun deposit()

    /**
     * Needs an Activity; pay_way and password are both non-null.
     */
    abstract fun userWasherAdd(context: Activity, pay_way: String, password: String)

    abstract fun doAddress(list: List<ProvinceCityDistEntity>)

    abstract fun payresult(recharge_id: String)

    abstract fun sendCode(context: Context, account: String?)


  }
}

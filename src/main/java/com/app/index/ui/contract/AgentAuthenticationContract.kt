/*
 * Pairs a view and presenter for agent verification. The presenter takes multipart file parts, a
 * request object, region lists and plain strings, and every call returns Unit. Outcomes can
 * therefore only come back through side effects such as the doUpload, doUserInfo and doCity
 * callbacks.
 */
package com.app.index.ui.contract

import android.app.Activity
import android.content.Context
import com.app.index.entity.AgentInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView
import com.caltezo.http.bean.ProvinceCityDistEntity
import okhttp3.MultipartBody

interface AgentAuthenticationContract {

  interface MvpView : BaseView {

    fun doUpload(type: String?, url: String)

    fun doUploadmsg(data: AgentInfoEntity)

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

    fun doUserInfo(data: AgentInfoEntity)

    /**
     * Takes province, city and area names first, then their three ids, all as non-null strings in
     * that order.
     */
    fun doCity(province: String, city: String, area: String, provinceId: String, cityId: String, areaId: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun city(activity: Activity)

    abstract fun upload(file: MultipartBody.Part, type: String)

    abstract fun uploadmsg(context: Context, req: AgentInfoEntity.Req)

    abstract fun getUserInfo()

    /**
     * The region list is non-null, so an empty list is the only way to pass no regions.
     */
    abstract fun doAddress(list: List<ProvinceCityDistEntity>)

    abstract fun quitApply(content: String)

    abstract fun sendCode(context: Context, account: String?)



  }
}

/*
 * Pairs a view and presenter for the add-vehicle screen; the presenter is bound to this MvpView
 * through BasePresenter, and its methods return Unit, so results can only come back through side
 * effects such as the view callbacks.
 */
package com.app.index.ui.contract

import android.content.Context
import com.app.index.entity.VehicleInfoEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AddVehicleInfoContract {

  interface MvpView : BaseView {

    fun doSuccess(list: List<VehicleInfoEntity>?)

    fun doAddVehicleInfo()

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)

  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getType()

    abstract fun getColor()

    abstract fun getBrand()

    /**
     * Every value after context is a nullable String, so any of them may arrive as null.
     */
    abstract fun addCarInfo(context: Context, type_id: String?, color_id: String?, brand_id: String?, other_color: String?, other_brand: String?, license_plate_number: String?)

  }
}

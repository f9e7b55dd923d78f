/*
 * Checks a vehicle form and submits it to the add-car service, and loads the color, brand and type
 * choice lists. addCarInfo tests color, brand and plate in that order and stops at the first gap
 * with a toast. Only when every check passes does it show loading, build the request and start the
 * call. Both outcomes hide loading. The three list loaders pass the response data to doSuccess and
 * show no loading state.
 */
package com.app.index.ui.presenter

import android.content.Context
import com.app.index.IndexApp
import com.app.index.entity.VehicleInfoEntity
import com.app.index.ui.contract.AddVehicleInfoContract
import com.caltezo.utils.Toa

class AddVehicleInfoPresenter : AddVehicleInfoContract.Presenter() {

    override fun addCarInfo(context: Context, type_id: String?, color_id: String?, brand_id: String?, other_color: String?, other_brand: String?, license_plate_number: String?) {
        // Color is checked before any other field, so a form missing several values reports only
        // the color toast.
        if (color_id.isNullOrEmpty()) {
            Toa.showToast(context,"请选择车辆颜色")
            return
        }
        // "0" means a custom value typed into the matching "other" field
        if (color_id == "0" && other_color.isNullOrEmpty()){
            Toa.showToast(context,"请选择车辆颜色")
            return
        }
        if (brand_id.isNullOrEmpty()) {
            Toa.showToast(context,"请选择车辆品牌")
            return
        }
        // Brand follows the same rule as color: brand_id "0" with an empty other_brand stops here
        // with the brand toast.
        if (brand_id == "0" && other_brand.isNullOrEmpty()){
            Toa.showToast(context,"请选择车辆品牌")
            return
        }
        if (license_plate_number.isNullOrEmpty()) {
            Toa.showToast(context,"请输入车牌号")
            return
        }
        // Loading starts only after validation, so an early return never leaves a spinner showing.
        mvpView?.showLoading()
        val req = VehicleInfoEntity.Req()
        // type_id is never checked and may be sent as null.
        req.type_id = type_id
        req.color_id = color_id
        req.brand_id = brand_id
        req.other_color = other_color
        req.other_brand = other_brand
        req.license_plate_number = license_plate_number
        startTask(IndexApp.instance.service.user_cars_add(req), { entity ->
            mvpView?.hideLoading()
            // On success the server message, if present, is shown before the view is told the car
            // was added.
            entity.msg?.let { mvpView?.doMsg(it) }
            mvpView?.doAddVehicleInfo()
        }, { e ->
            mvpView?.hideLoading()
            mvpView?.doFail(e)
        })
    }

    override fun getColor() {
        // The color, brand and type loaders all report through doSuccess with the same element
        // type.
        startTask(IndexApp.instance.service.getcolor(), { entity ->
            mvpView?.doSuccess(entity.data as List<VehicleInfoEntity>)
        }, { e ->
            mvpView?.doFail(e)
        })
    }

    override fun getBrand() {
        startTask(IndexApp.instance.service.getbrand(), { entity ->
            mvpView?.doSuccess(entity.data as MutableList<VehicleInfoEntity>)
        }, { e ->
            mvpView?.doFail(e)
        })
    }

    override fun getType() {
        startTask(IndexApp.instance.service.gettype(), { entity ->
            mvpView?.doSuccess(entity.data as MutableList<VehicleInfoEntity>)
        }, { e ->
            mvpView?.doFail(e)
        })
    }

}

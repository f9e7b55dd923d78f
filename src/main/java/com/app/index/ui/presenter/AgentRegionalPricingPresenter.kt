/*
 * Sends regional service prices and loads the vehicle and service type lists for the pricing view.
 * addCheckLog keeps only entries whose itemType_2 is 0, copies their service ids and prices into
 * one request, and reports the outcome to the view. getType and getService run in sequence: the
 * vehicle types from the first request are held until the service types arrive, then both go to
 * the view together.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.AgentRegionalEntity
import com.app.index.entity.ServiceTypeEntity
import com.app.index.entity.VehicleInfoEntity
import com.app.index.ui.contract.AgentRegionalPricingContract
import com.caltezo.utils.Toa

class AgentRegionalPricingPresenter : AgentRegionalPricingContract.Presenter() {
    override fun addCheckLog(list: MutableList<AgentRegionalEntity>?, address: String, province_id: String, city_id: String, area_id: String) {
        //没有任何一项的 itemType_2 为 0 时视为空数据
        val check = list?.none {
            it.itemType_2 == 0
        }!!
        if (check) {
            Toa.showToast("数据不能为空")
            return
        }
        val serverData = AgentRegionalEntity.Req()
        val serverDatas = ArrayList<AgentRegionalEntity.Req.req>()
        serverData.address = address
        serverData.city_id = city_id
        serverData.area_id = area_id
        serverData.province_id = province_id
        // Only entries with itemType_2 == 0 are sent; for itemType_2 values 1, 0, 0, two req
        // objects are built.
        for (i in list.indices) {
            if (list[i].itemType_2 == 0) {
                val serverDataInner = AgentRegionalEntity.Req.req()
                serverDataInner.type_id = list[i].type_id.toString()
                // A null services list on a kept entry makes the !! throw.
                for (j in list[i].services?.indices!!) {
                    val serverList = ServiceTypeEntity()
                    serverList.service_id = list[i].services?.get(j)?.service_id
                    serverList.price = list[i].services?.get(j)?.price
                    serverDataInner.services!!.add(serverList)
                }
                serverDatas.add(serverDataInner)
            }
        }
        serverData.service_price = serverDatas
        // Loading is shown once and hidden in both the success and the failure callback.
        mvpView?.showLoading()
        startTask(IndexApp.instance.service.addchecklog(serverData), {
            mvpView?.doCheckLog()
            mvpView?.hideLoading()

        }, {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    override fun getType() {
        //获取车的种类
        startTask(
            IndexApp.instance.service.gettype(), {
            it.data?.run {
                //获取服务的种类
                getService(this)
            }

        }, {
            mvpView?.doFail(it)

        })
    }

    fun getService(list: List<VehicleInfoEntity>) {
        startTask(
            IndexApp.instance.service.getservice(), {
            it.data?.run {
                // Both lists go to the view as fresh mutable copies.
                mvpView?.doCarsTypeList(list.toMutableList(), this.toMutableList())
            }

        }, {
            mvpView?.doFail(it)

        })
    }
}

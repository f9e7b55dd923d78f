/*
 * Pairs a view and presenter for agent regional pricing: one call loads the type data, and another
 * submits a list of AgentRegionalEntity with an address and region ids.
 */
package com.app.index.ui.contract

import com.app.index.entity.AgentRegionalEntity
import com.app.index.entity.VehicleInfoEntity
import com.app.index.entity.WashServiceTypeEntity
import com.caltezo.base.BasePresenter
import com.caltezo.base.BaseView

interface AgentRegionalPricingContract {

  interface MvpView : BaseView {

    /**
     * Delivers two non-null lists in one call, VehicleInfoEntity items first, then
     * WashServiceTypeEntity items.
     */
    fun doCarsTypeList(list: MutableList<VehicleInfoEntity>, list1: MutableList<WashServiceTypeEntity>)
    fun doCheckLog()

    fun doFail(throwable: Throwable)

    fun doMsg(msg: String)


  }

  abstract class Presenter : BasePresenter<MvpView>() {

    abstract fun getType()

    /**
     * The pricing list may be null, while the address and all three region ids are non-null.
     */
    abstract fun addCheckLog(list: MutableList<AgentRegionalEntity>?, address: String, province_id: String, city_id: String, area_id: String)
  }
}

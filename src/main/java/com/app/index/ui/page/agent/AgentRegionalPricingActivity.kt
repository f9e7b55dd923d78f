/*
 * Shows the agent's assigned region, lets the agent build a list of vehicle types with per-service
 * prices, and submits that list for audit. The presenter's getType result arrives in
 * doCarsTypeList. That method turns each vehicle type into an unpicked candidate in
 * mTypeBottomEntityList and appends one trailing add row (item type 1) to entityList. Picking a
 * type in VehicleTypeFragment moves it from the candidates into entityList as a type-0 row, and
 * the add row is moved back to the end while candidates remain. Submit passes entityList and the
 * injected region values to addCheckLog, and doCheckLog confirms and closes the page.
 */
package com.app.index.ui.page.agent

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.AgentRegionalEntity
import com.app.index.entity.AgentVehicleInfoEntity
import com.app.index.entity.ServiceTypeEntity
import com.app.index.entity.VehicleInfoEntity
import com.app.index.entity.WashServiceTypeEntity
import com.app.index.ui.adapter.AgentRegionalAdapter
import com.app.index.ui.contract.AgentRegionalPricingContract
import com.app.index.ui.fragment.VehicleTypeFragment
import com.app.index.ui.presenter.AgentRegionalPricingPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.MyAlertDialog

class AgentRegionalPricingActivity : MvpActivity<AgentRegionalPricingContract.Presenter, AgentRegionalPricingContract.MvpView>(),
    AgentRegionalPricingContract.MvpView {

    /**
     * Region text comes from the "content" extra through the injector before initView shows it,
     * and stays empty if that extra is absent.
     */
    @JvmField
    @Autowired(name = "content")
    var address: String = ""

    /**
     * The province, city and area ids come from the "id", "id1" and "id2" extras and are only
     * passed through to addCheckLog on submit.
     */
    @JvmField
    @Autowired(name = "id")
    var province_id:String =""
    @JvmField
    @Autowired(name = "id1")
    var city_id:String = ""
    @JvmField
    @Autowired(name = "id2")
    var area_id:String = ""

    /**
     * Rows shown by mAdapter are type-0 rows for chosen vehicle types plus at most one type-1 add
     * row, which the code below keeps last.
     */
    var entityList:MutableList<AgentRegionalEntity> = mutableListOf()
    var mAdapter:AgentRegionalAdapter = AgentRegionalAdapter(null)
    /**
     * Holds the vehicle types not yet chosen, each with its own service list; entries are removed
     * as they are picked.
     */
    var mTypeBottomEntityList:MutableList<AgentVehicleInfoEntity> = mutableListOf()

    override fun showLoading() {
        this.showRunningDialog()
    }

    override fun hideLoading() {
        this.dismissRunningDialog()
    }

    override fun getMvpView(): AgentRegionalPricingContract.MvpView = this

    override fun doFail(throwable: Throwable) = this.defOnError(throwable)

    override fun doMsg(msg: String) {
        Toa.showToast(msg);
    }

    override fun createPresenter(): AgentRegionalPricingContract.Presenter = AgentRegionalPricingPresenter()

    override fun layoutResID(): Int = R.layout.index_actity_agent_regional_pricing

    override fun setTitleTxt(): String = "区域定价"

    override fun setRightTxt(): String? = "审核记录"

    /**
     * Sets the region label and binds the list before asking the presenter for the types, whose
     * answer comes back through doCarsTypeList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_address).text = "您所代理的区域为："+address
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mvpPresenter?.getType()
    }

    override fun setRightClick() {
        super.setRightClick()
        ARouter.getInstance().build("/index/AgentAuditRecordActivity").navigation()
    }

    @SuppressLint("SetTextI18n")
    override fun OnClickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter!!.data[position] as AgentRegionalEntity
            if (view!!.id == R.id.tv_type_add) {
                val fragment = VehicleTypeFragment()
                // The picker only receives the remaining candidates, so a type already chosen is
                // not offered again.
                fragment.arguments = VehicleTypeFragment.getBundle(mTypeBottomEntityList as ArrayList<AgentVehicleInfoEntity>)
                fragment.setOnSuccessClikListener (object : VehicleTypeFragment.OnSuccessCliiListener{

                    @SuppressLint("NotifyDataSetChanged")
                    override fun OnSuccess(id: Int, name: String) {
                        // Drops the add row first so that the new type row lands before it; only
                        // the first type-1 row is removed.
                        for (i in 0 until entityList.size){
                            if (entityList[i].itemType_2 ==1){
                                //移除底部添加item布局
                                entityList.removeAt(entityList.indexOf(entityList.find { it.itemType_2 == 1 }))
                                break
                            }
                        }
                        // Finds the picked id among the candidates, copies its service list into a
                        // new type-0 row and removes it. For example, with candidates [3, 5],
                        // picking 5 leaves [3]. If no id matches, no row is added.
                        for (i in 0 until mTypeBottomEntityList.size){
                            if (mTypeBottomEntityList[i].id!=null&&mTypeBottomEntityList[i].id==id){
                                val mData = AgentRegionalEntity()
                                mData.setItemType(0)
                                mData.type_id = id
                                mData.type_name = name;
                                mData.services = mTypeBottomEntityList[i].list_service
                                entityList.add(mData)
                                mTypeBottomEntityList.removeAt(i)
                                break
                            }

                        }
                        // Re-appends the add row at the end only while candidates remain, so after
                        // the last pick the list holds type rows only.
                        if (mTypeBottomEntityList.isNotEmpty()){
                            var isUploadable: Boolean = true
                            for (i in 0 until entityList.size){
                                if (entityList[i].itemType_2 ==1){
                                    isUploadable = false
                                    break
                                }
                            }
                            if (isUploadable){
                                val mData = AgentRegionalEntity()
                                mData.setItemType(1)
                                entityList.add(mData)
                            }
                        }
                        mAdapter.setNewData(entityList)
                    }

                })
                fragment.show(supportFragmentManager,"")
            }
        }

        // Sends the whole list, including the add row if one is present, together with the region
        // values.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            mvpPresenter?.addCheckLog(entityList, address, province_id, city_id, area_id)
        }
    }

    /**
     * Builds one candidate per vehicle type, each holding one ServiceTypeEntity per wash service
     * priced "0". For example, 2 types and 3 services give 2 candidates with 3 services each.
     * entityList is not cleared, so earlier type rows remain.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun doCarsTypeList(list: MutableList<VehicleInfoEntity>, list1: MutableList<WashServiceTypeEntity>) {
        mTypeBottomEntityList.clear()//先为空
        if (list.size>0){
            for (i in 0 until list.size){
                val data = AgentVehicleInfoEntity()
                data.id = list[i].id
                data.name = list[i].name
                if (list1.size>0){
                    for (i in 0 until list1.size){
                        val service =  ServiceTypeEntity()
                        service.name = list1[i].name
                        service.price = "0"
                        service.service_id = list1[i].id
                        data.list_service?.add(service)
                    }
                }
                mTypeBottomEntityList.add(data)
            }
        }

        // Adds the add row only when there is something to pick and no add row exists yet, so
        // repeated calls don't stack add rows.
        if (mTypeBottomEntityList.isNotEmpty()) {
            var isAddble: Boolean = true
            //不用重复添加添加选项
            for (i in 0 until entityList.size) {
                if (entityList[i].itemType_2 == 1) {
                    isAddble = false
                    break
                }
            }
            if (isAddble) {
                val data = AgentRegionalEntity()
                data.setItemType(1)//底部添加
                entityList.add(data)
            }
        }
        mAdapter.setNewData(entityList)
    }

    /**
     * The positive button of the confirmation dialog closes the activity.
     */
    override fun doCheckLog() {
        MyAlertDialog(this).builder()
            .setMsg("您的区域定价信息已提交，请耐心\n等待平台审核，审核情况可在审核\n记录里查看！")
            .setPositiveButton(
                "确定"
            ) {
                finish()
            }
            .show()
    }

}

/*
 * Screen for adding a vehicle's details. initView sets up a horizontal list and asks the presenter
 * for vehicle types, which come back through doSuccess. The user picks a type from that list and
 * picks a brand and a color from dialog fragments, and each choice is kept as a string id. Submit
 * sends those ids and three text fields to the presenter, and doAddVehicleInfo handles the
 * success. Loading, failures and messages go to the base class's dialog, its error handler and a
 * toast.
 */
package com.app.index.ui.page

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.app.index.entity.VehicleInfoEntity
import com.app.index.ui.adapter.VehicleTypeAdapter
import com.app.index.ui.contract.AddVehicleInfoContract
import com.app.index.ui.fragment.VehicleBrandFragment
import com.app.index.ui.fragment.VehicleColorFragment
import com.app.index.ui.presenter.AddVehicleInfoPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils

class AddVehicleInfoActivity : MvpActivity<AddVehicleInfoContract.Presenter, AddVehicleInfoContract.MvpView>(), AddVehicleInfoContract.MvpView {
    /**
     * Id of the selected vehicle type as a string. It stays empty until doSuccess preselects the
     * first type or the user taps an item.
     */
    private var typeId = ""
    var colorId = ""
    var brandId = ""
    /**
     * Created with null data; doSuccess fills it once the presenter returns the types.
     */
    private val mAdapter = VehicleTypeAdapter(null)


    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AddVehicleInfoContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): AddVehicleInfoContract.Presenter {
        return AddVehicleInfoPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_add_vehicle_infomercial
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // Only starts the request; the list is filled later in doSuccess.
        getMvpPresenter()?.getType()
    }

    override fun OnClickListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            typeId = (adapter.data[position] as VehicleInfoEntity).id.toString()
            mAdapter.setPosition(position)
            mAdapter.notifyDataSetChanged()

        }
        findViewById<TextView>(R.id.tv_brand).setOnClickListener {
            val mSelectSexFragment = VehicleBrandFragment()
            mSelectSexFragment.show(supportFragmentManager, "")
            mSelectSexFragment.setOnSuccessClikListener(object :
                VehicleBrandFragment.OnSuccessCliiListener{
                override fun OnSuccess(position: Int, name: String) {
                    // Whether the free-text brand field is shown or hidden depends on whether the
                    // picked option is at position 0.
                    setGone(findViewById<EditText>(R.id.et_brand), position == 0)
                    findViewById<TextView>(R.id.tv_brand).text = name
                    // The stored brand id is the option's list position, not an entity id, so
                    // picking the third option gives "2".
                    brandId = position.toString()
                }
            })
        }
        findViewById<TextView>(R.id.tv_color).setOnClickListener {
            val mSelectSexFragment = VehicleColorFragment()
            mSelectSexFragment.show(supportFragmentManager, "")
            mSelectSexFragment.setOnSuccessClikListener(object :
                VehicleColorFragment.OnSuccessCliiListener {
                override fun OnSuccess(position: Int, name: String) {
                    setGone(findViewById<EditText>(R.id.et_color), position == 0)
                    findViewById<TextView>(R.id.tv_color).text = name
                    colorId = position.toString()
                }
            })
        }
        // The values are sent as they are, so any id the user never chose is still the empty
        // string.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            getMvpPresenter()?.addCarInfo(
                this,
                typeId,
                colorId, brandId,
                findViewById<EditText>(R.id.et_color).text.toString(),
                findViewById<EditText>(R.id.et_brand).text.toString(),
                findViewById<EditText>(R.id.tv_number).text.toString()
            )

        }
    }

    override fun doSuccess(list: List<VehicleInfoEntity>?) {
        if (!list.isNullOrEmpty()) {
        }
        // When the list is null or empty, getOrNull gives null, and toString turns typeId into the
        // text "null". Otherwise the first type's id is preselected.
        typeId = list?.getOrNull(0)?.id.toString()
        mAdapter.setNewData(list)
    }

    override fun doAddVehicleInfo() {
        // Posts an EventBusEvent built with code 38 for subscribers, then closes this screen.
        EventBusUtils.sendEvent(EventBusEvent<Any>(38))
        finish()
    }

    override fun setTitleTxt(): String {
        return "添加车辆信息"
    }
}

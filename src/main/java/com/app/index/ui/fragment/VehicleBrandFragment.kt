/*
 * Bottom dialog that loads vehicle brands through AddVehicleInfoPresenter and lets the user pick
 * one. onCreateDialog sets up the window and calls initView, which attaches the adapter and asks
 * the presenter for brands. doSuccess fills the list, appends an "其他" entry with id 0 and installs
 * the item click handler. A tap reports the entry's id and brand to the listener set with
 * setOnSuccessClikListener, then dismisses the dialog.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.app.index.entity.VehicleInfoEntity
import com.app.index.ui.adapter.VehicleBrandAdapter
import com.app.index.ui.contract.AddVehicleInfoContract
import com.app.index.ui.presenter.AddVehicleInfoPresenter
import com.caltezo.base.MvpDialogFragment
import com.caltezo.utils.Toa

/**
 * 车辆品牌
 *
 */
class VehicleBrandFragment : MvpDialogFragment<AddVehicleInfoContract.Presenter, AddVehicleInfoContract.MvpView>(), AddVehicleInfoContract.MvpView {

    interface OnSuccessCliiListener {
        fun OnSuccess(id: Int, brand: String)
    }

    private var onSuccessClickListener: OnSuccessCliiListener? = null

    /**
     * Created with no data; doSuccess replaces its contents with the loaded list.
     */
    private var mAdapter = VehicleBrandAdapter(null)

    /**
     * The presenter's loading, failure and message callbacks are routed to the base fragment's
     * running dialog, defOnError and a toast.
     */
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_vehicle_brand)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val win = dialog.window

        //设置弹窗在底部
        val lp = win!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        // Runs after setContentView so that the RecyclerView lookups in initView find their views.
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        dialog.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        dialog.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // If the presenter is null, no request is made and the list stays empty.
        mvpPresenter?.getBrand()
    }

    override fun doSuccess(list: List<VehicleInfoEntity>?) {
        val listData: MutableList<VehicleInfoEntity> = ArrayList()
        val data = VehicleInfoEntity()
        data.id = 0
        data.brand = "其他"
        list?.let {
            listData.addAll(it)
        }
        // The fixed entry always goes last: a loaded list of A and B becomes A, B, "其他", and a
        // null list yields only "其他".
        listData.add(data)
        mAdapter.setNewData(listData)

        // Each doSuccess call replaces the previous handler. Entries with a null id or brand skip
        // the callback, but every tap still dismisses the dialog; dialog here is the fragment's
        // nullable dialog property.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as VehicleInfoEntity?
            data?.let {
                val id = it.id
                id?.let {
                    val ids = it.toInt()
                    val brand = data.brand
                    brand?.let {
                        onSuccessClickListener?.OnSuccess(id = ids, brand = brand)
                    }
                }
            }
            dialog?.dismiss()

        }
    }

    override fun doAddVehicleInfo() {

    }

    fun setOnSuccessClikListener(onSuccessClickListener: OnSuccessCliiListener) {
        this.onSuccessClickListener = onSuccessClickListener
    }

}

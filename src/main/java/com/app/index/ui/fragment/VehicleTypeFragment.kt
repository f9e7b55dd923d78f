/*
 * Bottom dialog that lists vehicle types handed in through its arguments and reports the one
 * tapped. getBundle packs the list under the key "id", and initView reads it back and shows it in
 * the adapter. initView also installs a click handler that passes the entry's id and name to the
 * listener from setOnSuccessClikListener before dismissing. Nothing is loaded here, so the list
 * holds only what the caller supplied.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.app.index.entity.AgentVehicleInfoEntity
import com.app.index.ui.adapter.AgentVehicleTypeAdapter

/**
 * 选择车辆类型
 *
 */
class VehicleTypeFragment : DialogFragment() {

    interface OnSuccessCliiListener {
        fun OnSuccess(id: Int, name: String)
    }

    companion object {
        /**
         * Stores the list as parcelables under "id", the key initView reads; the fragment's
         * arguments must be set to this bundle before the dialog is created.
         */
        fun getBundle(id: ArrayList<AgentVehicleInfoEntity>): Bundle {
            val bun = Bundle()
            bun.putParcelableArrayList("id",id)
            return bun
        }
    }

    private var onSuccessClickListener: OnSuccessCliiListener? = null

    private var mAdapter = AgentVehicleTypeAdapter(null)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_vehicle_type)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val win = dialog.window

        //设置弹窗在底部
        val lp = win!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        // Null when no arguments or no "id" entry were supplied; the value is passed to setNewData
        // unchanged.
        val list = arguments?.getParcelableArrayList<AgentVehicleInfoEntity>("id")
        dialog.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        dialog.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setNewData(list)
        // Taps on entries whose id or name is null produce no callback but still dismiss the
        // dialog.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AgentVehicleInfoEntity?
            data?.let {
                val id = it.id
                id?.let {
                    val ids = it.toInt()
                    val name = data.name
                    name?.let {
                        onSuccessClickListener?.OnSuccess(id = ids, name = name)
                    }
                }
            }
            dialog?.dismiss()

        }
    }
    fun setOnSuccessClikListener(onSuccessClickListener: OnSuccessCliiListener) {
        this.onSuccessClickListener = onSuccessClickListener
    }
}

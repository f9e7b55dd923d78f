/*
 * Shows a centered, full-width dialog that lists the service_price entries of an
 * AgentAuditRecordEntity. getBundle stores the entity under "id". When the dialog is built,
 * initView reads the entity back from the arguments, attaches a vertical LinearLayoutManager and
 * the shared FormAdapter to rv_list, and gives the adapter the list. The close button only
 * dismisses.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.app.index.entity.AgentAuditRecordEntity
import com.app.index.ui.adapter.FormAdapter

class FormFragment : DialogFragment() {
    /**
     * listener
     */
    private var onSuccessClickListener: OnSuccessCliiListener? = null
    /**
     * Created with no data and filled by initView once the arguments are read.
     */
    private val mAdapter = FormAdapter(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.redpackerDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_form)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val window = dialog.window
        val wl = dialog.window!!.attributes
        wl.gravity = Gravity.CENTER
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wl
        initView(dialog)
        return dialog
    }


    private fun initView(dialog: Dialog) {
        // The nullable cast yields null when there are no arguments or no "id" entry, but it
        // throws if "id" holds another type.
        val entity = arguments?.getSerializable("id") as AgentAuditRecordEntity?
        dialog.findViewById<TextView>(R.id.tv_close).setOnClickListener({ view ->
            dialog.dismiss()
        })
        // The layout manager is set before the adapter, so the RecyclerView can lay out rows as
        // soon as data arrives.
        dialog.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        dialog.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // A null entity passes null, so the list gets no rows from this call.
        mAdapter.setNewData(entity?.service_price)
    }

    /**
     * 确认点击事件
     *
     * @param onSuccessClickListener
     */

    fun setOnSuccessClikListener(onSuccessClickListener: OnSuccessCliiListener) {
        this.onSuccessClickListener = onSuccessClickListener

    }


    companion object {

        /**
         * Uses the same "id" key that initView reads.
         */
        fun getBundle(entity: AgentAuditRecordEntity): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("id", entity)
            return bundle
        }
    }

    interface OnSuccessCliiListener {
        fun OnSuccess(id: Int, name: String)
    }

}

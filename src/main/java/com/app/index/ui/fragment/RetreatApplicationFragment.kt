/*
 * Shows a bottom-anchored dialog where the user types text into edit_liyou and submits it.
 * onCreateDialog builds and positions the window, then initView wires the two buttons: submit
 * hands the typed text to the listener registered through setOnSuccessClickListener and dismisses,
 * while close only dismisses.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.index.R

class RetreatApplicationFragment : DialogFragment() {

    companion object {
        /**
         * Builds an arguments bundle holding the given id under the key "id".
         */
        fun getBundle(id: String): Bundle {
            val bun = Bundle()
            bun.putString("id", id)
            return bun
        }
    }

    interface OnSuccessClickListener {
        fun OnSuccess(content: String)
    }

    /**
     * Stays null until setOnSuccessClickListener is called; while null, submit still dismisses but
     * the typed text is dropped.
     */
    private var onSuccessClickListener: OnSuccessClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_aoolication_money)
        dialog.setCanceledOnTouchOutside(true)
        // Keeps the keyboard hidden when the dialog opens and pans the window instead of resizing
        // it once the keyboard appears, so the text field stays visible.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val win = dialog.window

        //设置弹窗在底部
        val lp = win!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning the attributes is what applies the changed gravity, width and height to the
        // window.
        win.attributes = lp

        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {

        dialog.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            onSuccessClickListener?.OnSuccess(content = dialog.findViewById<EditText>(R.id.edit_liyou).text.toString())
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setOnSuccessClickListener(onSuccessClickListener: OnSuccessClickListener) {
        this.onSuccessClickListener = onSuccessClickListener
    }
}

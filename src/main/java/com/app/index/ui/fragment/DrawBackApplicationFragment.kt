/*
 * Shows a full-width dialog at the bottom of the screen that collects a typed reason and passes it
 * to a registered listener. onCreateDialog builds and sizes the window, then initView wires the
 * two buttons. Submit reads the edit_liyou text, hands it to the listener if one is set, and
 * dismisses in both cases. The listener must therefore be set before submit is tapped, or the text
 * is dropped.
 */
package com.app.index.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.index.R

class DrawBackApplicationFragment : DialogFragment() {
    /**
     * listener
     */
    private var onSuccessClickListener: OnSuccessClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val dialog = Dialog(context!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.index_dialog_aoolication_money)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val window = dialog.window
        // The attributes are changed on a local reference and then assigned back to the window, so
        // the bottom gravity and full width take effect.
        val wl = dialog.window!!.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wl
        initView(dialog)
        return dialog
    }


    private fun initView(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.tv_submit).setOnClickListener({ view ->
            if (onSuccessClickListener != null) {
                // The text is read at click time, so it holds whatever the user typed, including
                // an empty string.
                onSuccessClickListener!!.OnSuccess(dialog.findViewById<EditText>(R.id.edit_liyou).text.toString())
            }
            dialog.dismiss()
        })

        // Close only dismisses and never calls the listener.
        dialog.findViewById<TextView>(R.id.tv_close).setOnClickListener({ view -> dialog.dismiss() })
    }

    /**
     * 确认点击事件
     *
     * @param onSuccessClickListener
     */

    fun setOnSuccessClickListener(onSuccessClickListener: OnSuccessClickListener) {
        // Replaces any earlier listener, because only one is kept.
        this.onSuccessClickListener = onSuccessClickListener

    }


    companion object {

        /**
         * Puts the string under the "id" key for use as the fragment's arguments.
         */
        fun getBundle(id: String): Bundle {
            val bundle = Bundle()
            bundle.putString("id", id)
            return bundle
        }
    }

    interface OnSuccessClickListener {
        fun OnSuccess(content: String)
    }

}

/*
 * Shows short toasts, and uses the application instance when no context is given.
 */
package com.caltezo.utils

import android.content.Context
import android.widget.Toast
import com.caltezo.base.BaseApp

object Toa {

    fun showToast(msg: String?) {
        showToast(BaseApp.instance, msg)
    }

    fun showToast(context: Context?, msg: String?) {
        Toast.makeText(context ?: BaseApp.instance, msg, Toast.LENGTH_SHORT).show()
    }
}

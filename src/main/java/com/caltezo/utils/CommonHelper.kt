/*
 * Sets a view's visibility, but only when the view is non-null and the new value differs from the
 * current one.
 */
package com.caltezo.utils

import android.view.View

object CommonHelper {

    fun setViewVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}

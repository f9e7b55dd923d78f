/*
 * Walks a view tree depth-first and gives every SwipeRefreshLayout in it the app's theme_color as
 * its progress color.
 */
package com.caltezo.base

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.caltezo.R

/**
 *  description :base辅助工具类
 */
class BaseHelper {

    companion object {
        /**
         * 设置SwipeRefreshLayout下拉刷新的加载中样式（颜色）
         */
        fun initSwipeRefreshLayoutColor(view: View) {
            val color = ContextCompat.getColor(view.context, R.color.theme_color)
            // A SwipeRefreshLayout is colored and its children are not visited. Other ViewGroups
            // are recursed into, and plain views are left unchanged.
            if (view is SwipeRefreshLayout) {
                view.setColorSchemeColors(color)
            } else if (view is ViewGroup) {
                val viewGroup = view as ViewGroup?

                val viewGroupCount = viewGroup!!.childCount
                if (viewGroupCount > 0) {
                    var i = 0
                    do {
                        val childView = viewGroup.getChildAt(i)
                        initSwipeRefreshLayoutColor(childView)
                        i++
                    } while (i < viewGroupCount)
                }
            }
        }
    }

}

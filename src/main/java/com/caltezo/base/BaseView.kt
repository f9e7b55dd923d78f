package com.caltezo.base

/**
 * 面向ui的最基本的View接口
 */
interface BaseView {

    /** 显示加载 */
    fun showLoading()

    /** 隐藏加载 */
    fun hideLoading()
}

/*
 * Exposes one lazily created MineApp and builds a MineApiService proxy from the shared Retrofit
 * instance on each getService call.
 */
package com.app.mine

import com.app.mine.http.MineApiService
import com.caltezo.base.BaseApp
import com.caltezo.http.RetrofitManager

class MineApp : BaseApp(){

    companion object{
        @JvmStatic
        val instance by lazy {Holder.INSTANCE }
    }
    private object Holder{
        val INSTANCE = MineApp()
    }

    fun getService():MineApiService{
        return RetrofitManager.instance.getRetrofit()!!.create(MineApiService::class.java)
    }

}

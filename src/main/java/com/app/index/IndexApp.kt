/*
 * Provides a lazily built single IndexApp and builds the module's IndexApiService from
 * RetrofitManager's shared Retrofit on each request.
 */
package com.app.index

import com.app.index.http.IndexApiService
import com.caltezo.base.BaseApp
import com.caltezo.http.RetrofitManager

class IndexApp : BaseApp(){

    companion object{
        @JvmStatic
        val instance by lazy {Holder.INSTANCE }
        @JvmName("instance") fun getInstance() = instance
    }
    private object Holder{
        val INSTANCE = IndexApp()
    }

    @get:JvmName("service") val service: IndexApiService get() = getService()

    /**
     * Throws if RetrofitManager has no Retrofit yet, and each call runs create again rather than
     * reusing an earlier proxy.
     */
    fun getService():IndexApiService{
        return RetrofitManager.instance.getRetrofit()!!.create(IndexApiService::class.java)
    }

}

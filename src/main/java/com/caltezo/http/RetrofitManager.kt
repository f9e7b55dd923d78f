/*
 * Holds one process-wide Retrofit built by init, which must run before getRetrofit returns
 * anything but null. Requests pass RequestInterceptor, then ResponseInterceptor, then the logger,
 * so the log shows the added headers. Responses return in reverse order, so the logger prints them
 * before a bad status turns into an AppException.
 */
package com.caltezo.http

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import com.caltezo.utils.SPUtils
import com.facebook.stetho.okhttp3.StethoInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {
    companion object {
        @get:SuppressLint("StaticFieldLeak")
        val instance: RetrofitManager by lazy {
            Holder.INSTANCE
        }
        /**
         * Renamed for Java callers because the getter of the instance property already has the JVM
         * name getInstance.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private object Holder {
        val INSTANCE = RetrofitManager()
    }

    /**
     * Replaced wholesale on each init; callers that kept the old Retrofit keep its base URL and
     * client.
     */
    private var mRetrofit: Retrofit? = null

    fun getRetrofit(): Retrofit? {
        return mRetrofit
    }

    fun init(context: Context) {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor { message -> Log.i("RetrofitLog", "retrofitBack = $message") }
        // Full bodies are logged only in debuggable builds.
        loggingInterceptor.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(RequestInterceptor(context))
        builder.addInterceptor(ResponseInterceptor())
        builder.addInterceptor(loggingInterceptor).addNetworkInterceptor(StethoInterceptor())
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        val httpClient = builder.build()

        //判断当前使用的是测试服还是正试服
       val isdebug = SPUtils.getParam("isdebug",false) as Boolean
       val base = if (isdebug) HttpConstant.apiBaseUrl_test else HttpConstant.apiBaseUrl

        mRetrofit = Retrofit.Builder().baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
    }
}

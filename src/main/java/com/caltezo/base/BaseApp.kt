/*
 * Application base class that sets up process-wide services. onCreate stores itself in the
 * companion's instance and then starts MultiDex, the Retrofit manager, the screen density setting
 * and ARouter. Crash handling is wired earlier, in attachBaseContext. The crash-report SDK and
 * sharing start only when initSdkBase is called separately. getAppResources reads through
 * instance, so it needs onCreate to have run first.
 */
package com.caltezo.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.caltezo.http.RetrofitManager
import com.caltezo.utils.CrashHandler
import com.caltezo.utils.Deity
import com.caltezo.utils.ShareManager
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic

open class BaseApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MultiDex.install(this)
        RetrofitManager.getInstance().init(this)
        Deity.setDensity(this)
        initARouter()
    }

    fun initSdkBase() {
        initSDK()
        ShareManager.getInstance().initShare(applicationContext)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Robolectric reports "robolectric" as the fingerprint, so this step is skipped under
        // tests. Otherwise a posted task keeps re-entering Looper.loop(), so a throwable from a
        // main-thread message is reported and logged and the loop starts again.
        if (Build.FINGERPRINT != "robolectric") Handler(mainLooper).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("我是奔溃Looper.loop(): " + e.message))
                    Log.d("我是奔溃", "Looper.loop(): " + e.message)
                }
            }
        }
        // Throwables that reach other threads are only reported and logged, replacing the default
        // handler that would end the process.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            CrashReport.postCatchedException(Throwable("我是奔溃Looper.loop(): " + e.message))
            Log.d("我是奔溃", "UncaughtExceptionHandler: " + e.message)
        }
    }

    /**
     * 第三方SDK初始化
     */
    private fun initSDK() {
        CrashHandler.getInstance().init(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
    }

    /**
     * ARouter 初始化
     */
    private fun initARouter() {
        ARouter.init(this)
    }

    companion object {
        val url = ""
        @JvmStatic
        lateinit var  instance: BaseApp
            private set
        fun getAppResources(): Resources {
            return instance.resources
        }
    }

}

/*
 * Sets up the application. onCreate starts toasts, activity tracking, the OkGo HTTP client and the
 * QR scanner, then starts the base, push and share SDKs. It does this at once, or on first launch
 * only after an EventBus event with code 50. attachBaseContext runs before onCreate: it stores the
 * instance that App.instance reads and installs crash reporting for the main looper and for
 * uncaught exceptions. The companion object holds app-wide mutable state such as coordinates and
 * the selected address and shop ids, with -1 as the unset id.
 */
package com.app.washcar.base

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.app.washcar.utils.ShareManager
import com.caltezo.base.BaseApp
import com.caltezo.utils.ActivityManagerUtil
import com.caltezo.utils.SPUtils
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.getactivity.ActivityManager
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.hjq.toast.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.tencent.bugly.crashreport.CrashReport
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import java.util.logging.Level
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.Subscribe

class App : BaseApp() {
    private object Holder {
        lateinit var INSTANCE: App
    }

    companion object {
        @JvmStatic
        val instance: App by lazy { Holder.INSTANCE }
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var activityManager: ActivityManagerUtil
        /*是否正在下载*/
        var isDownLoading = false

        //纬度
        var mLatitude: String = ""

        //经度
        var mLongitude: String = ""

        /*地址id*/
        var addressId: Int = -1

        /*店铺id*/
        var shopId: Int = -1

        /**
         * 根据Pid获取进程名
         */
        fun getCurProcessName(context: Context): String? {
            // Returns the name of the first running process whose pid matches, through a non-local
            // return from forEach, or null if none matches.
            val pid = android.os.Process.myPid()
            val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            mActivityManager.runningAppProcesses
                    .filter { it.pid == pid }
                    .forEach { return it.processName }
            return null
        }
    }

    override fun onCreate() {
        super.onCreate()
        SPUtils.setParam("isdebug", false);
        ToastUtils.init(this@App)
        ActivityManager.getInstance().init(this@App)
        activityManager = ActivityManagerUtil.getActivityManager()
        initOkHttp()
        ZXingLibrary.initDisplayOpinion(this);
        // The flag defaults to false, so on a first launch SDK startup waits for the code-50 event
        // instead of running here.
        var isNoFirst = SPUtils.getParam("isNoFirst", false) as Boolean
        if (!isNoFirst) {
            EventBusUtils.register(this@App)
        } else {
            initSkd()
        }
    }

    fun initSkd() {
        initSdkBase()
        initJpush()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before onCreate runs, so App.instance can be used from onCreate onward.
        Holder.INSTANCE = this
        //自定义handler捕获异常
        val handler = Handler(mainLooper)
        // The posted task calls Looper.loop again after each exception thrown on the main thread,
        // so the loop keeps running; each exception is reported to Bugly and logged. Robolectric
        // runs skip this.
        if (Build.FINGERPRINT != "robolectric") handler.post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("我是奔溃Looper.loop(): " + e.message))
                    Log.d("我是奔溃", "Looper.loop(): " + e.message)
                }
            }
        }

        //设置自定义未捕获异常处理器
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            CrashReport.postCatchedException(Throwable("我是奔溃Looper.loop(): " + e.message))
            // Uncaught exceptions from other threads are reported with the same message prefix and
            // logged.
            Log.d("我是奔溃", "UncaughtExceptionHandler: " + e.message)
        }
    }

    @Subscribe
    fun onEventThread(eventBusEvent: EventBusEvent<*>) {
        // Only code 50 starts the SDKs, and each code-50 event calls initSkd again; all other
        // codes are ignored.
        when (eventBusEvent.code) {
            50 -> {
                initSkd()
            }
        }
    }

    private fun initJpush() {
        //极光推送
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this@App)
        //分享
        ShareManager.getInstance().initShare(applicationContext);
    }

    private fun initOkHttp() {
        val builder = OkHttpClient.Builder()
        // The logging and Stetho interceptors are added only when the APK is debuggable.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            //log拦截器
            val loggingInterceptor = HttpLoggingInterceptor("epyx")
            loggingInterceptor.printLevel = HttpLoggingInterceptor.Level.BODY       //log打印级别,决定了log显示的详细程度
            loggingInterceptor.colorLevel = Level.INFO                              //log颜色级别,决定了log在控制台显示的颜色
            builder.addInterceptor(loggingInterceptor)                                 //添加OkGo默认debug日志
            //Stetho网络请求调试
            builder.addNetworkInterceptor(StethoInterceptor())
        }
        // Uses the client built above, so in debuggable builds every OkGo request goes through
        // those interceptors.
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)            //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)               //全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
    }
}

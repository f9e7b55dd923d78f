/*
 * Gives every subclass the same Activity setup: onCreate handles orientation on API 26, wraps the
 * subclass layout in a shared title bar, injects ARouter arguments, applies the immersion bar,
 * then calls initView and OnClickListener in that order. Subclasses control the title bar by
 * overriding the setTitleTxt, setRightTxt, setRightDrawable and setLeftDrawable hooks. Work passed
 * to startTask is collected in mCompositeDisposable, which onDestroy disposes along with the
 * optional EventBus registration. Two separate ProgressDialog fields back the running dialog and
 * the loading dialog, so each must be closed by its own method.
 */
package com.caltezo.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.R
import com.caltezo.entity.TestEntity
import com.caltezo.http.AppException
import com.caltezo.utils.ActivityManagerUtil
import com.caltezo.utils.Deity
import com.caltezo.utils.Toa
import com.caltezo.widget.ProgressDialog
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 *  description :所有的Activity继承BaseActivity都要在layoutResID方法中写上layout的id
 */
abstract class BaseBaseActivity : RxAppCompatActivity() {
    private var mLoadingDialog: ProgressDialog? = null
    /**
     * Created on the first startTask call. It stays null if no task is ever started, and onDestroy
     * then skips it.
     */
    var mCompositeDisposable: CompositeDisposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        Deity.setOrientation(this, Deity.WIDTH, 1)
        // On API 26 exactly, the platform rejects a fixed orientation for translucent or floating
        // activities. The orientation in the activity info is therefore reset before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                fixOrientation()
                // This call goes through the override below, which returns early under the same
                // condition. On this path, only fixOrientation actually changes the orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initActionBar()
        }

        ARouter.getInstance().inject(this)
        initImmersionBar()
        initView(savedInstanceState)
        OnClickListener()

        // Paired with the unregister in onDestroy, so getNeedEvenBus must return the same value at
        // both points.
        if (getNeedEvenBus()) {
            EventBus.getDefault().register(this)
        }
        ActivityManagerUtil.getActivityManager().addActivity(this)
    }

    /**
     * Reads the internal Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating by reflection. Any failure is printed and yields false,
     * because the finally block returns the flag as it stands.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return isTranslucentOrFloating
        }
    }

    /**
     * On API 26, every orientation request from a translucent or floating activity is silently
     * dropped. Each call repeats the reflective check.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into the private mActivityInfo by reflection. It
     * returns false if the field cannot be reached, and onCreate ignores the result.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    protected abstract fun layoutResID(): Int
    protected abstract fun initView(savedInstanceState: Bundle?)
    /**
     * Called once from onCreate, right after initView, so views prepared there are available.
     */
    protected abstract fun OnClickListener()

    open fun getNeedEvenBus(): Boolean {
        return false
    }

    protected fun initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.app_theme)  //状态栏颜色
                .init()
    }


    /**
     * 初始化标题栏
     */
    private fun initActionBar() {
        // Installs the wrapper layout and inflates the subclass layout into its layout_content
        // container. onContentChanged is then raised again once those views are attached.
        super.setContentView(R.layout.base_activity_abstract_title)
        View.inflate(this, layoutResID(), findViewById(R.id.layout_content))
        onContentChanged()
        // The toolbar is made visible only when a title, right text or right drawable is supplied.
        // With all three null, no title-bar listeners are set.
        if (setTitleTxt() != null || setRightTxt() != null || setRightDrawable() != null) {
            setGone(findViewById<View>(R.id.ff_toolbar) as FrameLayout, true)
            // The back icon's visibility follows whether setLeftDrawable returns non-null. By
            // default it returns base_back_home, so the icon shows.
            setGone(findViewById<View>(R.id.iv_back) as ImageView, setLeftDrawable() != null)
            (findViewById<View>(R.id.tv_title_name) as TextView).text = setTitleTxt()
            (findViewById<View>(R.id.tv_right) as TextView).text = setRightTxt()
            (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener {
                // The activity is finished before setLeftClick runs, so the hook cannot cancel the
                // back action.
                finish()
                setLeftClick()
            }

            (findViewById<View>(R.id.tv_right) as TextView).setOnClickListener {
                setRightClick()
            }

            (findViewById<View>(R.id.iv_right) as ImageView).setOnClickListener {
                setRightClick()
            }

            if (setRightDrawable() != null) {
                setGone(findViewById<View>(R.id.iv_right) as ImageView, true)
                (findViewById<View>(R.id.iv_right) as ImageView).setImageDrawable(getDrawable(setRightDrawable()!!))

            }


        }

    }

    /**
     * 标题栏右侧文字点击
     */
    open fun setRightClick() {}

    /**
     * 标题栏左边按钮点击
     */
    open fun setLeftClick() {}

    /**
     * 标题文字
     */
    open fun setTitleTxt(): String? {
        return null
    }

    /**
     * 头部右侧文字
     */
    open fun setRightTxt(): String? {
        return null
    }

    /**
     * 头部右侧drawable
     */
    open fun setRightDrawable(): Int? {
        return null
    }

    /**
     * 头部左侧drawable
     */
    open fun setLeftDrawable(): Int? {
        return R.mipmap.base_back_home
    }

    /**
     * Works only after initActionBar has installed the wrapper layout. The text changes even while
     * the toolbar is hidden.
     */
    protected fun setTitleTxt(titleTxt: String) {
        (findViewById<View>(R.id.tv_title_name) as TextView).text = titleTxt
    }

    protected fun setRightTxt(titleTxt: String) {
        (findViewById<View>(R.id.tv_right) as TextView).text = titleTxt
    }


    /**
     * Dismisses the running dialog, then branches. An AppException with code -10086 finishes every
     * activity tracked by ActivityManagerUtil and opens the /mine/LOGINACTIVITY route. Any other
     * AppException is toasted and reported to Bugly.
     */
    protected fun defOnError(t: Throwable) {
        this.dismissRunningDialog()

        if (t is AppException) {
            var code = t.code
            when (code) {

                -10086 -> {
                    ActivityManagerUtil.getActivityManager().finishAllActivity()
                    ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
                }
                else -> {
                    val msg = t.msg
                    Toa.showToast(msg)
                    // Code and msg are appended to the prefix with no separator: code 500 and msg
                    // "timeout" give the prefix followed by "500timeout".
                    val e = Throwable("网络请求错误" + t.code + t.msg)
                    CrashReport.postCatchedException(e)
                }
            }
        } else {
            // A Throwable with a null message is reported and toasted as the text "null".
            val e = Throwable("网络请求错误" + t.message)
            CrashReport.postCatchedException(e)
            Toa.showToast(t.message.toString())
        }
    }

    /**
     * Replaces the adapter data with exactly five default-constructed TestEntity items.
     */
    protected fun setTestData(mAdapter: BaseQuickAdapter<TestEntity, *>) {
        val list = ArrayList<TestEntity>()
        var i = 0
        do {
            list.add(TestEntity())
            i++
        } while (i < 5)
        mAdapter.setNewData(list)
    }


    /**
     * Creates the dialog once and calls show only when it is not already showing.
     */
    protected fun showRunningDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(this)
        }
        if (!mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.show()
        }
    }

    protected fun dismissRunningDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Runs once the content view exists and walks the whole decor view to color each
     * SwipeRefreshLayout.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (window != null) {
            val contentView = window.decorView
            BaseHelper.initSwipeRefreshLayoutColor(contentView)
        }
    }

    override fun onDestroy() {
        if (getNeedEvenBus()) {
            EventBus.getDefault().unregister(this)
        }

        // Disposing cancels every subscription from startTask. Any task started afterwards is
        // added to a disposed composite and is disposed at once.
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
            mCompositeDisposable!!.clear()
        }

        super.onDestroy()
    }

    protected fun setGone(views: View?, type: Boolean) {
        views?.visibility = if (type) View.VISIBLE else View.GONE
    }

    /**
     * Adds one custom tab per title, each inflated from base_item_tab without a parent. An empty
     * array adds nothing, because the do-while is guarded by the size check.
     */
    protected fun getTabView(titles: Array<String>, tabs: TabLayout) {
        val lengh = titles.size
        if (lengh > 0) {
            var i = 0
            do {
                val view = LayoutInflater.from(this).inflate(R.layout.base_item_tab, null)
                (view.findViewById<View>(R.id.txt_title) as TextView).text = titles[i]
                val tab = tabs.newTab()
                tab.setCustomView(view)
                tabs.addTab(tab)
                i++
            } while (i < lengh)
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers onSuccess or onError on the main thread. The
     * disposable is kept so onDestroy can cancel it.
     */
    fun <D> startTask(single: Single<D>, onSuccess: Consumer<in D>, onError: Consumer<in Throwable>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError))
    }

    /**
     * Like the Single overload, but onNext may run once per emitted item, and completion is not
     * observed.
     */
    fun <D> startTask(single: Observable<D>, onNext: Consumer<in D>, onError: Consumer<in Throwable>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError))
    }

    private var progressDialog: ProgressDialog? = null

    open fun showLoadingDialog() {
        this.showLoadingDialog("加载中...", true)
    }

    open fun showWaitLoadingDialog() {
        this.showLoadingDialog("请稍后...", true)
    }

    open fun showLoadingDialog(text: String) {
        this.showLoadingDialog(text, true)
    }

    /**
     * Does nothing once the activity is finishing. The dialog is built with the first text and
     * cancelable flag; later calls reuse it and update only the text, so cancelable keeps its
     * first value.
     */
    open fun showLoadingDialog(loadText: String, cancelable: Boolean) {
        if (this.isFinishing) {
            return
        }
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, loadText, cancelable)
        if (!(progressDialog != null && progressDialog!!.isShowing))
            progressDialog?.show()
        progressDialog?.setLoadText(loadText)
    }

    /**
     * Dismisses only a showing dialog and keeps the instance for reuse.
     */
    open fun closeLoadingDialog() {
        if (!(progressDialog != null && progressDialog!!.isShowing)) {
            return
        }
        progressDialog?.dismiss()
    }


}

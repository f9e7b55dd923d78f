/*
 * Login screen with two modes, SMS-code login and one-key login, switched by toggling the
 * visibility of paired views. Both login buttons first require the agreement checkbox and then
 * hand off to LoginPresenter, which answers through the MvpView callbacks; doSuccess opens the
 * main screen and closes this one. On first use, initView shows a consent dialog whose acceptance
 * is persisted as "isNoFirst". Sending a code starts a 60-second RxJava countdown, and its
 * Disposable in mdDisposable is disposed either when the countdown completes or in onDestroy.
 */
package com.app.mine.ui.page

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.ServiceSettings
import com.app.mine.R
import com.app.mine.ui.contract.LoginContract
import com.app.mine.ui.presenter.LoginPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.http.RetrofitManager
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.ToastUtil
import com.caltezo.utils.Utils
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.MyAlertDialog
import com.caltezo.widget.PhoneEditText

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录Activity
 */
class LoginActivity : MvpActivity<LoginContract.Presenter, LoginContract.MvpView>(),LoginContract.MvpView {
    /**
     * MVP View的实现方法
     */
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): LoginContract.MvpView {
        return this
    }

    /**
     * Presenter errors go to the base class's default handler, while plain messages from doMsg are
     * only toasted.
     */
    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter() = LoginPresenter()
    override fun setTitleTxt(): String {
        return "登录"
    }
    override fun setLeftDrawable(): Int? {
        return null
    }

    override fun layoutResID(): Int {
        return R.layout.mine_activity_login
    }
    /**
     * Mirrors the persisted "isNoFirst" flag, which is read once in initView and is false until
     * the consent dialog is accepted.
     */
    private var isNoFirst = false

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to false, so a fresh install or cleared preferences shows the consent dialog
        // again; the stored value must be a Boolean for the cast to succeed.
        isNoFirst = SPUtils.getParam("isNoFirst",false) as Boolean
        if (isNoFirst == false)
            getAgress()
        // Written on every opening of this screen, whether or not consent has been given.
        SPUtils.setParam("isfirst_newcoupon", true)
        // Both server-switch buttons start hidden, and nothing in this class makes them visible
        // again.
        setGone(findViewById(R.id.tv_ceshi),false)
        setGone(findViewById(R.id.tv_zhengshi),false)
        // Starts in SMS-code mode: the code input and the link to switch to one-key mode are
        // shown, and the one-key panel is hidden.
        checkCodeLogin()
    }
    override fun OnClickListener() {
        //手机号登陆
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            // The same checkbox gate is repeated in the one-key listener, so neither login path
            // runs without the box ticked.
            if (findViewById<CheckBox>(R.id.check).isChecked==false) {
                ToastUtil.show("请先同意平台协议和APP隐私规则")
                return@setOnClickListener
            }
            mvpPresenter?.loginByMobile(this,findViewById<PhoneEditText>(R.id.et_account).getPhoneText(),
                findViewById<EditText>(R.id.et_code).text.toString())
        }
        //一键登录
        findViewById<TextView>(R.id.tv_login_oneKey).setOnClickListener {
            if (findViewById<CheckBox>(R.id.check).isChecked==false) {
                ToastUtil.show("请先同意平台协议和APP隐私规则")
                return@setOnClickListener
            }
            //未授予读取手机状态权限时申请
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The request is only asynchronous, so the presenter call below runs straight
                // away, before the user has answered the permission prompt.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE), 1)
            }
            // Runs on every tap, whether or not the permission check above found the permission
            // missing.
            mvpPresenter?.loginByOneKey(this)
        }
        //显示一件登录详情
        findViewById<TextView>(R.id.tv_one_key_detail).setOnClickListener {
            ARouter.getInstance().build("/mine/OneKeyLoginActivity").navigation()
        }
        //发送验证码
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener {
            // A null phone text becomes an empty string, which fails the format check, so sendCode
            // only ever gets a number that passed isMobileNO.
            if (!Utils.isMobileNO(findViewById<PhoneEditText>(R.id.et_account).getPhoneText() ?: "")) {
                Toa.showToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            mvpPresenter?.sendCode(this,findViewById<PhoneEditText>(R.id.et_account).getPhoneText())
            // The send button is swapped for the countdown label before the timer starts, which
            // blocks a second tap while a countdown is running.
            setGone(findViewById(R.id.tv_send_code),false)
            setGone(findViewById(R.id.tv_time_code),true)
            // Emits 0 through 59, one per second, starting at once, so the label reads "60s…" down
            // to "1s…"; on completion the send button returns and the label is hidden.
            mdDisposable = Flowable.intervalRange(0, mCountDown, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { i -> findViewById<TextView>(R.id.tv_time_code).setText((mCountDown - i).toString()+"s后重新发送") }
                .doOnComplete() {
                    setGone(findViewById(R.id.tv_send_code), true)
                    setGone(findViewById(R.id.tv_time_code), false)
                    // The subscription has already finished by this point, so disposing here only
                    // clears it; onDestroy also disposes it if the screen closes mid-countdown.
                    if (mdDisposable != null) {
                        mdDisposable!!.dispose()
                    }
                }.subscribe()
        }

        // Switches to SMS-code mode, the same layout that checkCodeLogin and doSucCodeLogin set
        // up; each findViewById is null-checked before it is hidden or shown.
        findViewById<TextView>(R.id.tv_code_check).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_code_check)!=null){
                setGone(findViewById(R.id.tv_code_check), false)
            }
            if (findViewById<LinearLayout>(R.id.ll_one_key)!=null){
                setGone(findViewById(R.id.ll_one_key), false)
            }
            if (findViewById<TextView>(R.id.tv_oneKey_check)!=null){
                setGone(findViewById(R.id.tv_oneKey_check), true)
            }
            if (findViewById<LinearLayout>(R.id.ll_code)!=null){
                setGone(findViewById(R.id.ll_code), true)
            }
        }
        // Exact inverse of the tv_code_check listener: shows the one-key panel and the link back
        // to code login, and hides the code input.
        findViewById<TextView>(R.id.tv_oneKey_check).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_code_check)!=null){
                setGone(findViewById(R.id.tv_code_check), true)
            }
            if (findViewById<LinearLayout>(R.id.ll_one_key)!=null){
                setGone(findViewById(R.id.ll_one_key), true)
            }
            if (findViewById<TextView>(R.id.tv_oneKey_check)!=null){
                setGone(findViewById(R.id.tv_oneKey_check), false)
            }
            if (findViewById<LinearLayout>(R.id.ll_code)!=null){
                setGone(findViewById(R.id.ll_code), false)
            }
        }
        findViewById<ImageView>(R.id.img_logo).setOnClickListener {
        }
        findViewById<TextView>(R.id.tv_ceshi).setOnClickListener{
            // Confirming stores isdebug=true and then re-initialises RetrofitManager with the
            // application context, in that order; cancel does nothing.
            MyAlertDialog(this).builder(false,false).setTitle("是否切换到测试服务器?").
                setNegativeButton("取消", View.OnClickListener { v ->
                }).setPositiveButton("确定", View.OnClickListener { v ->
                SPUtils.setParam("isdebug",true)
                RetrofitManager.getInstance().init(applicationContext)
                Toa.showToast("切换成功")
            }).show()
        }
        findViewById<TextView>(R.id.tv_zhengshi).setOnClickListener{
            MyAlertDialog(this).builder(false,false).setTitle("是否切换正式服务器?").
                setNegativeButton("取消", View.OnClickListener { v ->
                }).setPositiveButton("确定", View.OnClickListener { v ->
                setGone(findViewById(R.id.tv_ceshi), false)
                // Unlike the test-server switch, confirming here also hides both switch buttons
                // before storing isdebug=false and re-initialising RetrofitManager.
                setGone(findViewById(R.id.tv_zhengshi), false)
                SPUtils.setParam("isdebug",false)
                RetrofitManager.getInstance().init(applicationContext)
                Toa.showToast("切换成功")
            }).show()
        }
        // 注册协议和隐私管理点击事件
        var spannableString = SpannableString(findViewById<TextView>(R.id.tv_agreement).text)
        // The first clickable range ends at a fixed offset of 13, and the second one below starts
        // at a fixed offset of 14, so the link positions depend on the exact text in the
        // tv_agreement layout resource.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/mine/AgreementActivity").withInt("id",0).withString("title","平台注册协议").navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                //设置字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = resources.getColor(R.color.app_theme, null)
                }
                //去除连接下划线
                ds.isUnderlineText = false
            }
        }, findViewById<TextView>(R.id.tv_agreement).text.indexOf("平台注册协议")-1,
            13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Runs from offset 14 to the end of the text and opens the agreement page with id 1, while
        // the first span uses id 0.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/mine/AgreementActivity").withInt("id",1).withString("title","APP隐私政策").navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                //设置字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = resources.getColor(R.color.app_theme,null)
                }
                //去除连接下划线
                ds.isUnderlineText = false
            }
        }, 14,findViewById<TextView>(R.id.tv_agreement).text.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spans only take effect once the SpannableString is set back on the view, and the
        // clicks fire only with the LinkMovementMethod set on the next line.
        findViewById<TextView>(R.id.tv_agreement).setText(spannableString)
        //查看协议需设置
        findViewById<TextView>(R.id.tv_agreement).setMovementMethod(LinkMovementMethod.getInstance())
    }
    /**
     * Called from initView to set the starting layout and identical in effect to doSucCodeLogin;
     * each view is hidden or shown only if it was found.
     */
    fun  checkCodeLogin(){
        if (findViewById<TextView>(R.id.tv_code_check)!=null){
            setGone(findViewById(R.id.tv_code_check), false)
        }
        if (findViewById<LinearLayout>(R.id.ll_one_key)!=null){
            setGone(findViewById(R.id.ll_one_key), false)
        }
        if (findViewById<TextView>(R.id.tv_oneKey_check)!=null){
            setGone(findViewById(R.id.tv_oneKey_check), true)
        }
        if (findViewById<LinearLayout>(R.id.ll_code)!=null){
            setGone(findViewById(R.id.ll_code), true)
        }
    }

    /**
     * Used as the count for intervalRange, so the countdown lasts this many seconds.
     */
    private var mCountDown : Long = 60//验证码倒计时
    //Disposable 的作用是当页面destroy时及时销毁，并取消资源释放
    private var mdDisposable: Disposable? = null
    //设置左右点击的最后时间
    private var lastClickTime: Long = 0
    //出示点击的次数
    private var clickCount = 0
    //在规定的时间间隔中是否连续点击
    fun checkAdd(): Boolean {
        // Counts rapid taps: a tap more than 1000 ms after the previous one resets the count to 1,
        // otherwise the count grows. Taps at 0, 400, 800 ms and so on reach 8 on the eighth tap,
        // and that tap returns true. Because lastClickTime starts at 0, the very first tap always
        // resets the count.
        val curClickTime = System.currentTimeMillis()
        val inteval = curClickTime - lastClickTime
        if (inteval > 1000) {
            clickCount = 1
            lastClickTime = curClickTime
        } else {
            ++clickCount
            lastClickTime = curClickTime
        }
        return if (clickCount < 8) {
            false
        } else {
            true
        }
    }
    /**
     * The response is ignored; any success goes to the main activity and finishes this screen, so
     * Back does not return to login.
     */
    override fun doSuccess(response: Any?) {
        ARouter.getInstance().build("/app/MainActivity").navigation()
        finish()
    }
    /**
     * The presenter's callback for a completed code login; it forces the SMS-code layout.
     */
    override fun doSucCodeLogin() {
        setGone(findViewById(R.id.tv_code_check),false)
        setGone(findViewById(R.id.ll_one_key),false)
        setGone(findViewById(R.id.tv_oneKey_check),true)
        setGone(findViewById(R.id.ll_code),true)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(busEvent: EventBusEvent<*>) {
        // Only code 48 is handled and all other codes are ignored; it sets the same SMS-code
        // layout as doSucCodeLogin.
        when (busEvent.code) {
            48 -> {//切换手机号
                setGone(findViewById(R.id.tv_code_check),false)
                setGone(findViewById(R.id.ll_one_key),false)
                setGone(findViewById(R.id.tv_oneKey_check),true)
                setGone(findViewById(R.id.ll_code),true)
            }
        }
    }
    /**
     * Disposes any running countdown before the base teardown, so doOnNext never updates views
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * Builds and shows the first-run consent dialog. Refusing finishes the activity. Agreeing
     * posts an event with code 50, persists isNoFirst=true so the dialog is not shown on the next
     * launch, and records privacy consent with the AMap ServiceSettings.
     */
    private fun getAgress() {
        //富文本加上协议回跳
        val spanStr =
            "  请您务必审阅阅读和充分理解\"注册协议\"和\"隐私政策\"各条款,包括但不限于:" + "为了向你提供即时通讯和内容分型等服务,我们需要收集你的设备信息,操作日志等个人信息." + "您可以在手机设置中查看,变更,删除你的个人信息并管理你的授权.\n  你可阅读《平台注册协议》和《APP隐私政策》了解详细信息.如" + "您同意,请点击\"同意\"开始接受我们服务"
        val spannableString = SpannableString(spanStr)
        // The range runs from one character before to one after the title, so the clickable link
        // includes the surrounding 《 》. For the six-character "平台注册协议", that makes eight
        // characters. indexOf finds the first match, and this title appears only once in spanStr.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/mine/AgreementActivity").withInt("id", 0)
                    .withString("title", "平台注册协议").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = getResources().getColor(R.color.app_theme, null)
                }
                //去除连接下划线
                ds.setUnderlineText(false)
            }
        }, spanStr.indexOf("平台注册协议") - 1,
            spanStr.indexOf("平台注册协议") + "平台注册协议".length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same bracket-inclusive range as above: the seven-character "APP隐私政策" gives a
        // nine-character link.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/mine/AgreementActivity").withInt("id", 1)
                    .withString("title", "APP隐私政策").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = getResources().getColor(R.color.app_theme, null)
                }
                //去除连接下划线
                ds.setUnderlineText(false)
            }
        }, spanStr.indexOf("APP隐私政策") - 1,
            spanStr.indexOf("APP隐私政策") + "APP隐私政策".length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        MyAlertDialog(this).builder(false, false).setTitle("服务协议和隐私政策")
            .setMsg(spannableString)
            .setNegativeButton("拒绝") { v ->
                finish()
            }.setPositiveButton("同意") { v ->
                EventBusUtils.sendEvent(EventBusEvent<Any>(50))
                // This flag is written only when the user taps Agree, so a dismissal that goes
                // through neither button leaves it false.
                SPUtils.setParam("isNoFirst",true)
                // updatePrivacyShow and updatePrivacyAgree are both set to true, and only after
                // explicit agreement.
                com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(this, true)
                com.amap.api.services.core.ServiceSettings.updatePrivacyShow(this, true, true)
            }
            .show()
    }
}

/*
 * Launch screen that either asks a first-time user to accept the registration agreement and
 * privacy policy, or loads open-screen adverts into a banner and counts down five seconds before
 * routing onward. The isNoFirst flag read from SPUtils picks the path in initView. Accepting the
 * dialog stores the flag, records the map SDK privacy consent and then joins the advert path. When
 * the countdown ends or the skip text is tapped, logged-in users go to the main screen, plus a
 * goods detail page if a deep link gave a goodsId, and everyone else goes to login. The countdown
 * subscription lives in mdDisposable and is disposed on completion or in onDestroy.
 */
package com.app.washcar.ui.sys

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.ServiceSettings
import com.app.washcar.R
import com.app.washcar.entity.BannerEntity
import com.app.washcar.ui.detail.GoodDetailActivity
import com.caltezo.entity.LoginManger
import com.caltezo.base.BaseBaseActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.SPUtils
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.MyAlertDialog
import com.lzy.okgo.model.HttpParams
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_welcome.*

import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseBaseActivity() {

    /**
     * Set only from a deep link's goodsId query parameter; when non-null it is parsed with toInt
     * and opens the goods detail page after the main screen is requested.
     */
    private var goods_id: String? = null
    /**
     * Passed to the detail page together with goods_id; may be null even when goods_id is set.
     */
    private var promo_code: String? = null
    /**
     * False until the agreement is accepted; decides between the dialog and the advert path, and
     * drives the banner's button visibility.
     */
    private var isNoFirst: Boolean = false

    override fun layoutResID(): Int {
        return R.layout.activity_welcome
    }

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to false when nothing is stored yet, which sends a fresh install to getAgress.
        isNoFirst = SPUtils.getParam("isNoFirst", false) as Boolean
        SPUtils.setParam("isshowbackshopcar", false)

        // Only a VIEW intent reads goods parameters; any other launch leaves goods_id and
        // promo_code null.
        if (Intent.ACTION_VIEW == this.intent.action) {
            val uri = intent.data
            if (null != uri) {
                goods_id = uri.getQueryParameter("goodsId")
                promo_code = uri.getQueryParameter("promo_code")
            }
        }
        if (!isNoFirst) {
            getAgress()
        } else {
            getData()
        }
    }

    override fun OnClickListener() {
        xbanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // tv_join's visibility follows whether the banner is at index 2 before acceptance,
                // and jump_tv's follows isNoFirst; both are recomputed on every scroll callback.
                setGone(tv_join, position == 2 && !isNoFirst)
                setGone(jump_tv, isNoFirst)
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Goes straight to login whatever the session state, closing this screen.
        tv_join.setOnClickListener {
            ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
            finish()
        }

        jump_tv.setOnClickListener {
            // Same routing as the countdown's completion, minus the map privacy calls; the launch
            // intent's EXTRA_BUNDLE is forwarded to the main screen.
            if (LoginManger.checkOnLine()) {
                ARouter.getInstance().build("/app/MainActivity").with(intent.getBundleExtra("EXTRA_BUNDLE")).navigation()
                if (goods_id != null) {
                    // Opened with UMSLEnvelopeBuild.mContext rather than this activity, after
                    // MainActivity has been requested.
                    GoodDetailActivity.openActivity(
                        UMSLEnvelopeBuild.mContext, goods_id!!.toInt(), promo_code
                    )
                }
                finish()
            } else {
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
                finish()
            }


        }

    }

    @SuppressLint("CheckResult")
    private fun getData() {
        val httpParams = HttpParams()
        httpParams.put("code", "open-screen")
        HttpRequestUtil.get(this, "advert", hashCode(),
            httpParams, object : JsonCallback<ResponseBean<BannerEntity>>() {
                override fun onDataSuccess(response: ResponseBean<BannerEntity>) {
                    // Only the success callback is overridden, so if the request fails no banner
                    // is set, no countdown starts and nothing here navigates away.
                    processLogic(response.data.list)
                }
            })
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun processLogic(entityList: MutableList<BannerEntity.ListBean>) {
        xbanner.setData(entityList, null)
        xbanner.setmAdapter { _, _, view, position ->
            GlideImageUtil.loadFitCenterImage(
                this@WelcomeActivity,
                entityList[position].banner,
                view as ImageView,
                R.mipmap.startup
            )
        }
        // Emits 0 through 4, the first at once and then one per second, so the label runs from
        // 跳过5s down to 跳过1s and doOnComplete runs right after the last tick, about four seconds
        // in.
        mdDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .observeOn(
                AndroidSchedulers.mainThread()
            ).doOnNext { aLong: Long ->
                jump_tv.text = "跳过${5 - aLong}s"
            }.doOnComplete {
                // Logged-in users get the map SDK privacy consent recorded again before
                // MainActivity opens; others are sent to login.
                if (LoginManger.checkOnLine()) {
                    //高德地图使用
                    ServiceSettings.updatePrivacyAgree(this@WelcomeActivity, true);
                    ServiceSettings.updatePrivacyShow(this@WelcomeActivity, true, true);
                    ARouter.getInstance().build("/app/MainActivity").with(intent.getBundleExtra("EXTRA_BUNDLE")).navigation()
                    if (goods_id != null) {
                        GoodDetailActivity.openActivity(
                            UMSLEnvelopeBuild.mContext, goods_id!!.toInt(), promo_code
                        )
                    }
                    finish()
                } else {
                    ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
                    finish()
                }
                // Disposes the subscription once it completes; onDestroy also disposes it, which
                // covers leaving the screen mid-countdown.
                mdDisposable?.dispose()
            }.subscribe()
    }

    /**
     * Written in processLogic and read by onDestroy; stays null if the advert request never
     * succeeded, which the safe calls allow.
     */
    private var mdDisposable: Disposable? = null

    override fun onDestroy() {
        // Stops the countdown so its completion cannot navigate after this activity is gone.
        mdDisposable?.dispose()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun getAgress() {
        val content =
            "  请您务必审阅阅读和充分理解\"注册协议\"和\"隐私政策\"各条款,包括但不限于:为了向你提供即时通讯和内容分型等服务,我们需要收集你的设备信息,操作日志等个人信息.您可以在手机设置中查看,变更,删除你的个人信息并管理你的授权.\n" +
                    "  你可阅读《平台注册协议》和《APP隐私政策》了解详细信息.如您同意,请点击\"同意\"开始接受我们服务"
        val builder = SpannableString(content)
        // The span covers the title found by indexOf, widened by one character on each side to
        // take in the surrounding book-title marks; the +6 is the title's length.
        val startIndex1 = content.indexOf("平台注册协议", 0, false)
        val stopIndex1 = content.indexOf("平台注册协议", 0, false) + 6
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/mine/AgreementActivity")
                    .withInt("id", 0)
                    .withString("title", "平台注册协议")
                    .navigation()
            }

            // Colours the link with app_theme only on API 23 and above, where the two-argument
            // getColor exists; the underline is removed on every version.
            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = resources.getColor(R.color.app_theme, null)
                }
                ds.isUnderlineText = false
            }
        }, startIndex1 - 1, stopIndex1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //"隐私政策"设置点击事件
        val startIndex2 = content.indexOf("APP隐私政策", 0, false)
        // Same widening as the first span: +7 is the length of APP隐私政策, and the ±1 takes in the
        // marks around it.
        val stopIndex2 = content.indexOf("APP隐私政策", 0, false) + 7
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Differs from the first span only in the id and the title it passes.
                ARouter.getInstance().build("/mine/AgreementActivity")
                    .withInt("id", 1)
                    .withString("title", "APP隐私政策")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = resources.getColor(R.color.app_theme, null)
                }
                ds.isUnderlineText = false
            }
        }, startIndex2 - 1, stopIndex2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Rejecting just finishes this activity without storing anything, so the dialog appears
        // again on the next launch.
        MyAlertDialog(this@WelcomeActivity).builder(false, false)
            .setTitle("服务协议和隐私政策")
            .setMsg(builder)
            .setNegativeButton("拒绝") {
                finish()
            }
            .setPositiveButton("同意") {
                EventBusUtils.sendEvent(EventBusEvent<Any>(50))
                // Storing the flag makes later launches skip the dialog and go to getData, but the
                // in-memory isNoFirst field is not updated, so on this run tv_join can still show
                // at banner index 2.
                SPUtils.setParam("isNoFirst", true)
                //高德地图使用
                ServiceSettings.updatePrivacyAgree(this@WelcomeActivity, true);
                // Privacy consent is recorded here before any advert or map use; the countdown
                // path repeats it for logged-in users.
                ServiceSettings.updatePrivacyShow(this@WelcomeActivity, true, true);
                //下载启动页图片
                getData()

            }
            .show()
    }


}

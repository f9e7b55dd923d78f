/*
 * Runs the agent verification screen. On start it asks the presenter for the user's current
 * application, and doUserInfo uses the returned status to pick which panel to show: pending,
 * failed, approved or the blank form. doUserInfo also copies any saved fields into both the inputs
 * and the shared req object. Click handlers fill req from the text fields and pass it to the
 * presenter's uploadmsg, after which doUploadmsg reloads the user info. ID photos go through
 * permission callbacks and picker results that call back into the presenter, and doUpload and
 * doCity then store the returned URL or region ids in req. A disposable drives the 60-second
 * resend countdown for the SMS code.
 */
package com.app.index.ui.page.agent

import android.os.Bundle
import android.text.Editable
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.AgentInfoEntity
import com.app.index.ui.contract.AgentAuthenticationContract
import com.app.index.ui.presenter.AgentAuthenticationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ConfigAddressEntity
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.ToastUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AgentAuthenticationActivity :
    MvpActivity<AgentAuthenticationContract.Presenter, AgentAuthenticationContract.MvpView>(),
    AgentAuthenticationContract.MvpView {
    /**
     * Holds the running countdown subscription so both onDestroy and the countdown's completion
     * step can stop it.
     */
    private var mdDisposable: Disposable? = null
    /**
     * Single request object shared by every handler. Fields set by doUserInfo, doUpload and doCity
     * persist until submit, so the text fields are only copied in at click time.
     */
    private var req = AgentInfoEntity.Req()
    /**
     * Sent as a string to the presenter's upload by the back-photo picker result; doUpload treats
     * "2" as the front image and "3" as the back image.
     */
    var type :Int =2
    /**
     * Filled from doUserInfo and sent only by the resubmit button.
     */
    private var agentId = ""

    // Lets the photo result callback reach the protected presenter
    internal val authenticationPresenter: AgentAuthenticationContract.Presenter?
        get() = mvpPresenter

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgentAuthenticationContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): AgentAuthenticationContract.Presenter {
        return AgentAuthenticationPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_agent_authentication
    }

    /**
     * Requests user info first; the default sex of "1" set here is overwritten by doUserInfo when
     * the server returns one.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mvpPresenter?.getUserInfo()
        findViewById<CheckBox>(R.id.ck_nan).isChecked = true
        req.sex = "1"

    }
    /**
     * Written by the picker result callback, which keeps the last chosen media list here.
     */
    var selectList: List<LocalMedia>? = ArrayList()
    override fun OnClickListener() {
        findViewById<TextView>(R.id.tv_queding).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_xuexi).setOnClickListener {
            finish()
            ARouter.getInstance().build("/index/WorkerKnowledgeActivity").navigation()
        }
        // The two checkboxes act as a radio pair: each click forces its own box on and the other
        // off, so req.sex always matches the checked box.
        findViewById<CheckBox>(R.id.ck_nan).setOnClickListener {
            findViewById<CheckBox>(R.id.ck_nan).isChecked = true
            findViewById<CheckBox>(R.id.ck_nv).isChecked = false
            req.sex = "1"
        }
        findViewById<CheckBox>(R.id.ck_nv).setOnClickListener {
            findViewById<CheckBox>(R.id.ck_nan).isChecked = false
            findViewById<CheckBox>(R.id.ck_nv).isChecked = true
            req.sex = "2"
        }
        findViewById<TextView>(R.id.tv_dailishang).setOnClickListener {
            ARouter.getInstance().build("/mine/AgreementActivity").withInt("id", 3)
                .withString("title", "代理商协议").navigation()
        }

        // First submission is blocked unless the agreement box is ticked. It then reads the four
        // text fields into req, keeping the photos, sex and region already stored there.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.ischeck).isChecked) {
                Toa.showToast(this, "请同意协议");
                return@setOnClickListener
            }
            req.code = findViewById<EditText>(R.id.et_code).text.toString()
            req.realname = findViewById<EditText>(R.id.et_name).text.toString()
            req.mobile = findViewById<EditText>(R.id.et_account).text.toString()
            req.id_card = findViewById<EditText>(R.id.et_card).text.toString()
            mvpPresenter?.uploadmsg(this,req)
        }

        // Resubmission button, made visible by the xiugai handler; it also adds the agentId
        // received in doUserInfo to req.
        findViewById<TextView>(R.id.tv_submit1).setOnClickListener {
            req.agent_id = agentId
            req.code = findViewById<EditText>(R.id.et_code).text.toString()
            req.realname = findViewById<EditText>(R.id.et_name).text.toString()
            req.mobile = findViewById<EditText>(R.id.et_account).text.toString()
            req.id_card = findViewById<EditText>(R.id.et_card).text.toString()
            mvpPresenter?.uploadmsg(this,req)
        }

        // Reopens the form from the failure panel and swaps the submit buttons, so the next send
        // goes through tv_submit1.
        findViewById<TextView>(R.id.xiugai).setOnClickListener {
            setGone(findViewById<ScrollView>(R.id.sc_shenqing), true)
            setGone(findViewById<LinearLayout>(R.id.ll_shenheshibai), false)
            setGone(findViewById<TextView>(R.id.tv_submit), false)
            setGone(findViewById<TextView>(R.id.tv_submit1), true)
        }
        // Camera and storage access are requested first, and the result goes to the front-photo
        // callback, which receives this activity.
        findViewById<ImageView>(R.id.img_shenfenzhen1).setOnClickListener {
            XXPermissions.with(this).permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(AgentAuthenticationActivityCardPicCallback(this))
        }

        // Uses the same permission request as the front photo, ending in the back-photo callback.
        findViewById<ImageView>(R.id.img_shenfenzhen2).setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : PermissionCallback() {
                    override fun onGranted(granted: MutableList<String>, all: Boolean) {
                        super.onGranted(granted, all)
                    }
                })

            XXPermissions.with(this).permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(AgentAuthenticationActivityCardPicBackCallback(this))
        }
        findViewById<LinearLayout>(R.id.ll_city).setOnClickListener {
            mvpPresenter?.city(this)
        }

        // Sends the code to the number typed in et_account and hides the send button until the
        // countdown ends.
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener {
            mvpPresenter?.sendCode(this,findViewById<EditText>(R.id.et_account).text.toString())

            setGone(findViewById<TextView>(R.id.tv_send_code), false)
            setGone(findViewById<TextView>(R.id.tv_time_code), true)
            // intervalRange(0, 60, 0, 1 s) emits 0 at once and then one value per second up to 59,
            // so the label reads 60s down to 1s; completion then restores the send button.
            mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { aLong: Long -> findViewById<TextView>(R.id.tv_time_code).text = "${60 - aLong}s后重新发送" }
                .doOnComplete {
                    setGone(findViewById<TextView>(R.id.tv_send_code), true)
                    setGone(findViewById<TextView>(R.id.tv_time_code), false)
                    mdDisposable?.dispose()
                }.subscribe()
        }
    }

    /**
     * Loads the region list from config/getAddress and hands a non-empty list to the presenter's
     * doAddress; the loading dialog is closed on both success and error.
     */
    fun getAddress() {
        showWaitLoadingDialog();
        val params = HttpParams()
        HttpRequestUtil.get(
            this,
            "config/getAddress",
            hashCode(),
            params,
            object : JsonCallback<ResponseBean<ConfigAddressEntity?>?>() {
                override fun onDataSuccess(
                    data: ResponseBean<ConfigAddressEntity?>?
                ) { //请求成功
                    if (data != null && data.data != null) {
                        // A missing or empty list gets the same failure toast as a null body.
                        if (data.data?.list != null && data.data?.list?.size!! > 0) {
                           mvpPresenter?.doAddress(data.data?.list!!)
                        } else {
                            ToastUtil.show("获取地址失败")
                        }
                    } else {
                        ToastUtil.show("获取地址失败")
                    }
                    closeLoadingDialog()
                }

                override fun onError(error: Response<ResponseBean<ConfigAddressEntity?>?>) {
                    super.onError(error)
                    closeLoadingDialog()
                    // The server message is shown only when the error response carries a body.
                    if (error.body() != null) {
                        ToastUtil.show(error.body()!!.msg)
                    }
                }
            })
    }

    /**
     * After a successful submit, reloads the status so the panels switch from the form to the
     * matching result.
     */
    override fun doUploadmsg(data: AgentInfoEntity) {
        mvpPresenter?.getUserInfo()
    }

    /**
     * Status "1" shows the pending panel, "3" the rejection panel with refuse_reason, and "2" the
     * approved panel. Any other value, including null, leaves only the application form visible.
     */
    override fun doUserInfo(data: AgentInfoEntity) {
        setGone(findViewById<LinearLayout>(R.id.tv_daishenhe), data.status == "1")
        setGone(findViewById<LinearLayout>(R.id.ll_shenheshibai), data.status == "3")
        setGone(findViewById<LinearLayout>(R.id.ll_shenhechenggong), data.status == "2")
        setGone(
            findViewById<ScrollView>(R.id.sc_shenqing),
            !(data.status == "2" || data.status == "3" || data.status == "1")
        )

        if (data.status == "3") {
            findViewById<TextView>(R.id.tv_shibai).text = data.refuse_reason
        }
        // Each non-null server field is shown and also copied into req, so a later resubmit sends
        // the saved values unless the user edits them.
        data.agent_id?.let { it1 -> agentId = it1 }
        data.card_pic?.let {
            GlideImageUtil.loadFitCenterImage(this,it,findViewById<ImageView>(R.id.img_shenfenzhen1))
            req.card_pic = it
        }
        data.card_pic_back?.let {

            GlideImageUtil.loadFitCenterImage(this,it,findViewById<ImageView>(R.id.img_shenfenzhen2))
            req.card_pic_back = it
        }
        data.realname?.let {
            findViewById<EditText>(R.id.et_name).setText(Editable.Factory.getInstance().newEditable(it))
            req.realname = it
        }
        data.mobile?.let {
            findViewById<EditText>(R.id.et_account).setText(Editable.Factory.getInstance().newEditable(it))
            req.mobile = it
        }
        data.id_card?.let {
            findViewById<EditText>(R.id.et_card).setText(Editable.Factory.getInstance().newEditable(it))
            req.id_card = it
        }
        data.sex?.let {
            findViewById<CheckBox>(R.id.ck_nan).isChecked = it == "1"
            findViewById<CheckBox>(R.id.ck_nv).isChecked = it == "2"
            req.sex = it
        }

        // Region ids are copied only when an address exists, which keeps the ids consistent with
        // the displayed text.
        data.address?.let {
            findViewById<TextView>(R.id.tv_city).text = it
            req.address = it
            req.province_id = data.province_id
            req.city_id = data.city_id
            req.area_id = data.area_id
        }
    }

    /**
     * Called with the upload result; a type other than "2" or "3" is ignored.
     */
    override fun doUpload(type: String?,url: String) {
        if(type == "2"){
            req.card_pic = url
            GlideImageUtil.loadFitCenterImage(this,url,findViewById<ImageView>(R.id.img_shenfenzhen1))
        }else if(type == "3"){
            req.card_pic_back = url
            GlideImageUtil.loadFitCenterImage(this,url,findViewById<ImageView>(R.id.img_shenfenzhen2))
        }
    }

    /**
     * The label spaces the names apart for display, while req.address joins them with no
     * separator. For example, A, B and C give "A  B  C" on screen and "ABC" in req.
     */
    override fun doCity(
        province: String,
        city: String,
        area: String,
        provinceId: String,
        cityId: String,
        areaId: String
    ) {
        findViewById<TextView>(R.id.tv_city).text = "$province  $city  $area"
        req.province_id = provinceId
        req.city_id = cityId
        req.area_id = areaId
        req.address = "$province$city$area"
    }

    /**
     * Stops an unfinished countdown so it no longer updates views after the activity is destroyed.
     */
    override fun onDestroy() {
        mdDisposable?.dispose()
        super.onDestroy()
    }

    override fun setTitleTxt(): String {
        return "代理商认证申请"
    }
}

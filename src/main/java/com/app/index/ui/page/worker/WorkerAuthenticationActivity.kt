/*
 * Drives the application screen for a washer's authentication. On start it asks the presenter for
 * the deposit amount and the user's existing info. One shared WorkerInfoEntity.Req is filled from
 * form input, upload results, the city choice and the loaded record, and is sent by either submit
 * button. After a submission, the presenter calls doUploadmsg, which opens a PayFragment. The
 * payment choice goes to userWasherAdd. doSuccess keeps a recharge id, and a later event bus event
 * with code 1, 2 or 44 makes the presenter query payresult with that id.
 */
package com.app.index.ui.page.worker

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WorkerInfoEntity
import com.app.index.ui.contract.WorkerAuthenticationContract
import com.app.index.ui.fragment.PayFragment
import com.app.index.ui.presenter.WorkerAuthenticationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ConfigAddressEntity
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.ToastUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.index_actity_worker_authentication.*
import org.greenrobot.eventbus.Subscribe

class WorkerAuthenticationActivity :
    MvpActivity<WorkerAuthenticationContract.Presenter, WorkerAuthenticationContract.MvpView>(),
    WorkerAuthenticationContract.MvpView {
    /**
     * Holds the countdown subscription so it can be disposed when the countdown completes or when
     * the activity is destroyed.
     */
    private var mdDisposable: Disposable? = null
    /**
     * Single request object shared by every handler below; it is filled piece by piece and sent
     * as-is by both submit buttons, so any field left unset keeps its previous value.
     */
    private var req = WorkerInfoEntity.Req()
    var type = 1
    /**
     * Stays empty until doUserInfo receives a non-null washer_id; tv_submit1 copies it into req,
     * so a resubmission before user info arrives sends an empty id.
     */
    private var wash_id = ""
    var selectList: List<LocalMedia> = ArrayList()
    /**
     * Set only by doSuccess and read by the event handler; if an event arrives before doSuccess,
     * payresult is queried with an empty id.
     */
    private var rechargeId: String = ""
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WorkerAuthenticationContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WorkerAuthenticationContract.Presenter {
        return WorkerAuthenticationPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_worker_authentication;
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both requests are asynchronous; their results come back through doDeposit and
        // doUserInfo, and doUserInfo may overwrite the default sex set just below.
        mvpPresenter?.deposit()
        mvpPresenter?.getUserInfo()
        ck_nan.setChecked(true)
        req.sex = "1"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("CheckResult")
    override fun OnClickListener() {
        // The two checkboxes behave as a radio pair: each click sets both states explicitly and
        // writes "1" or "2" into req.sex.
        ck_nan.setOnClickListener {
            ck_nan.setChecked(true)
            ck_nv.setChecked(false)
            req.sex = "1"
        }
        ck_nv.setOnClickListener {
            ck_nan.setChecked(false)
            ck_nv.setChecked(true)
            req.sex = "2"
        }
        tv_queding.setOnClickListener {
            finish()
        }
        tv_xuexi.setOnClickListener {
            finish()
            ARouter.getInstance().build("/index/WorkerKnowledgeActivity").navigation()
        }
        tv_submit.setOnClickListener {
            // Submission stops here until the agreement box is ticked; the text fields are read
            // only at click time, so req holds typed values only after this point.
            if (!ischeck.isChecked) {
                Toa.showToast(this,"请同意协议")
                return@setOnClickListener
            }
            req.code = et_code.text.toString()
            req.realname = et_name.text.toString()
            req.mobile = et_account.text.toString()
            req.id_card = et_card.text.toString()
            mvpPresenter?.uploadmsg(this, req, 1)
        }
        tv_submit1.setOnClickListener {
            // Same copy as tv_submit, plus washer_id and mode 2, and without the agreement check;
            // this button is shown only after xiugai is tapped.
            req.washer_id = wash_id
            req.code = et_code.text.toString()
            req.realname = et_name.text.toString()
            req.mobile = et_account.text.toString()
            req.id_card = et_card.text.toString()
            mvpPresenter?.uploadmsg(this, req, 2)
        }

        ll_add_image.setOnClickListener {
            // Each image tap requests the same two permissions and hands this activity to its own
            // callback object; uploaded URLs later arrive in doUpload.
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(WorkerAuthenticationActivityPhotoCallback(this))
        }
        xiugai.setOnClickListener {
            // Swaps the failure panel back to the form and replaces tv_submit with tv_submit1, so
            // a resubmission goes out in mode 2 with washer_id.
            setGone(sc_shenqing,true)
            setGone(ll_shenheshibai,false)
            setGone(tv_submit,false)
            setGone(tv_submit1,true)
        }
        img_shenfenzhen1.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(WorkerAuthenticationActivityCardPicCallback(this))
        }
        img_shenfenzhen2.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(WorkerAuthenticationActivityCardPicBackCallback(this))
        }

        ll_city.setOnClickListener {
            mvpPresenter?.city(this@WorkerAuthenticationActivity)

        }
        tv_work_agress.setOnClickListener {

            ARouter.getInstance().build("/mine/AgreementActivity").withInt("id", 2).withString("title","洗车工协议").navigation()
        }

        tv_send_code.setOnClickListener {
            // The code is requested with whatever is in et_account at tap time. The send button is
            // then hidden, so no second countdown can start until this one completes.
            mvpPresenter?.sendCode(
                this@WorkerAuthenticationActivity,
                et_account.text.toString()
            )
            setGone(tv_send_code,false)
            setGone(tv_time_code,true)
            // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, one per second, starting
            // immediately, so the label runs from "60s" down to "1s". Completion follows the 60th
            // emission.
            mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { aLong ->
                    //发送验证码后，显示倒计时
                    tv_time_code.text = "${60 - aLong}s后重新发送"
                }
                .doOnComplete {
                    setGone(tv_send_code,true)
                    setGone(tv_time_code,false)
                    mdDisposable?.dispose()
                }
                .subscribe()
        }
    }

    /**
     * 获取省市区数据
     */
    fun getAddress() {
        // Fetches config/getAddress with empty params, tagged with this activity's hashCode. The
        // loading dialog is closed in both the success path and the error path.
        showWaitLoadingDialog()
        val params = HttpParams()
        HttpRequestUtil.get(this, "config/getAddress", hashCode(), params,
            object : JsonCallback<ResponseBean<ConfigAddressEntity?>?>() {
                override fun onDataSuccess(data: ResponseBean<ConfigAddressEntity?>?) {
                    if (data != null && data.data != null) { //获取成功
                        // Only a non-empty list reaches doAddress; a null body, null data, null
                        // list or empty list all show the same failure toast.
                        if (data.data?.list != null && data.data?.list?.size!! > 0) {
                            mvpPresenter?.doAddress(data.data?.list!!)
                        } else {
                            ToastUtil.show("获取地址失败")
                        }
                    } else { //获取失败
                        ToastUtil.show("获取地址失败")
                    }
                    closeLoadingDialog()
                }

                override fun onError(response: Response<ResponseBean<ConfigAddressEntity?>?>) {
                    super.onError(response)
                    closeLoadingDialog()
                    // The server message is shown only when an error response still carries a
                    // body; otherwise the error is silent here beyond super's handling.
                    if (response.body() != null) {
                        val bean = response.body()
                        ToastUtil.show(bean!!.msg)
                    }
                }
            })
    }

    override fun doUpload(type: String?, url: String) {
        // "1" stores the head photo and "2"/"3" the card front and back. Any other type is
        // ignored. The URL goes into req, so it is sent with the next submission.
        when (type) {
            "1" -> {
                req.photo = url
                GlideImageUtil.loadCenterCropImage(
                    this,
                    url,
                    img_touxiang
                )
            }
            "2" -> {
                req.card_pic = url
                GlideImageUtil.loadFitCenterImage(
                    this,
                    url,
                    img_shenfenzhen1
                )
            }
            "3" -> {
                req.card_pic_back = url
                GlideImageUtil.loadFitCenterImage(
                    this,
                    url,
                    img_shenfenzhen2
                )
            }
        }
    }

    override fun doSuccess(recharge_id: String) {
        rechargeId = recharge_id
    }

    override fun doUploadmsg(data: WorkerInfoEntity,type:Int) {
        var pay = PayFragment()
        // The amount is tv_money minus its first character: after doDeposit sets "¥100", the
        // fragment gets "100". Before doDeposit runs, it gets whatever the layout text holds minus
        // one character.
        pay.arguments = PayFragment.getBundle(tv_money.text.toString().substring(1))
        pay.show(this.supportFragmentManager, "")
        pay.setOnSuccessClickListener(object : PayFragment.OnSuccessClikListener {
            override fun OnSuccess(pay_type: String, password: String) {
               mvpPresenter?.userWasherAdd(this@WorkerAuthenticationActivity,pay_type, password)

            }

        })
    }


    override fun doDeposit(data: String?) {
        // The "¥" prefix is what doUploadmsg strips with substring(1); a null data shows "¥null".
        tv_money.text = "¥" + data
    }

    override fun doCity(
        province: String,
        city: String,
        area: String,
        provinceId: String,
        cityId: String,
        areaId: String
    ) {
        // The display separates parts with two spaces, while req.address joins them directly: "A",
        // "B", "C" shows "A  B  C" but stores "ABC".
        tv_city.text = "$province  $city  $area";
        req.province_id = provinceId
        req.city_id = cityId
        req.area_id = areaId
        req.address = "$province$city$area"
    }

    override fun doUserInfo(data: WorkerInfoEntity) {
        // Status "1", "2" and "3" each show one panel; any other value, including null, shows the
        // application form sc_shenqing instead.
        setGone(tv_daishenhe,data.status=="1")
       setGone(ll_shenheshibai,data.status=="3")
       setGone(ll_shenhechenggong,data.status=="2")
        setGone(sc_shenqing,data.status!="2"&&data.status!="3"&&data.status!="1")
        if (data.status=="3"){
            tv_shibai.text = data.refuse_reason
        }
        if (data.washer_id != null) {
            wash_id = data.washer_id!!
        }
        // Each non-null field prefills both the view and req, so resubmitting without edits sends
        // the server's values back.
        if (data.photo != null) {
            GlideImageUtil.loadCenterCropImage(
                this,
                data.photo.toString(),
                img_touxiang
            )
            req.photo = data.photo.toString()
        }
        if (data.card_pic != null) {
            GlideImageUtil.loadFitCenterImage(
                this,
                data.card_pic.toString(),
                img_shenfenzhen1
            )
            req.card_pic = data.card_pic.toString()
        }
        if (data.card_pic_back != null) {
            GlideImageUtil.loadFitCenterImage(
                this,
                data.card_pic_back.toString(),
                img_shenfenzhen2
            )
            req.card_pic_back = data.card_pic_back.toString()
        }
        if (data.realname != null) {
            et_name.text =
                Editable.Factory.getInstance().newEditable(data.realname.toString())
            req.realname = data.realname
        }
        if (data.mobile != null) {
            et_account.text =
                Editable.Factory.getInstance().newEditable(data.mobile.toString())
            req.mobile = data.mobile
        }
        if (data.id_card != null) {
            et_card.text =
                Editable.Factory.getInstance().newEditable(data.id_card.toString())
            req.id_card = data.id_card
        }
        if (data.sex != null) {
            ck_nan.isChecked = data.sex == "1"
            ck_nv.isChecked = data.sex == "2"
            req.sex = data.sex
        }
        if (data.address != null) {
            tv_city.text = data.address
            req.address = data.address
            // The three ids are copied along with the address without their own null checks, so
            // they always come from this record rather than an earlier doCity choice.
            req.province_id = data.province_id
            req.city_id = data.city_id
            req.area_id = data.area_id
        }
    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }
    @SuppressLint("CheckResult")
    @Subscribe
    fun onEventMainThread(eventBusEvent: EventBusEvent<*>) {
      when (eventBusEvent.code) {
            // Codes 1, 2 and 44 all lead to the same payment result query with the stored
            // rechargeId; other codes are ignored.
            1, 2, 44 -> {
                mvpPresenter?.payresult(rechargeId)
            }
        }
    }

    override fun setTitleTxt(): String {

        return "洗车工认证申请";
    }

    override fun onDestroy() {
        // Disposed before super so a running countdown stops writing to tv_time_code once the
        // activity is going away.
        mdDisposable?.dispose()
        super.onDestroy()
    }

}

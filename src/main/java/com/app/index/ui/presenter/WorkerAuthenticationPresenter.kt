/*
 * Runs the worker verification screen. It checks and submits the identity form, uploads images,
 * sends SMS codes and loads worker info and the deposit. Payment takes two steps: create a
 * recharge, then charge it by alipay, wxpay or balance. Every server call goes through startTask
 * with a success lambda and a failure lambda, and both report to mvpView and hide the loading
 * indicator. For the region picker, city() gets province data either from
 * WorkerAuthenticationActivity.getAddress or from local city JSON. doAddress flattens that data
 * into index-aligned lists, and showSelectCityDialog builds the picker once and reuses it.
 */
package com.app.index.ui.presenter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.app.index.IndexApp
import com.app.index.R
import com.app.index.entity.CodeEntity
import com.app.index.entity.WorkerInfoEntity
import com.app.index.ui.contract.WorkerAuthenticationContract
import com.app.index.ui.page.worker.WorkerAuthenticationActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.caltezo.entity.PayParamsEntity
import com.caltezo.http.bean.ProvinceCityDistEntity
import com.caltezo.utils.AliPayUtil
import com.caltezo.utils.GsonUtils
import com.caltezo.utils.LocalJsonResolutionUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.Utils
import com.caltezo.utils.WxPayUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.umeng.socialize.utils.DeviceConfig
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class WorkerAuthenticationPresenter: WorkerAuthenticationContract.Presenter() {
    /**
     * options1Items holds the provinces. For each province index, options2Items holds its city
     * names and options3Items holds one district-name list per city, so the three lists share
     * province and city indexes.
     */
    private val options2Items = mutableListOf<List<String>>()
    private val options3Items = mutableListOf<List<List<String>>>()
    private val options1Items = mutableListOf<ProvinceCityDistEntity>()
    /**
     * The picker is built and given its data on the first showSelectCityDialog call only, so the
     * region lists must be filled before that first show.
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * city() stores the activity here so doAddress can open the dialog once region data arrives
     * later.
     */
    private var activity: Activity? = null


    /**
     * Asks the server for the outcome of recharge_id and reloads user info on success; this method
     * never shows loading itself but hides it on both paths.
     */
    override fun payresult(recharge_id: String) {
        val req = WorkerInfoEntity.Req()
        req.recharge_id = recharge_id
        startTask(IndexApp.instance.getService().payresult(req),{
            getUserInfo()
            mvpView?.hideLoading()
        } , {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    /**
     * This is the first payment step, which creates a recharge record for pay_way. The charge
     * step, with the password, runs only when the response carries a recharge_id, and doSuccess
     * receives that id string.
     */
    override fun userWasherAdd(context: Activity, pay_way: String, password: String) {
        mvpView?.showLoading()
        val req = WorkerInfoEntity.Req()
        req.pay_way = pay_way
        startTask(IndexApp.instance.getService().user_washer_add(req),{
            val recharge_id = it.data?.recharge_id
            recharge_id?.let {
                userWasherCharge(context, pay_way,password,recharge_id)
                mvpView?.doSuccess(it)
            }
            mvpView?.hideLoading()
        },{
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    /**
     * This is the second payment step, which branches on the literal pay_way. "alipay" passes the
     * returned sign string to AliPayUtil. "wxpay" passes the whole response data to WxPayUtil as a
     * PayParamsEntity. "balance" shows a success toast and posts an EventBus event with code 44.
     * Any other pay_way only hides loading.
     */
    fun userWasherCharge(context: Activity, pay_way: String, password: String,recharge_id: String) {
        mvpView?.showLoading()
        val req = WorkerInfoEntity.Req()
        req.pay_way = pay_way
        req.password = password
        req.recharge_id = recharge_id
        startTask(IndexApp.instance.getService().user_washer_charge(req),{
            if ("alipay" == pay_way) {
                if (!TextUtils.isEmpty(it.data?.sign?.sign)) {
                    AliPayUtil.getInstance().requestOrder(context, it.data?.sign?.sign.toString())
                } else{
                    Toa.showToast("支付失败")
                }
            }else if ("balance" == pay_way){
                Toa.showToast("支付成功")
                EventBusUtils.sendEvent(EventBusEvent<Any>(44))
            }else if ("wxpay" == pay_way){
                if (!TextUtils.isEmpty(it.data?.sign?.sign)) {
                    // The cast requires the response data to be a PayParamsEntity instance when
                    // wxpay is used.
                    WxPayUtil.getInstance().requestOrder(context, it.data as PayParamsEntity )
                } else {
                    Toa.showToast("支付失败")
                }
            }
            mvpView?.hideLoading()
        },{
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    /**
     * Checks fields in a fixed order: name, SMS code, ID number, region, photo, ID front, ID back,
     * mobile. It stops at the first empty one with a toast. Mobile is checked only for emptiness
     * here, not format.
     */
    override fun uploadmsg(context: Context, req: WorkerInfoEntity.Req,type: Int) {
        if (req.realname.isNullOrEmpty()) {
            Toa.showToast(context, "请输入姓名")
            return
        }
        if (req.code.isNullOrEmpty()) {
            Toa.showToast(context, "请输入短信验证码")
            return
        }
        if (req.id_card.isNullOrEmpty()) {
            Toa.showToast(context, "请输入身份证号码")
            return
        }
        if (req.address.isNullOrEmpty()) {
            Toa.showToast(context, "请选择所在地区")
            return
        }
        if (req.photo.isNullOrEmpty()) {
            Toa.showToast(context, "请添加头像")
            return
        }
        if (req.card_pic.isNullOrEmpty()) {
            Toa.showToast(context, "请添加身份证正面照")
            return
        }
        if (req.card_pic_back.isNullOrEmpty()) {
            Toa.showToast(context, "请添加身份证背面照")
            return
        }
        if (req.mobile.isNullOrEmpty()) {
            Toa.showToast(DeviceConfig.context, "请输入正确的手机号")
            return
        }
        mvpView?.showLoading()
        startTask(IndexApp.instance.getService().uploadmsg(req), {
            // With type 1 the returned data goes back to the view through doUploadmsg. Any other
            // type reloads the worker info instead.
            if (type ==1) {
                it.data?.let {
                    mvpView?.doUploadmsg(it, type)
                }
            } else {
                getUserInfo()
            }
            mvpView?.hideLoading()
        }, {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    companion object{
        /**
         * Wraps a file as a multipart/form-data part named paramName and carrying the file's own
         * name. A null file gives null, so callers can leave out optional files.
         */
        internal fun getPart(paramName:String ,file: File?): MultipartBody.Part?{
            if (null != file){
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                return MultipartBody.Part.createFormData(paramName, file.getName(), requestFile)
            }
            return null
        }

    }

    /**
     * Always sends "1" as the second upload argument. The type parameter only tells doUpload which
     * slot the result is for, and only the first returned item's url is passed on.
     */
    override fun upload(file: MultipartBody.Part, type: String) {
        mvpView?.showLoading()
        startTask(IndexApp.instance.getService().upload(file,"1"), {
            mvpView?.hideLoading()
            it.data?.list?.get(0)?.url?.let {
                mvpView?.doUpload(type, it)
            }
        },{mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * Starts no loading indicator of its own but hides it on both outcomes, and passes the raw
     * response data to doDeposit.
     */
    override fun deposit() {
        startTask(IndexApp.instance.getService().deposit(), {
            mvpView?.hideLoading()
            mvpView?.doDeposit(it.data)
        },{mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    //发送验证码
    override fun sendCode(context: Context, account: String?) {
        // A null account becomes an empty string through orEmpty, which fails the mobile check and
        // shows the toast.
        if (!Utils.isMobileNO(account.orEmpty())){
            Toa.showToast(context, "请输入正确的手机号" )
            return
        }
        val req = CodeEntity.Req()
        req.account = account
        // The code request is tagged with type "bind_mobile" for the server.
        req.type = "bind_mobile"
        mvpView?.showLoading()
        startTask(IndexApp.instance.getService().sendcode(req),{
            mvpView?.hideLoading()
            mvpView?.doMsg(it.msg!!)
        },{mvpView?.hideLoading()
            mvpView?.doFail(it)

        })
    }

    //获取个人用户详情信息数据
    override fun getUserInfo() {
        mvpView?.showLoading()
        startTask(IndexApp.instance.getService().washermsg(), {
            mvpView?.hideLoading()
            it.data?.let {
                mvpView?.doUserInfo(it)
            }
        },{mvpView?.hideLoading()
            mvpView?.doFail(it)

        })
    }

    //显示城市弹框
    override fun city(activity: Activity) {
        // If no provinces are loaded yet, it starts loading and lets doAddress open the dialog
        // afterwards; otherwise it shows the cached picker at once. For example, the first call
        // from WorkerAuthenticationActivity calls getAddress, and a later call goes straight to
        // showSelectCityDialog.
        this.activity=activity
        if (options1Items.size==0){
            if (activity is WorkerAuthenticationActivity){
                activity.getAddress()
            }else{
                resolverCity(activity)
            }
        }else{
            showSelectCityDialog(activity)
        }
    }
    /**
     * A province with no cities gets one empty city name and one district list holding a single
     * empty string, so the three picker columns stay aligned. A city with no districts gets a
     * single empty district. For example, a province with cities A (three districts) and B (none)
     * adds ["A","B"] to options2Items and [[d1,d2,d3],[""]] to options3Items.
     */
    override fun doAddress(list: List<ProvinceCityDistEntity>) {
        try {
            // An empty list leaves all three lists as they are, but the dialog is still opened
            // below.
            if (list.size > 0) {
                options1Items.clear()
                options1Items.addAll(list)
                for (i in 0..options1Items.size - 1) {
                    val cityList = mutableListOf<String>()// 该省的城市列表（第二级）
                    val province_AreaList = mutableListOf<MutableList<String>>()// 该省的所有地区列表（第三极）
                    if (options1Items.get(i).cities == null || options1Items.get(i).cities.size === 0) {
                        cityList.add("")
                        mutableListOf<String>().apply {
                            this.add("")
                            province_AreaList.add(this)
                        }
                    } else {
                        for (c in 0 until options1Items.get(i).cities.size) {
                            cityList.add(options1Items.get(i).cities.get(c).city)
                            val city_AreaList = mutableListOf<String>()// 该城市的所有地区列表
                            if (options1Items.get(i).cities.get(c).district == null
                                    || options1Items.get(i).cities.get(c).district!!.size === 0) {
                                city_AreaList.add("")
                            } else {
                                for (d in 0 until options1Items.get(i).cities.get(c).district!!.size) {
                                    city_AreaList.add(options1Items.get(i).cities.get(c).district!!.get(d).area)
                                }
                            }
                            province_AreaList.add(city_AreaList)
                        }
                    }
                    options2Items.add(cityList)
                    options3Items.add(province_AreaList)
                }
            }
            // Opens the picker for the activity stored by city(); exceptions from building the
            // lists are printed and not passed on.
            activity?.let {
                showSelectCityDialog(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Reads and parses the bundled city JSON on an IO thread and delivers the result on the main
     * thread. The list is emitted only when the JSON text is non-empty and parsing gives a list.
     */
    private fun resolverCity(context: Activity) {
        Observable.create(ObservableOnSubscribe<MutableList<ProvinceCityDistEntity>> {
            val cityJson = LocalJsonResolutionUtils.getInstance().getCityJson(context)
            if (!TextUtils.isEmpty(cityJson)) {
                val entity = GsonUtils.jsonToArrayList(cityJson, ProvinceCityDistEntity::class.java) as MutableList<ProvinceCityDistEntity>?
                entity?.let{  b -> it.onNext(b)  }
            }
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<MutableList<ProvinceCityDistEntity>>() {
                override fun onNext(address: MutableList<ProvinceCityDistEntity>) {
                    // doAddress fills the lists and opens the dialog itself.
                    doAddress(address)
                }

                override fun onComplete() {
                    // onComplete runs even when nothing was emitted, so the dialog opens, possibly
                    // with no regions loaded.
                    showSelectCityDialog(context)
                }

                // Errors from reading or parsing are ignored, so no dialog appears in that case.
                override fun onError(e: Throwable) {
                }
            }).let {
                // The subscription is registered with mCompositeDisposable, so it is tracked with
                // the presenter's other disposables.
                mCompositeDisposable?.add(it)
            }
    }

    private fun showSelectCityDialog(context: Activity) {
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(context,  OnOptionsSelectListener { options1, option2, options3, v ->
                val province = options1Items.get(options1).pickerViewText
                // getOrNull lets the placeholder entries from doAddress resolve to empty names and
                // ids instead of throwing. For example, if a province has no cities, option2 0
                // finds no city, so city and cityid become "".
                val cityEntity = options1Items.get(options1).cities?.getOrNull(option2)
                val districtEntity = cityEntity?.district?.getOrNull(options3)
                val city = cityEntity?.city ?: ""
                val area = districtEntity?.area ?: ""
                val provinceid = options1Items[options1].provinceid
                val cityid = cityEntity?.cityid ?: ""
                val areaid = districtEntity?.areaid ?: ""
                mvpView?.doCity(province, city, area,provinceid,cityid,areaid)
            })
                    .setTitleText("城市选择")
                    .setTitleColor(context.resources.getColor(R.color.theme_color))
                    .setTitleSize(16)
                    .setSubCalSize(15)
                    .setCancelColor(Color.parseColor("#9E9E9E"))
                    .setSubmitColor(Color.parseColor("#9E9E9E"))
                    .setDividerColor(context.resources.getColor(R.color.list_divider_color))//设置分割线
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(18)
                    .build()
            // Data is attached only when the picker is first built; later calls just show the
            // existing picker.
            pvOptions?.setPicker(options1Items, options2Items, options3Items)
        }
        pvOptions?.show()
    }

}

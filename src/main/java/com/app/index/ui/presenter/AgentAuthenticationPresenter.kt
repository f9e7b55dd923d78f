/*
 * Drives the agent authentication screen: it checks and submits the agent form, loads the agent's
 * record, uploads a photo, requests an SMS code and withdraws an application, reporting each
 * result to mvpView. It also runs a province–city–district picker. city() either lets
 * AgentAuthenticationActivity fetch the regions or parses a bundled JSON file off the main thread.
 * Both routes end in doAddress(), which flattens the region tree into the three option lists the
 * picker reads. The lists and the picker are cached, so later city() calls reopen the same picker
 * without reloading.
 */
package com.app.index.ui.presenter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.app.index.IndexApp
import com.app.index.R
import com.app.index.entity.AgentInfoEntity
import com.app.index.entity.CodeEntity
import com.app.index.entity.UploadEntity
import com.app.index.ui.contract.AgentAuthenticationContract
import com.app.index.ui.page.agent.AgentAuthenticationActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.caltezo.http.bean.ProvinceCityDistEntity
import com.caltezo.utils.GsonUtils
import com.caltezo.utils.LocalJsonResolutionUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.Utils
import com.umeng.socialize.utils.DeviceConfig
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class AgentAuthenticationPresenter : AgentAuthenticationContract.Presenter() {
    /**
     * Activity from the latest city() call; doAddress uses it to open the picker, since the
     * activity fetch route passes no activity back.
     */
    private var activity: Activity? = null

    private var pvOptions: OptionsPickerView<Any>? = null//省市县

    /**
     * First picker column; when this list is empty, city() treats the region data as not yet
     * loaded.
     */
    private val options1Items = ArrayList<ProvinceCityDistEntity>() //省

    /**
     * Second column, index-aligned with options1Items: entry i holds the city names of province i,
     * or is empty when the province has none.
     */
    private val options2Items = ArrayList<List<String>>()  //市

    /**
     * Third column: entry [i][j] lists the districts of city j in province i, or holds a single
     * empty string when that city has none.
     */
    private val options3Items = ArrayList<List<List<String>>>()  //县


    /**
     * Fields are checked in a fixed order and the first missing one stops the call with a toast,
     * so a request with name and code but no ID number shows only the ID-number prompt and sends
     * nothing.
     */
    override fun uploadmsg(context: Context, req: AgentInfoEntity.Req) {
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
        // On success the view gets data only when the response carries it, but loading is hidden
        // either way.
        startTask(IndexApp.getInstance().service.uploadmsg_agent(req), { response ->
            response.data?.let {
                mvpView?.doUploadmsg(response.data!!)
            }
            mvpView?.hideLoading()
        }, {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    /**
     * Also runs after a withdrawal, so the screen reloads the agent's new state.
     */
    override fun getUserInfo() {
        mvpView?.showLoading()
        startTask(IndexApp.getInstance().service.agentmsg(), { response ->
            mvpView?.hideLoading()
            response.data?.let {
                mvpView?.doUserInfo(response.data!!)
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * type is not sent to the server; it is passed back with the URL of the first returned item,
     * and nothing reaches the view when data, list or url is null.
     */
    override fun upload(file: MultipartBody.Part, type: String) {
        startTask(IndexApp.getInstance().service.upload(file, "1"), { it ->
            it.data?.let {
                it.list?.let {
                    val uploadEntity = it[0] as UploadEntity
                    uploadEntity.url?.let { url ->
                        mvpView?.doUpload(type, url)
                    }
                }
            }
        }, {
            mvpView?.doFail(it)
        })
    }

    /**
     * The request carries only the reason; on success the server message is shown and the record
     * is reloaded through getUserInfo.
     */
    override fun quitApply(content: String) {
        val req = AgentInfoEntity.Req()
        req.quit_reason = content
        startTask(IndexApp.getInstance().service.quitapply_agent(req), { response ->
            response.msg?.let {
                mvpView?.doMsg(it)
            }
            getUserInfo()
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    /**
     * A null account is checked as an empty string, fails the mobile check and only shows a toast;
     * a valid number requests a code of type "bind_mobile".
     */
    override fun sendCode(context: Context, account: String?) {
        if (Utils.isMobileNO(account ?: "")) {
            val req = CodeEntity.Req()
            req.account = account
            req.type = "bind_mobile"
            mvpView?.showLoading()
            startTask(IndexApp.getInstance().service.sendcode(req), { response ->
                mvpView?.hideLoading()
                mvpView?.doMsg(response.msg!!)
            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
        } else {
            Toa.showToast(context, "请输入正确的手机号")
        }
    }

    override fun city(activity: Activity) {
        this.activity = activity
        // The agent screen fetches regions itself and later calls doAddress; any other activity
        // parses the bundled JSON instead.
        if (options1Items.size == 0)  //判断是否已经加载过数据
        {
            if (activity is AgentAuthenticationActivity) {
                activity.getAddress()
            } else {
                resolverCity(activity)
            }
        } else {
            showSelectCityDialog(activity)
        }
    }

    /**
     * Keeps indexes aligned so that a picker choice (i, j, z) maps back to
     * options1Items[i].cities[j].district[z]; a province whose second city has no districts adds
     * [A, B] to column two and [[A's districts], [""]] to column three.
     */
    override fun doAddress(list: List<ProvinceCityDistEntity>) {
        try {
            // An empty list leaves the cached columns unchanged but still opens the picker.
            if (list.size > 0) {
                options1Items.clear()
                options1Items.addAll(list)

                for (i in options1Items.indices) {
                    val options2Items01 = ArrayList<String>()
                    val options3Items01 = ArrayList<List<String>>()
                    // A province without cities still adds empty entries to both lists, which
                    // keeps later positions aligned with options1Items.
                    if (options1Items[i].cities != null && options1Items[i].cities.size > 0) {
                        for (j in 0 until options1Items[i].cities.size) {
                            var cities = options1Items[i].cities[j].city
                            options2Items01.add(cities)
                            val options3Items_01_01 = ArrayList<String>()
                            if (options1Items[i].cities[j].district != null && options1Items[i].cities[j].district.size != 0) {
                                for (z in 0 until options1Items[i].cities[j].district.size) {
                                    options3Items_01_01.add(options1Items[i].cities[j].district[z].area)  // 该地区的所有乡镇
                                }
                            } else {
                                options3Items_01_01.add("")
                            }
                            options3Items01.add(options3Items_01_01)
                        }
                    }
                    options2Items.add(options2Items01)
                    options3Items.add(options3Items01)
                }
            }
            activity?.let {
                showSelectCityDialog(it)
            }
        } catch (e: Exception) {
            // Failures, including ones from opening the picker, are only printed, so the user gets
            // neither a picker nor a message.
            e.printStackTrace()
        }

    }

    /**
     * 加载省市县
     */
    private fun resolverCity(activity: Activity) {
        // Reads and parses the bundled region JSON on an io thread, emits the list only when the
        // text is non-empty and parses, then completes.
        val observable = Observable.create(ObservableOnSubscribe<List<ProvinceCityDistEntity>> { subscriber ->
            val JsonData = LocalJsonResolutionUtils.getInstance().getCityJson(activity)
            if (!TextUtils.isEmpty(JsonData)) {
                val parks = GsonUtils.jsonToArrayList<ProvinceCityDistEntity>(JsonData, ProvinceCityDistEntity::class.java)
                if (parks != null) {
                    subscriber.onNext(parks)
                }
            }
            subscriber.onComplete()
        })
        // Callbacks run on the main thread; onNext feeds doAddress, which opens the picker, and
        // onComplete calls showSelectCityDialog again, so the picker also opens when nothing was
        // emitted.
        val disposableObserver = object : DisposableObserver<List<ProvinceCityDistEntity>>() {
            override fun onNext(`object`: List<ProvinceCityDistEntity>) {
                doAddress(`object`)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                showSelectCityDialog(activity)
            }
        }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        // Held with the presenter's other subscriptions in mCompositeDisposable.
        mCompositeDisposable?.add(disposableObserver)
    }

    /**
     * 选择城市开始
     */
    private fun showSelectCityDialog(activity: Activity) {
        // Built and bound to the three lists only once; later calls just show it again.
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v ->
                val tx = options1Items[options1].pickerViewText
                val city = options1Items[options1].cities[option2].city
                // getOrNull covers the empty-string placeholder, which has no matching district;
                // choosing it under a district-less city gives tx2 = "" and areaid = "".
                val district = options1Items[options1].cities[option2].district?.getOrNull(options3)
                val tx2 = district?.area ?: ""
                val provinceid = options1Items[options1].provinceid
                val cityid = options1Items[options1].cities[option2].cityid
                val areaid = district?.areaid ?: ""
                // Passes names first, then the ids for province, city and district.
                mvpView?.doCity(tx, city, tx2, provinceid, cityid, areaid)
            })
                .setTitleText("城市选择")
                .setTitleColor(activity.resources.getColor(R.color.theme_color))
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setCancelColor(Color.parseColor("#9E9E9E"))
                .setSubmitColor(Color.parseColor("#9E9E9E"))//确定按钮文字颜色
                .setDividerColor(activity.resources.getColor(R.color.list_divider_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build()
            pvOptions?.setPicker(options1Items, options2Items, options3Items)
        }
        pvOptions?.show()
    }

}

/*
 * Runs the car-wash booking screen: the user picks a service, a vehicle, an address, an optional
 * washer, a coupon, a payment method and, in appointment mode, a time, and the screen then submits
 * an order. The presenter loads the service types into a horizontal list; choosing a service or a
 * vehicle asks the presenter for a price, which doOrderAmount writes into the price and total
 * fields. Other screens report back through EventBus codes handled in onEventMainThread, which
 * fill the vehicle, washer, coupon and address fields. Submitting builds an OrderCreateEntity.Req
 * from these fields and text views; doAddOrder then starts payment and doChargeOrder closes the
 * screen.
 */
package com.app.index.ui.page

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.app.index.R
import com.app.index.entity.CarsIndexEntity
import com.app.index.entity.MyCouponEntity
import com.app.index.entity.OrderAmountEntity
import com.app.index.entity.OrderCreateEntity
import com.app.index.entity.SearchWorkerEntity
import com.app.index.entity.WashServiceTypeEntity
import com.app.index.ui.adapter.WashServiceTypeAdapter
import com.app.index.ui.adapter.WashTypeAdapter
import com.app.index.ui.contract.WashCarContract
import com.app.index.ui.presenter.WashCarPresenter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.caltezo.base.MvpActivity
import com.caltezo.entity.LoginManger
import com.caltezo.entity.UserEntity
import com.caltezo.ui.PayPasswordFragment
import com.caltezo.utils.DateTimeUtils
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.CircleImageView
import com.caltezo.widget.MyAlertDialog

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe

@Route(path = "/index/WashCarActivity")
class WashCarActivity :
    MvpActivity<WashCarContract.Presenter, WashCarContract.MvpView>(), WashCarContract.MvpView{

    override fun showLoading() {
        showRunningDialog()
    }
    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WashCarContract.MvpView {
        return this
    }

    override fun setTitleTxt(): String {
        return "预约洗车"
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }
    /**
     * Index of the first visible item in rv_list1, updated while scrolling; the left arrow scrolls
     * to one position before it.
     */
    private var childAt: Int = 0
    /**
     * Index of the last visible item in rv_list1; the right arrow scrolls to one position after
     * it.
     */
    private var childAtLast: Int = 0
    private var pickerView: TimePickerView? = null
    private var pickerView1: TimePickerView? = null
    private var userEntity: UserEntity? = null

    /**
     * Mode passed in under the key "id1". The value 1 shows the time row and adds appointment_time
     * to the order; the value 2 changes the title instead. It is also sent as the order's type.
     */
    @JvmField
    @Autowired(name = "id1")
    var id_2: Int = 1

    /**
     * Passed on to SearchDesignationActivity when the user searches for a washer. Submit does not
     * read it; it reads area_id from SPUtils instead.
     */
    @JvmField
    @Autowired(name = "id2")
    var area_id: String = ""

    /**
     * Initial address text. Event 42 can replace it later.
     */
    @JvmField
    @Autowired(name = "id3")
    var address: String = ""
    override fun createPresenter(): WashCarContract.Presenter {
        return WashCarPresenter()
    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_wash_car
    }

    /**
     * Id of the selected service type. It is sent with typeId to getOrderAmount and used as the
     * order's service_id.
     */
    private var serviceId: String = ""
    /**
     * Set by doAddOrder so that later payment events (codes 1, 2 and 44) can ask getChargeOrder
     * about the same order.
     */
    private var orderId: String = ""
    /**
     * Vehicle type id from event 37. The price depends on it, so changing it triggers a new
     * getOrderAmount.
     */
    private var typeId: String = ""
    private var carId: String = ""
    /**
     * Starts as "wxpay" to match rb_weixin, which initView checks by default. The radio button
     * listeners change it.
     */
    private var payType: String = "wxpay"
    /**
     * Uid of the washer chosen through event 39. It stays empty unless a washer is chosen.
     */
    private var washUid: String = ""
    private var couponId: String = ""
    /**
     * Discount amount of the applied coupon as text. doOrderAmount subtracts it from the new price
     * when a coupon is shown.
     */
    private var couponMoney: String = ""
    /**
     * "1" pairs with the tv_xitong box and "0" with the tv_sousuo box. It is sent as system_send.
     */
    private var systemSend: String = "1"
    override fun initView(savedInstanceState: Bundle?) {
        // Cached here so the submit check on isPayPassword can run without a new lookup. Event 47
        // refreshes it.
        userEntity = LoginManger.getUserEntity()
        if (id_2 == 2) {
            setTitleTxt("立即洗车")
        }
        // The time row and its divider take id_2 == 1 as their setGone flag, so only appointment
        // mode differs here.
        setGone(findViewById<LinearLayout>(R.id.ll_yuyue_time), id_2 == 1)
        setGone(findViewById<View>(R.id.view_time), id_2 == 1)
        findViewById<TextView>(R.id.tv_address).text = address
        findViewById<TextView>(R.id.tv_tel).text = LoginManger.getUserEntity().mobile
        findViewById<RadioGroup>(R.id.RadioGroup).check(R.id.rb_weixin)
        // The two checkboxes act as a pair that excludes each other. This starting state matches
        // systemSend = "1".
        findViewById<CheckBox>(R.id.tv_xitong).isChecked = true
        findViewById<CheckBox>(R.id.tv_sousuo).isChecked = false
        // Fills tv_time with a default time and builds the date picker before any click can reach
        // pickerView!!.
        initTimePicker()
        //初始化服务类型列表
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_list1).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_list1).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_list1).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positions are read only when children exist, so an empty list leaves the last
                // recorded indices unchanged.
                if (recyclerView.childCount > 0) {

                    try {
                        // 当前屏幕看到的第一个item的位置
                        childAt = linearLayoutManager.findFirstVisibleItemPosition()
                        // 当前屏幕看到的最后一个item的位置
                        childAtLast = linearLayoutManager.findLastVisibleItemPosition()
                    } catch (e: Exception) {


                    }

                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mChildAdapter
        // Starts the chain: doService receives the list, selects item 0 and requests its price.
        mvpPresenter?.getService()
    }

    override fun OnClickListener() {
        findViewById<ImageView>(R.id.rv_list1_left).setOnClickListener {
            // Scrolls to the item just before the first visible one. When childAt is 0 this asks
            // for position -1.
            findViewById<RecyclerView>(R.id.rv_list1).smoothScrollToPosition(
                childAt - 1,
            )
        }
        findViewById<ImageView>(R.id.rv_list1_right).setOnClickListener {
            findViewById<RecyclerView>(R.id.rv_list1).smoothScrollToPosition(
                childAtLast + 1
            )
        }
        // Each payment radio button sets payType directly. The RadioGroup's checked state is not
        // read when the order is submitted.
        findViewById<RadioButton>(R.id.rb_weixin).setOnClickListener {
            payType = "wxpay"
        }
        findViewById<RadioButton>(R.id.rb_zhifubao).setOnClickListener {
            payType = "alipay"
        }
        findViewById<RadioButton>(R.id.rb_yinlian).setOnClickListener {

        }
        findViewById<RadioButton>(R.id.rb_yue).setOnClickListener {
            payType = "balance"
        }
        // Re-checks both boxes by hand so the pair stays exclusive. It also sets systemSend and
        // gives false as the setGone flag for the washer row.
        findViewById<CheckBox>(R.id.tv_xitong).setOnClickListener {
            systemSend = "1"
            findViewById<CheckBox>(R.id.tv_xitong).isChecked = true
            findViewById<CheckBox>(R.id.tv_sousuo).isChecked = false
            setGone(findViewById<LinearLayout>(R.id.ll_xichegong), false)
            setGone(findViewById<View>(R.id.view_xichegong), false)
        }
        // Mirror of the tv_xitong listener. It sets systemSend to "0" and gives true as the
        // setGone flag for the washer row, where the user can pick a washer.
        findViewById<CheckBox>(R.id.tv_sousuo).setOnClickListener {
            systemSend = "0"
            findViewById<CheckBox>(R.id.tv_xitong).isChecked = false
            findViewById<CheckBox>(R.id.tv_sousuo).isChecked = true
            setGone(findViewById<LinearLayout>(R.id.ll_xichegong), true)
            setGone(findViewById<View>(R.id.view_xichegong), true)
        }
        findViewById<LinearLayout>(R.id.ll_xichegong).setOnClickListener {
            ARouter.getInstance().build("/index/SearchDesignationActivity")
                .withString("id1", area_id)
                .navigation()
        }
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            ARouter.getInstance().build("/index/ChooseAddressActivity")
                .withInt("id1", 1)
                .navigation()
        }
        // Opens the date picker. Choosing a date opens a second picker for the hour, built by
        // initTimePicker1.
        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            pickerView!!.show()
        }
        findViewById<TextView>(R.id.tv_cheliangxinxi).setOnClickListener {
            ARouter.getInstance().build("/index/VehicleInfoListActivity")
                .navigation()
        }
        findViewById<TextView>(R.id.tv_cpupon).setOnClickListener {
            // The price text has the form "￥25". substring(1) removes the leading currency sign,
            // so "25" is passed on. An empty text means no price has arrived yet.
            if (findViewById<TextView>(R.id.tv_yuanjia).text.toString().isNotEmpty()) {
                ARouter.getInstance().build("/index/CouponCheckActivity")
                    .withString("id", findViewById<TextView>(R.id.tv_yuanjia).text.toString().substring(1))
                    .navigation()
            } else {
                Toa.showToast("服务费用不能为0")
            }

        }
        // Selecting a service type marks it in the adapter and redraws the whole list so the
        // highlight moves. It shows that type's sub-services when it has any, then requests a new
        // price.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as WashServiceTypeEntity?
            mAdapter.setPosition(position)
            mAdapter.notifyDataSetChanged()
            if (entity?.service != null) {
                mChildAdapter.setNewData(entity.service)
                setGone(findViewById<RecyclerView>(R.id.rv_list), true)
            } else {
                setGone(findViewById<RecyclerView>(R.id.rv_list), false)
            }
            entity?.id?.let {
                serviceId = it
                mvpPresenter?.getOrderAmount(serviceId, typeId)
            }
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // Checks run in order: balance payment needs a pay password, then a vehicle must be
            // chosen, then a price must be shown. The first check that fails stops the submit.
            if (payType == "balance" && userEntity?.isPayPassword != 1) {
                MyAlertDialog(this).builder().setMsg("当前未设置支付密码")
                    .setNegativeButton("取消", null).setPositiveButton("去设置") {
                        ARouter.getInstance().build("/app/ForgetPayPassActivity").withString("id","1").navigation()
                    }.show()
                return@setOnClickListener
            }
            if (carId.isEmpty()) {
                Toa.showToast("请选择车辆")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_yuanjia).text.toString().isEmpty()) {
                Toa.showToast("服务费用不能为0")
                return@setOnClickListener
            }
            val req = OrderCreateEntity.Req()
            req.service_id = serviceId
            req.car_id = carId
            req.type = id_2.toString()
            if (id_2 == 1) {
                // The time text "yyyy-MM-dd HH:mm" gets ":00" added to make full seconds. The
                // value from getSecondsFromDate is divided by 1000 before it is sent.
                req.appointment_time =
                    (DateTimeUtils.getSecondsFromDate(findViewById<TextView>(R.id.tv_time).text.toString() + ":00")
                        .toString().toLong() / 1000).toString()
            }
            // Coordinates, city_id and area_id come from SPUtils, where event 42 writes them when
            // an address is chosen.
            req.longitude = SPUtils.getParam("longitude1", "") as String
            req.latitude = SPUtils.getParam("latitude1", "") as String
            req.address = findViewById<TextView>(R.id.tv_address).text.toString()
            req.wash_uid = washUid
            // Both amounts are read back from the display text without the leading currency sign.
            // For example, "￥25" becomes "25" and "￥20.0" becomes "20.0".
            req.order_amount = findViewById<TextView>(R.id.tv_yuanjia).text.toString().substring(1)
            req.pay_way = payType
            req.coupon_id = couponId
            req.real_money = findViewById<TextView>(R.id.tv_heji).text.toString().substring(1)
            req.coupon_money = couponMoney
            req.remark = findViewById<EditText>(R.id.tv_remark).text.toString()
            req.system_send = systemSend
            req.city_id = SPUtils.getParam("city_id", "") as String
            req.area_id = SPUtils.getParam("area_id", "") as String
            req.mobile = findViewById<TextView>(R.id.tv_tel).text.toString()
            mvpPresenter?.getAddOrder(req)
        }
    }

    /**
     * Passed to WashOrderActivity in doChargeOrder. It also decides whether payment events show
     * the "washer busy" toast.
     */
    @JvmField
    var isBusy: Boolean = false
    /**
     * Called after the order has been created. Balance payment first asks for a password through
     * PayPasswordFragment and charges only in its success callback. Other methods charge at once
     * with an empty password.
     */
    override fun doAddOrder(pay_way: String, order_id: String) {
        orderId = order_id
        if (pay_way == "balance") {
            val fragment = PayPasswordFragment()
            // The fragment receives the total text as displayed, currency sign included.
            fragment.arguments = PayPasswordFragment.getBundle(findViewById<TextView>(R.id.tv_heji).text.toString())
            fragment.setOnSuccessClikListener(object :
                PayPasswordFragment.OnSuccessClickListener {
                override fun OnSuccess(password: String) {
                    mvpPresenter?.getAddCharge(
                        this@WashCarActivity,
                        pay_way,
                        order_id,
                        password
                    )
                }

            })
            fragment.show(
                supportFragmentManager,
                ""
            )
        } else {
            mvpPresenter?.getAddCharge(this@WashCarActivity, pay_way, order_id, "")
        }

    }

    /**
     * Closes the booking screen, then opens the order list with the isBusy flag.
     */
    override fun doChargeOrder() {
        finish()
        ARouter.getInstance().build("/index/WashOrderActivity").withBoolean("isBusy",isBusy).navigation()
    }

    override fun doService(list: MutableList<WashServiceTypeEntity>) {
        // The selection is reset to 0 before the new data arrives, so the highlight matches the
        // first item, which is priced below.
        mAdapter.setPosition(0)
        mAdapter.setNewData(list)
        // An empty list stops here, before list[0] is touched.
        if (list.isEmpty()) return
        if (list[0].service != null) {
            mChildAdapter.setNewData(list[0].service)
        } else {
            setGone(findViewById<RecyclerView>(R.id.rv_list), false)
        }
        list[0].id?.let {
            serviceId = it
            // typeId may still be empty if no vehicle has been chosen yet. The request is made
            // anyway.
            mvpPresenter?.getOrderAmount(serviceId, typeId)
        }
    }

    /**
     * Writes the price and recomputes the total. With no coupon shown, the total equals the price.
     * With a coupon, the discount is subtracted: a price of 25 and couponMoney "5" give "￥20.0".
     */
    override fun doOrderAmount(data: OrderAmountEntity) {
        findViewById<TextView>(R.id.tv_yuanjia).text = "￥${data.price}"
        if (findViewById<TextView>(R.id.tv_cpupon).text.toString().isEmpty()) {
            findViewById<TextView>(R.id.tv_heji).text = "￥${data.price}"
        } else {
            findViewById<TextView>(R.id.tv_heji).text =
                "￥${couponMoney.toDoubleOrNull()
                    ?.let { "${data.price}".toDoubleOrNull()?.minus(it) }}"
        }
    }

    @Subscribe
    fun onEventMainThread(eventBusEvent: EventBusEvent<*>) {
        // Each code comes from another screen or a payment step. The data type is cast according
        // to the code, so a code arriving with another payload type would throw at the cast.
        when (eventBusEvent.code) {
            // Codes 1, 2 and 44 all ask the presenter for the charge status of the order saved in
            // orderId.
            1, 2 -> {
                mvpPresenter?.getChargeOrder(orderId)
                if (isBusy){
                    Toa.showToast("附近洗车工师傅正忙，稍后派单")
                }
            }

            3 -> {
                ARouter.getInstance().build("/index/WashOrderActivity").navigation()
            }

            37 -> {
                // Shows type/brand and plate/colour on two lines. It uses otherBrand or otherColor
                // when the standard value is null or empty. The vehicle type can change the price,
                // so the amount is requested again.
                val entity = eventBusEvent.data as CarsIndexEntity
                findViewById<TextView>(R.id.tv_cheliangxinxi).text =
                    "${entity.type}/${if (!entity.brand.isNullOrEmpty()) entity.brand else entity.otherBrand}\n${entity.licensePlateNumber}/${if (!entity.color.isNullOrEmpty()) entity.color else entity.otherColor}"
                typeId = entity.type_id.toString()
                carId = entity.id.toString()
                mvpPresenter?.getOrderAmount(serviceId, typeId)
            }
            39 -> {
                val entity = eventBusEvent.data as SearchWorkerEntity
                // Shows the washer's avatar, name and distance. washUid is then sent with the
                // order.
                setGone(findViewById<CircleImageView>(R.id.iv_avatar_wash), true)
                GlideImageUtil.loadFitCenterImage(this,entity.photo,findViewById<CircleImageView>(R.id.iv_avatar_wash))
                findViewById<TextView>(R.id.tv_name_xichegong).text =
                    "${entity.realname}   相距:${entity.distance}KM"
                washUid = entity.uid.toString()
            }
            41 -> {
                // Null data clears the coupon: the total returns to the original price text, and
                // the coupon id and amount are emptied.
                if (eventBusEvent.data == null) {
                    findViewById<TextView>(R.id.tv_cpupon).text = ""
                    findViewById<TextView>(R.id.tv_heji).text =
                        findViewById<TextView>(R.id.tv_yuanjia).text.toString()
                    couponId = ""
                    couponMoney = ""
                    return
                }
                val entity = eventBusEvent.data as MyCouponEntity
                findViewById<TextView>(R.id.tv_cpupon).text = entity.title
                // The total is the original price without its currency sign minus the coupon
                // discount. For example, "￥30" with a discount of 8 gives "￥22.0".
                findViewById<TextView>(R.id.tv_heji).text =
                    "￥${entity.discount?.toDouble()
                        ?.let { findViewById<TextView>(R.id.tv_yuanjia).text.toString()
                            .substring(1).toDoubleOrNull()?.minus(it) }}"
                couponId = entity.userCouponId.toString()
                couponMoney = entity.discount.toString()

            }
            42 -> {
                // Stores the chosen place's coordinates and codes in SPUtils rather than in
                // fields, because submit reads them back from there.
                val item = eventBusEvent.data as PoiItem
                findViewById<TextView>(R.id.tv_address).text =
                    item.cityName + item.adName + item.snippet
                SPUtils.setParam("longitude1", item.latLonPoint.longitude.toString())
                SPUtils.setParam("latitude1", item.latLonPoint.latitude.toString())
                SPUtils.setParam("city_id",item.cityCode)
                SPUtils.setParam("area_id",item.adCode)
            }
            44 -> {
                mvpPresenter?.getChargeOrder(orderId)
                if (isBusy){
                    Toa.showToast("附近洗车工师傅正忙，稍后派单")
                }
            }
            // Restores the system-assigned state of the checkbox pair and the washer row.
            // systemSend is left unchanged.
            35 -> {
                findViewById<CheckBox>(R.id.tv_xitong).isChecked = true
                findViewById<CheckBox>(R.id.tv_sousuo).isChecked = false
                setGone(findViewById<LinearLayout>(R.id.ll_xichegong), false)
                setGone(findViewById<View>(R.id.view_xichegong), false)
            }
            47 -> {
                // Reloads the user so that a pay password set elsewhere passes the submit check.
                userEntity = LoginManger.getUserEntity()
            }

        }

    }

    /**
     * Builds the default time and the date picker. This must run before tv_time is clicked.
     */
    private fun initTimePicker() {

        // Before 08:00 the default is today at 09:00. After 21:59 (hour 22 or 23) it is tomorrow
        // at 09:00. Otherwise it is the next full hour: at 14:30 the text becomes "yyyy-MM-dd
        // 15:00".
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 8) {
            findViewById<TextView>(R.id.tv_time).text =
                DateTimeUtils.getNowFormat("yyyy-MM-dd") + " 09:00"
        } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 21) {
            findViewById<TextView>(R.id.tv_time).text =
                DateTimeUtils.getDateFromSeconds(System.currentTimeMillis() + 1000 * 60 * 60 * 24, "yyyy-MM-dd") + " 09:00"
        } else {
            findViewById<TextView>(R.id.tv_time).text =
                DateTimeUtils.getNowFormat("yyyy-MM-dd") + " " + (Calendar.getInstance()
                    .get(Calendar.HOUR_OF_DAY) + 1) + ":00"
        }
        //时间选择器
        val beginTime = Calendar.getInstance()
        // Calendar months start at 0, so one is subtracted from the current month.
        beginTime.set(
            DateTimeUtils.getCurrentYear(),
            DateTimeUtils.getCurrentMonth() - 1,
            DateTimeUtils.getCurrentDay()
        )
        val endTime = Calendar.getInstance()
        endTime.set(
            DateTimeUtils.getCurrentYear(),
            DateTimeUtils.getCurrentMonth() - 1,
            DateTimeUtils.getCurrentDay()
        )
        // The selectable dates run from today to three days ahead.
        endTime.add(Calendar.DATE, 3)
        val endTime1 = Calendar.getInstance()
        // Copies only the year, month and day of endTime, keeping the current time of day.
        endTime1.set(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DATE))
        pickerView = TimePickerBuilder(
            this
        ) { date, v ->
            initTimePicker1(
                DateTimeUtils.dateToString(date, "yyyy-MM-dd"),
                DateTimeUtils.dateToString(
                    date, "yyyy-MM-dd"
                ) == DateTimeUtils.getNowFormat("yyyy-MM-dd")
                        && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 21
                        && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 8
            )
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "月", "日", "时", "分", "")
            .isCenterLabel(false)
            .setDividerColor(Color.WHITE)//设置分割线颜色
            .setSubmitColor(resources.getColor(R.color.app_theme, null))//设置确定颜色
            .setCancelColor(resources.getColor(R.color.app_theme, null))//设置取消颜色
            .setRangDate(beginTime, endTime1)
            .isCyclic(true)
            .build()
        //修改弹出框位置和动画
        val dialog = pickerView!!.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pickerView!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds and shows the hour picker for the date chosen in initTimePicker. Its result is
     * written to tv_time as "date HH:mm".
     */
    private fun initTimePicker1(time: String, isToday: Boolean) {
        val startDate = Calendar.getInstance()
        // For today the earliest hour is the next full hour: at 15:xx the range starts at 16:00.
        // On other days it starts at 09:00.
        if (isToday) {
            startDate.set(
                DateTimeUtils.getCurrentYear(),
                DateTimeUtils.getCurrentMonth() - 1,
                DateTimeUtils.getCurrentDay(), Calendar.getInstance()
                    .get(Calendar.HOUR_OF_DAY) + 1, 0
            )
        } else {
            startDate.set(
                DateTimeUtils.getCurrentYear(),
                DateTimeUtils.getCurrentMonth() - 1,
                DateTimeUtils.getCurrentDay(), 9, 0
            )
        }
        val endDate = Calendar.getInstance()
        // The latest time is 21:59. Only hour and minute are shown, so the date in these calendars
        // does not affect the chosen text.
        endDate.set(
            DateTimeUtils.getCurrentYear(),
            DateTimeUtils.getCurrentMonth() - 1,
            DateTimeUtils.getCurrentDay(),
            21,
            59
        )
        pickerView1 = TimePickerBuilder(
            this
        ) { date, v ->
            findViewById<TextView>(R.id.tv_time).text =
                time + " " + DateTimeUtils.dateToString(date, "HH:mm")

        }.setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "月", "日", "时", "分", "")
            .isCenterLabel(false)
            .setDividerColor(Color.WHITE)//设置分割线颜色
            .setCancelColor(resources.getColor(R.color.app_theme, null))//设置取消颜色
            .setSubmitColor(resources.getColor(R.color.app_theme, null))//设置确定颜色
            .setRangDate(startDate, endDate)
            .isCyclic(true)
            .build()
        //修改弹出框位置和动画
        val dialog = pickerView1!!.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pickerView1!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }
        }
        // Opens the hour picker straight away, so picking a date leads directly to picking an
        // hour.
        pickerView1!!.show()
    }

    /**
     * Adapter for the service types. Kotlin runs property initializers when the activity object is
     * constructed, so it exists before initView attaches it.
     */
    private val mAdapter = WashTypeAdapter(null)
    /**
     * Adapter for the sub-services of the selected type, shown in the three-column grid rv_list.
     */
    private val mChildAdapter = WashServiceTypeAdapter(null)
}

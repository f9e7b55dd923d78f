/*
 * Shows the details of one wash order and lets the user act on it. On every resume it asks
 * WashOrderPresenter for the order by orderId, and doOrderUser then fills the views and picks
 * which action buttons to flag for the current status. Status branches that carry a deadline start
 * Countdown. Countdown reuses one shared disposable and fetches the order again when it runs out,
 * so each refresh renders the page again. EventBus events with codes 1, 2 or 44 ask the presenter
 * for the order through getChargeOrder instead.
 */
package com.app.index.ui.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WashOrderEntity
import com.app.index.ui.adapter.ImgAdapter
import com.app.index.ui.contract.WashOrderContract
import com.app.index.ui.fragment.DrawBackApplicationFragment
import com.app.index.ui.fragment.PayFragment
import com.app.index.ui.presenter.WashOrderPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.DateTimeUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.MyAlertDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.index_activity_order_wash_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情页
 */
class WashOrderDetailActivity : MvpActivity<WashOrderContract.Presenter, WashOrderContract.MvpView>(), WashOrderContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WashOrderContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun doSuccess(list: List<WashOrderEntity>?, max: Long) {

    }

    override fun createPresenter(): WashOrderContract.Presenter {
        return WashOrderPresenter()
    }

    override fun getNeedEvenBus(): Boolean {
        return true
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_order_wash_detail
    }

    override fun setTitleTxt(): String {
        return "订单详情"
    }

    /**
     * Three four-column image grids: mAdapter_not gets the step "1" order files, mAdapter gets the
     * step "3" files, and mAdapter1 gets the evaluation image URLs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        rv_list_not.layoutManager = GridLayoutManager(this, 4)
        rv_list_not.adapter = mAdapter_not
        rv_list.layoutManager = GridLayoutManager(this, 4)
        rv_list.adapter = mAdapter
        rv_list1.layoutManager = GridLayoutManager(this, 4)
        rv_list1.adapter = mAdapter1
    }

    /**
     * Fetching here rather than once in initView also reloads the order after returning from the
     * refund, payment or evaluation screens.
     */
    override fun onResume() {
        super.onResume()
        mvpPresenter?.getOrderUser(orderId)
    }

    override fun OnClickListener() {


        tv_tuikuan.setOnClickListener {
            val drawBackApplicationFragment = DrawBackApplicationFragment()
            // The refund dialog reports success through a listener object that is handed this
            // activity.
            drawBackApplicationFragment.setOnSuccessClickListener(WashOrderDetailActivityAfterSaleListener(this))
            drawBackApplicationFragment.show(supportFragmentManager, "")


        }

        tv_evaluation.setOnClickListener {
            // Passes false for the evaluation button before leaving, so a second tap is not
            // offered while the evaluation screen opens.
            setGone(tv_evaluation, false)
            ARouter.getInstance().build("/index/EvaluationDetailActivity")
                    .withString("id", orderId)
                    .navigation()
        }

        tv_pay.setOnClickListener {
            val payFragment = PayFragment()
            val str = tv_money.text.toString()
            val money = str.substring(1)
            payFragment.arguments = PayFragment.getBundle((money.toDouble() - discount).toString())
            payFragment.show(supportFragmentManager, "")
            payFragment.setOnSuccessClickListener(WashOrderDetailActivityPayListener(this))
        }

        tv_wancheng.setOnClickListener {

            mvpPresenter?.completeOrder(orderId)

        }

        tv_cancel.setOnClickListener {
            // The cancel flow goes through the presenter, which is given this activity as well as
            // the order id.
            mvpPresenter?.getCancelCount(this, orderId)

        }

        // ACTION_DIAL opens the dialer with tel filled in and does not place the call. tel is
        // whatever mobile the last doOrderUser stored.
        ll_xichegong.setOnClickListener {
            MyAlertDialog(this@WashOrderDetailActivity)
                    .builder()
                    .setMsg("是否拨打$tel?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:$tel")
                        intent.data = data
                        startActivity(intent)
                    }.show()
        }
    }

    /**
     * Every presenter call in this screen uses this id, so it must be set before onResume runs.
     */
    var orderId = ""

    //折扣
    private var discount = 0.0


    /**
     * Renders one order. All five action views are first passed false, and then only the status
     * branch below passes true for the ones that apply. Several fields are read with !!, so a null
     * appointment_time, pay_time or status deadline throws NullPointerException.
     */
    override fun doOrderUser(data: WashOrderEntity) {
        setGone(tv_cancel, false)
        setGone(tv_pay, false)
        setGone(tv_tuikuan, false)
        setGone(tv_wancheng, false)
        setGone(tv_evaluation, false)
        // The washer contact row is flagged only when the order has a non-empty uid.
        setGone(ll_xichegong, !data.uid.isNullOrEmpty())
        data.washer_no?.let {
            tv_uid.text = "编号：" + it
        }

        data.washer_name?.let {
            tv_username.text = it
        }

        data.mobile?.let {
            tel = it
        }

        // Times arrive in seconds and are multiplied by 1000 for milliseconds. A value of 0 or
        // less means the order was placed for immediate service.
        tv_appointment_time.text = if (data.appointment_time!! > 0) {
            DateTimeUtils.getDateFromSeconds(data.appointment_time!! * 1000, "yyyy-MM-dd HH:mm")
        } else {
            "立即下单"
        }
        tv_carinfo.text = data.car_type + "  " + data.brand + "  " + data.license_plate_number
        tv_color.text = data.color
        tv_adresss.text = data.address
        tv_service_name.text = data.service_name
        tv_order_time.text = if (data.create_time == null) null else DateTimeUtils.getDateFromSeconds(data.create_time!! * 1000, "yyyy-MM-dd HH:mm")
        tv_money.text = "¥" + data.order_amount
        tv_discount.text = if (data.discount.isNullOrEmpty()) "未使用优惠劵" else "¥" + data.discount
        // An empty or null discount leaves the field's previous value in place, because nothing
        // resets it to 0. That value is later subtracted in the pay click.
        data.discount?.let {
            if (it.isNotEmpty()) discount = it.toDouble()
        }
        data.remark?.let {
            tv_remark.text = it
        }
        tv_order_no.text = "订单编号: " + data.order_sno

        setGone(tv_tijiaoshijian, data.pay_time!! > 0L)
        tv_tijiaoshijian.text = "提交时间: " + DateTimeUtils.getDateFromSeconds(data.pay_time!! * 1000, "yyyy-MM-dd HH:mm")

        // A null or unrecognised pay_way falls through to the UnionPay label.
        when (data.pay_way) {
            "wxpay" -> tv_payway.text = "支付方式: 微信支付"
            "alipay" -> tv_payway.text = "支付方式: 支付宝支付"
            "balance" -> tv_payway.text = "支付方式: 余额支付"
            else -> tv_payway.text = "支付方式: 银联支付"
        }



        // If several entries share the same step, the last matching one in the list is the one
        // whose files end up in the grid.
        data.order_files?.run {
            if (data.order_files!!.isNotEmpty()) {
                setGone(ll_xiwancheng, data.order_files!!.any { it.step == "3" })
                setGone(ll_xiwancheng_not, data.order_files!!.any { it.step == "1" })
                for (i in data.order_files!!.indices) {
                    if (data.order_files!!.any { it.step == "1" }) {
                        if (data.order_files!![i].step == "1") {
                            mAdapter_not.setNewData(data.order_files!![i].files)
                        }
                    }
                }
                for (i in data.order_files!!.indices) {
                    if (data.order_files!!.any { it.step == "3" }) {
                        if (data.order_files!![i].step == "3") {
                            mAdapter.setNewData(data.order_files!![i].files)
                        }
                    }
                }
            }
        }


//            1、星级评分
//            2、服务评分
//            3、评分内容
        if (data.eva_id != null) {
            // A non-null but empty eva_id passes false for the evaluation block and skips filling
            // it.
            setGone(ll_pingjia, data.eva_id!!.length > 0)
            if (data.eva_id != null && data.eva_id!!.isNotEmpty()) {
                starBar.setStarMark(data.eva_score.toString().toFloat())
                starbar_number.text = data.eva_score.toString() + "分"

                starBar1.setStarMark(data.eva_service_score.toString().toFloat())
                starbar_number1.text = data.eva_service_score.toString() + "分"
                tv_content.text = data.content
                //            4、评分图片
                val list = ArrayList<String>()
                data.eva_imgs?.run {
                    if (data.eva_imgs!!.isNotEmpty()) {
                        for (i in data.eva_imgs!!.indices) {
                            this[i].url?.let { list.add(it) }
                        }
                    }
                }
                mAdapter1.setNewData(list)

            }

        } else {
            setGone(ll_pingjia, false)
        }


        // The pay button is flagged only for the unpaid status -2.
        setGone(tv_pay, data.status == -2) //未支付可支付
        when (data.status) {
            0, 1 -> {
                //待接单
                img_status.setImageResource(R.mipmap.home_carorder_icon_weijiedan)
                tv_status.text = "待接单"
                tv_type_time.text = "剩余接单时间"
                // order_receiving is a deadline in seconds, so subtracting the current epoch
                // seconds gives the seconds left. Countdown ignores a result of zero or less.
                Countdown(data.order_receiving!! - (System.currentTimeMillis() / 1000))
                setGone(tv_cancel, true)
            }
            2 -> {
                //已接单
//                1、tv_tuikuan 退款状态
//                2、tv_cancel 取消订单按钮
//                3、tv_wancheng 完成订单按钮

                img_status.setImageResource(R.mipmap.home_carorder_icon_yijiedan)
                tv_status.text = "已接单"
                tv_type_time.text = "剩余完成时间"
                Countdown(data.after_sale_time!! - (System.currentTimeMillis() / 1000))

                // For a booked order, cancel gets false. For an immediate order, cancel gets true
                // while after_sale_time is still in the future. In both cases the refund flag is
                // false once order files exist; otherwise it becomes true after after_sale_time
                // has passed.
                if (data.appointment_time!! > 0L) {


                    setGone(tv_cancel, false)

                    setGone(tv_tuikuan, if (data.order_files != null && data.order_files!!.isNotEmpty()) {
                        false
                    } else {
                        data.after_sale_time!! < (System.currentTimeMillis() / 1000)
                    })
                } else {

                    setGone(tv_tuikuan, if (data.order_files != null && data.order_files!!.isNotEmpty()) {
                        false
                    } else {
                        data.after_sale_time!! < (System.currentTimeMillis() / 1000)
                    })
                    setGone(tv_cancel, data.after_sale_time!! > (System.currentTimeMillis() / 1000))

                }
                // Complete is flagged once a step "3" file group exists.
                setGone(tv_wancheng, data.order_files != null && data.order_files!!.any { it.step == "3" })

            }

            -2 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weizhifu)
                tv_status.text = "未支付"
                tv_type_time.text = "剩余支付时间"

                Countdown(data.last_pay_time!! - (System.currentTimeMillis() / 1000))


                // An unpaid order that was booked offers cancel while pay time remains; an unpaid
                // immediate order never does.
                setGone(tv_cancel,if (data.appointment_time!! > 0L){
                    data.last_pay_time!! - (System.currentTimeMillis() / 1000)>0
                }else{false
                })
            }

            3 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weipingjia)
                tv_status.text = "已完成"

                setGone(tv_is_pingjia, true)
                // Statuses 3 and 8 both flag the evaluation button only when no non-empty eva_id
                // exists.
                setGone(tv_evaluation, !(data.eva_id != null && data.eva_id!!.isNotEmpty()))
                tv_is_pingjia.text = if (data.eva_id != null && data.eva_id!!.isNotEmpty()) {
                    "已评价"
                } else {
                    "未评价"
                }
            }

            8 -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_weipingjia)
                tv_status.text = "待评价"

                setGone(tv_is_pingjia, true)
                setGone(tv_evaluation, !(data.eva_id != null && data.eva_id!!.isNotEmpty()))
                tv_is_pingjia.text = if (data.eva_id != null && data.eva_id!!.isNotEmpty()) {
                    "已评价"
                } else {
                    "未评价"
                }

            }


            4 -> {
                //已超时===申请退款
                img_status.setImageResource(R.mipmap.home_carorder_icon_chaoshi)
                tv_status.text = "已超时"
                setGone(tv_tuikuan, true)

            }
            9 -> {
                //已取消
                img_status.setImageResource(R.mipmap.home_carorder_icon_yiguanbi)
                tv_status.text = "已取消"


            }

            else -> {
                img_status.setImageResource(R.mipmap.home_carorder_icon_shouhou)
                tv_status.text = "售后/退款"

            }


        }

    }

    /**
     * Delivered on the main thread because it touches the presenter from UI code. getNeedEvenBus
     * returning true requests event delivery for this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        when (eventBusEvent.code) {
            1, 2, 44 -> {
                mvpPresenter?.getChargeOrder(orderId)
            }
        }
    }

    private var tel = ""


    private val mAdapter = ImgAdapter(null)
    private val mAdapter1= ImgAdapter(null)

    private val mAdapter_not= ImgAdapter(null)


    /**
     * Holds the single running countdown, so that a new render can stop the old one.
     */
    private var mdDisposable: Disposable? = null
    /**
     * intervalRange emits 0 up to time - 1, one value per second, starting at once, and each tick
     * shows time - it split into hh:mm:ss. For example, 3725 gives "01", "02", "05". Hours above
     * 99 print in full.
     */
    fun Countdown( time:Long) {

        // Returns before disposing, so a countdown from an earlier render keeps ticking if the new
        // deadline has already passed.
        if (time<=0L) return
        setGone(ll_time, time>0)
        // Without this, each refresh would add a timer that writes to the same text views.
        mdDisposable?.dispose()


        mdDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    tv_hour.text = if ((time - it) / (60 * 60) > 9) ((time - it) / (60 * 60)).toString()  else "0" + ((time - it) / (60 * 60)).toString()
                    tv_min.text = if ((time - it) % (60 * 60) / 60 > 9) ((time  - it) % (60 * 60) / 60).toString() else "0" + ((time  - it) % (60 * 60) / 60).toString()
                    tv_miao.text = if (((time  - it) % (60 * 60)) % 60 > 9) (((time  - it) % (60 * 60)) % 60).toString() else "0" + (((time  - it) % (60 * 60)) % 60).toString()



                }
                .doOnComplete {
                    // When the countdown ends, the order is fetched again so the view reflects the
                    // status that follows the deadline.
                    mvpPresenter?.getOrderUser(orderId)
                    mdDisposable?.dispose()

                }
                .subscribe()

    }


    /**
     * Stops the ticks so they do not update views or call the presenter after the activity is
     * gone.
     */
    override fun onDestroy() {
        mdDisposable?.dispose()
        super.onDestroy()
    }

}

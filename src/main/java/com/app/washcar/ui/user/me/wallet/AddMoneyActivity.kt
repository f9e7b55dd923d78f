/*
 * Top-up screen for the wallet: the user enters an amount and picks WeChat or Alipay, then two
 * requests run in sequence. recharge posts the amount to create a record. Its callback stores the
 * returned recharge_id and calls charge, which posts again for payment parameters and hands them
 * to the matching pay utility. When an event bus event with code 1 or 2 arrives, the screen closes
 * and opens the success screen with the stored recharge_id. payType is shared by the click
 * listeners and both requests, so the choice at submit time decides both calls.
 */
package com.app.washcar.ui.user.me.wallet

import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.washcar.R
import com.app.washcar.entity.AddMoneyEntity
import com.caltezo.base.BaseBaseActivity
import com.caltezo.entity.PayParamsEntity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.AliPayUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.WxPayUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.ClearEditText
import com.lzy.okgo.model.HttpParams
import org.greenrobot.eventbus.Subscribe

/**
 * 充值
 */
@Route(path = "/app/AddMoneyActivity")
class AddMoneyActivity:BaseBaseActivity() {
    /**
     * Starts as wxpay to match the WeChat button checked in initView; only the WeChat and Alipay
     * click listeners change it.
     */
    private var payType:String="wxpay"

    /**
     * Stays empty until the create request returns a non-null id; onEventMainThread passes it to
     * the success screen.
     */
    private var recharge_id=""

    override fun getNeedEvenBus(): Boolean {
        return true
    }
    override fun layoutResID(): Int {
        return R.layout.activity_add_money
    }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RadioGroup>(R.id.RadioGroup).check(R.id.rb_weixin)


    }

    override fun setRightTxt(): String {
        return "充值记录"
    }

    override fun setRightClick() {
        super.setRightClick()
        ARouter.getInstance().build("/app/AddMoneyRecordActivity").navigation()
    }
    override fun OnClickListener() {
        findViewById<RadioButton>(R.id.rb_weixin).setOnClickListener {
            payType ="wxpay"

        }
        findViewById<RadioButton>(R.id.rb_zhifubao).setOnClickListener {
            payType ="alipay"

        }
        findViewById<RadioButton>(R.id.rb_yinlian).setOnClickListener {

        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // 创建订单
            recharge()
        }

    }
    override fun setTitleTxt(): String {
       return "充值"
    }


    @Subscribe
    fun onEventMainThread(eventBusEvent: EventBusEvent<*>) {
        var  code =eventBusEvent.code
        // Only codes 1 and 2 are acted on. finish only schedules closing, so the navigation below
        // still runs. It passes the id under the key id, which is the key the success screen's
        // injector reads.
        if (code == 1 || code == 2) {
            finish()

            ARouter.getInstance().build("/app/AddMoneySuccessActivity").withString("id",recharge_id).navigation()

        }
    }

    private fun recharge() {

        // An empty field stops here with a toast; any non-empty text is sent exactly as typed,
        // with no numeric parsing on the client.
        if (findViewById<ClearEditText>(R.id.et_money).text==null ||  findViewById<ClearEditText>(R.id.et_money).text.length==0) {
            Toa.showToast("请输入充值金额")
            return
        }
        val params = HttpParams()

        params.put("money",findViewById<ClearEditText>(R.id.et_money).text.toString())
        params.put("pay_way",payType)

        HttpRequestUtil.post( this, "recharge", hashCode(),
            params,  object : JsonCallback<ResponseBean<AddMoneyEntity>>() {
                override fun onDataSuccess(responseBean: ResponseBean<AddMoneyEntity>) {
                    // This local shadows the field. It is copied into the field only after charge
                    // has been started, and only when the server returned a non-null id.
                    var recharge_id = responseBean.data.recharge_id
                    if (recharge_id != null) {
                        charge(recharge_id)
                        this@AddMoneyActivity.recharge_id = recharge_id
                    }

                }
            })
    }


    private fun charge(recharge_id:String) {

        val params = HttpParams()

        params.put("recharge_id",recharge_id)
        params.put("pay_way",payType)

        HttpRequestUtil.post( this, "recharge/charge", hashCode(),
            params,  object : JsonCallback<ResponseBean<PayParamsEntity>>() {
                override fun onDataSuccess(responseBean: ResponseBean<PayParamsEntity>) {

                    // Alipay receives only the sign string, while WeChat receives the whole data
                    // object. A missing or empty sign shows a failure toast for either, and any
                    // other payType does nothing.
                    if ("alipay" == payType) {
                        if(!TextUtils.isEmpty(responseBean?.data?.sign?.sign)){
                            AliPayUtil.getInstance().requestOrder(this@AddMoneyActivity,responseBean?.data?.sign?.sign.toString())
                        }else{
                            Toa.showToast("支付失败")
                        }
                    }else if("wxpay" == payType){
                        if(!TextUtils.isEmpty(responseBean?.data?.sign?.sign)){
                            WxPayUtil.getInstance().requestOrder(this@AddMoneyActivity,responseBean.data)
                        }else{
                            Toa.showToast("支付失败")
                        }

                    }

                }
            })
    }
}

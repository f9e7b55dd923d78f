/*
 * Screen for requesting an invoice on one order, reached through the route path below. ARouter
 * fills the order id, number, amount, shop id and content fields from Intent extras, and initView
 * then shows them. Two checkable options pick the invoice type, which is kept in invoice_type. The
 * submit button sends these values plus the typed title as one GET request and closes the screen
 * when the server reports success.
 */
package com.app.washcar.ui.user.order

import android.os.Bundle
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.washcar.R
import com.app.washcar.entity.AddMoneyEntity
import com.caltezo.base.BaseBaseActivity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.Toa
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_apply_invoicing.*

/* 申请开票 */
@Route(path = "/order/ApplyInvoicingActivity")
class ApplyInvoicingActivity : BaseBaseActivity() {

    override fun layoutResID() = R.layout.activity_apply_invoicing

    @Autowired(name = "id")
    @JvmField
    var orderid = ""
    //订单号
    @Autowired(name = "id1")
    @JvmField
    var order_sno = ""
    //需要支付的金额
    @Autowired(name = "id2")
    @JvmField
    var real_money = ""
    //商家id
    @Autowired(name = "id3")
    @JvmField
    var shopId = ""
    //需要支付的订单内容
    @Autowired(name = "bean")
    @JvmField
    var order_info = ""

    override fun setTitleTxt() = "申请开票"

    override fun initView(savedInstanceState: Bundle?) {
        // Starts with the first option ticked, matching invoice_type's initial 0, and a real_money
        // of "25.00", for example, is shown as ￥25.00.
        tv_xitong.isChecked = true
        //订单号
        tv_order_no.text = order_sno
        //开票金额
        tv_money_real.text = "￥$real_money"
        //开票内容
        tv_content.setText(Editable.Factory.getInstance().newEditable(order_info))
    }

    override fun OnClickListener() {
       // 系统开票
        tv_xitong.setOnClickListener{
            // Each listener sets the type and unticks the other option by hand, so exactly one
            // option stays checked.
            invoice_type = 0
            tv_xitong.isChecked = true
            tv_sousuo.isChecked = false
        }
        //缩缩开票
        tv_sousuo.setOnClickListener{
            invoice_type = 1
            tv_xitong.isChecked = false
            tv_sousuo.isChecked = true
        }
        //确认开票
        tv_submit.setOnClickListener{
            Invoic()
        }
    }

    private var invoice_type = 0 //发票类型
    private fun Invoic() {
        val params = HttpParams()
        //商家id
        params.put("shop_id", shopId)
        //订单id
        params.put("order_id", orderid)
        //开票金额
        params.put("invoice_money", real_money)
        //发票类型
        params.put("invoice_type", invoice_type)
        //开票抬头
        params.put("invoice_tietle", et_title.text.toString())
        //开票内容
        params.put("invoice_content", order_info)
        // hashCode() is passed as the request tag. Only onDataSuccess is overridden, so on success
        // the server's msg is toasted and finish() closes the screen, while other outcomes go to
        // JsonCallback's own handling.
        HttpRequestUtil.get(this@ApplyInvoicingActivity, "Invoice/add", hashCode(), params, object : JsonCallback<ResponseBean<AddMoneyEntity>>() {
            override fun onDataSuccess(responseBean: ResponseBean<AddMoneyEntity>) {
                val msg = responseBean.msg
                Toa.showToast(msg)
                finish()
            }
        })
    }
}

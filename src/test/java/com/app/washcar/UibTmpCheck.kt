package com.app.washcar

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.caltezo.utils.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// temporary check by uib (removed after use)
@RunWith(HostRunner::class)
class UibTmpCheck {
    private fun open(cls: String, vararg extras: Pair<String, Any?>): Activity? {
        val i = Intent(RuntimeEnvironment.getApplication(), Class.forName(cls))
        extras.forEach { (k, v) -> when (v) { is Int -> i.putExtra(k, v); is String -> i.putExtra(k, v); is java.io.Serializable -> i.putExtra(k, v) } }
        return try {
            @Suppress("UNCHECKED_CAST")
            val a = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, i).setup().get()
            Host.idleUntil(3000)
            println("==== $cls: " + Host.roots().flatMap { Host.texts(it) }.filter { it.isNotBlank() }.take(40))
            a
        } catch (e: Throwable) { println("==== $cls FAILED: $e"); e.printStackTrace(System.out); null }
    }

    @Test
    fun screens() {
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        open("com.app.washcar.ui.detail.GoodDetailActivity", "ID" to 1)
        open("com.app.washcar.ui.detail.GoodDetailActivity", "ID" to 3)
        open("com.app.washcar.ui.detail.ShopActivity", "shop_id" to 1)
        open("com.app.washcar.ui.detail.CommentListActivity", "GOODID" to 1)
        open("com.app.washcar.ui.shopcar.ShopCarActivity")
        open("com.app.washcar.ui.shopcar.ConfirmOrderActivity", "GOODSID" to "1,2")
        open("com.app.washcar.ui.shopcar.ConfirmOrderActivity1", "GOODSID" to "2", "num" to "1", "sku_id" to "0", "coupon_info_json" to "", "type" to "0")
        open("com.app.washcar.ui.user.order.MyOrderActivity", "POS" to 0)
        open("com.app.washcar.ui.user.order.MyOrderInfoActivity", "orderid" to 1, "type" to "0")
        open("com.app.washcar.ui.user.order.MyOrderInfoActivity", "orderid" to 2, "type" to "0")
        open("com.app.washcar.ui.user.order.CancelOrderActivity", "money" to "39.90", "orderid" to "1", "typeid" to "0", "type" to "2")
        open("com.app.washcar.ui.user.order.WuLiuActivity", "orderid" to 1)
        open("com.app.washcar.ui.user.order.EvsluateListActivity", "orderid" to "2")
        val ev = open("com.app.washcar.ui.user.order.EvaluateOrderActivity", "orderid" to "2", "typeid" to "", "img" to "")
        if (ev != null) {
            ev.findViewById<android.widget.EditText>(R.id.evaluate_order_et).setText("很好用")
            Host.tap(ev, R.id.evaluate_order_submit); Host.idleUntil(3000)
            println("==== evaluate finishing=" + ev.isFinishing + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
        open("com.app.washcar.ui.user.order.MyEvaluateActivity")
        open("com.app.washcar.ui.user.order.RepairActivity")
        open("com.app.washcar.ui.previewpictures.ImageGalleryActivity", "urls" to arrayOf("a", "b"))
        open("com.app.washcar.ui.previewpictures.LargeImageActivity", "url" to "a")
        open("com.app.washcar.ui.user.order.OrderOk2Activity")
        open("com.app.washcar.ui.user.order.ApplyInvoicingActivity", "id" to "1", "id1" to "SO1", "id2" to "39.9", "id3" to "1", "bean" to "a,1;")
    }
}

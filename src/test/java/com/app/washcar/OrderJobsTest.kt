package com.app.washcar

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.app.index.WashStart
import com.app.washcar.ui.detail.CommentListActivity
import com.app.washcar.ui.user.order.MyOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** My shop orders (from the mine tab), one order, refunds, tracking, reviews. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class OrderJobsTest {
    private val token get() = Backend.tokenFor("13800138000")

    /** What an earlier visit left: an order of goods [goods] bought at once ([more]: as a group buy), paid from the balance if [pay]; its id. */
    private fun buy(goods: Int, pay: Boolean = true, vararg more: Pair<String, Any>): Int {
        val id = Host.post(token, "order/fast", "goods_id" to goods, "buy_num" to 1, "address_id" to 1, *more)["data"].asJsonObject["order_id"].asInt
        if (pay) Host.post(token, "order/charge", "order_id" to id, "pay_way" to "balance", "pay_password" to "123456")
        return id
    }

    private fun row(table: String, key: String, id: Any) = Backend.table(table).map { it.asJsonObject }.first { it[key].asString == "$id" }
    private fun order(id: Int) = row("orders", "order_id", id)
    private fun refund(id: Int) = row("refunds", "order_id", id)
    private fun sno(id: Int) = order(id)["order_sno"].asString
    private fun open(id: Int) = assertTrue(WashStart.shows(sno(id)) && Host.tap(sno(id)))

    /** The mine tab, then 商城订单 and the tab [tab]. */
    private fun myOrders(tab: String = "全部"): FragmentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)  // given before
        WashStart.mine()
        Host.tap("商城订单")
        val screen = WashStart.next() as FragmentActivity
        Host.tap(tab)
        Host.idleUntil(500)
        return screen
    }

    /** The page shown (the tab's list). */
    private fun page(screen: FragmentActivity): View =
        screen.supportFragmentManager.fragments.filterIsInstance<MyOrderFragment>().first { it.userVisibleHint }.requireView()

    private fun statuses(screen: FragmentActivity) = Host.views(page(screen))
        .filter { it.id == R.id.item_myorderfragment_order_status && it.isShown }.map { (it as TextView).text.toString() }

    /** Each tab lists its orders; one to ship is reminded. */
    @Test
    fun myOrdersByStatus() {
        buy(2, pay = false)
        val paid = buy(3)
        val screen = myOrders()
        assertTrue(Host.idleUntil { statuses(screen) == listOf("待发货", "待付款", "待评价", "待收货") })  // newest first, with the two of the seed
        listOf("待付款", "待收货", "待评价", "待发货").forEach { tab ->
            Host.tap(tab)
            assertTrue(tab, Host.idleUntil { statuses(screen) == listOf(tab) })
        }
        Host.tap("提醒发货")
        assertTrue(Host.idleUntil { WashStart.toast() == "已提醒商家尽快发货" })
        assertEquals(1, order(paid)["remind_count"].asInt)
        val turned = Host.recreate() as FragmentActivity  // the screen turned: each tab keeps its own orders
        Host.tap("待收货")
        assertTrue(Host.idleUntil { statuses(turned) == listOf("待收货") })
    }

    /** The detail of an unpaid order cancels it (with a reason); a shipped one's confirms its receipt; a shipped group buy's asks for an invoice. */
    @Test
    fun cancelsAnUnpaidOrder_andConfirmsAShippedOne() {
        val unpaid = buy(2, pay = false)
        val group = buy(1, true, "activity_goods_id" to 1)  // a group buy, filled by a second order, then shipped
        buy(1, true, "activity_goods_id" to 1, "groupon_record_id" to order(group)["groupon_record_id"].asInt)
        Backend.shipOrder(group, "SF7770001")
        val list = myOrders("待付款")
        open(unpaid)
        val detail = WashStart.next()
        assertTrue(WashStart.shows("68.00"))
        Host.tap("取消订单")
        Host.tap("确定")
        assertTrue(Host.idleUntil { detail.isFinishing } && WashStart.toast() == "订单已取消")
        assertEquals(listOf(-1, "我不想买了"), order(unpaid).let { listOf(it["status"].asInt, it["cancel_reason"].asString) })
        assertTrue(Host.idleUntil { statuses(list).isEmpty() })

        Host.tap("待收货")
        open(1)
        val shipped = WashStart.next()
        assertTrue(WashStart.shows("SF1234567890"))
        Host.tap("复制")
        assertEquals(sno(1), RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        Host.tap("确认收货")
        assertTrue(Host.idleUntil { shipped.isFinishing } && WashStart.toast() == "已确认收货")
        assertEquals(2, order(1)["status"].asInt)

        open(group)
        WashStart.next()
        assertTrue(WashStart.shows("拼单成功,待收货"))
        Host.tap("申请开票")
        val invoice = WashStart.next()
        assertTrue(WashStart.shows(sno(group)) && WashStart.shows("龟牌高泡洗车液 2L,"))
        invoice.findViewById<EditText>(R.id.et_title).setText("车主小王")
        Host.tap("确认开票")
        assertTrue(Host.idleUntil { invoice.isFinishing } && WashStart.toast() == "申请成功")
        assertEquals("车主小王", row("invoices", "order_id", group)["invoice_title"].asString)
    }

    /** The order's detail, from the tab [tab], its refund asked for as [kind] with the reason [reason]. */
    private fun applyRefund(id: Int, tab: String, kind: String, reason: String) {
        Host.tap(tab)
        open(id)
        WashStart.next()
        Host.tap("申请退款")
        Host.tap("确定")
        val form = WashStart.next()
        Host.tap(kind)
        form.findViewById<EditText>(R.id.cancel_order_et).setText(reason)
        Host.tap("提交")
        assertTrue(Host.idleUntil { form.isFinishing } && WashStart.toast() == "申请已提交")
    }

    /** A refund of an order to ship is seen and cancelled; a return of a shipped one, agreed, is sent back with its tracking number. */
    @Test
    fun refundSeenAndCancelled_returnSentBack() {
        val paid = buy(3)
        myOrders("待发货")
        applyRefund(paid, "待发货", "仅退款", "拍错了")
        assertEquals(listOf(4, -2, "29.90"), listOf(order(paid)["status"].asInt, refund(paid)["status"].asInt, refund(paid)["money"].asString))
        Host.tap("全部")
        open(paid)
        WashStart.next()
        Host.tap("退单详情")
        val seen = WashStart.next()
        assertTrue(listOf("待审核", "仅退款", "¥29.90", "拍错了").all { WashStart.shows(it) })
        Host.tap("取消申请")
        Host.tap("确定")
        assertTrue(Host.idleUntil { seen.isFinishing } && WashStart.toast() == "已撤销申请")
        assertEquals(listOf(0, 2), listOf(order(paid)["status"].asInt, refund(paid)["status"].asInt))

        applyRefund(1, "待收货", "退货退款", "尺寸不合适")
        Backend.auditRefund(refund(1)["id"].asInt, true, "")
        Host.tap("全部")
        open(1)
        WashStart.next()
        Host.tap("退单详情")
        val back = WashStart.next()
        assertTrue(WashStart.shows("已同意") && WashStart.shows("0755-86001234"))
        Host.tap("物流公司：")
        Host.tap("中通快递")
        back.findViewById<EditText>(R.id.my_order_info_sno).setText("ZT5550001")
        Host.tap("提交")
        assertTrue(Host.idleUntil { back.isFinishing } && WashStart.toast() == "提交成功")
        assertEquals(listOf("中通快递", "ZT5550001"), refund(1).let { listOf(it["express_name"].asString, it["express_sno"].asString) })
        open(1)
        WashStart.next()
        Host.tap("退单详情")
        WashStart.next()
        assertTrue(WashStart.shows("ZT5550001") && Host.tap("查看物流"))
        WashStart.next()
        assertTrue(WashStart.shows("顺丰速运:SF1234567890"))  // the order's shipment
    }

    /** A refund asked for with two photos is changed, one of them taken off. */
    @Test
    fun changesARefund_takingOffAPhoto() {
        val paid = buy(3)
        val photo = "${Backend.baseUrl()}../files/seed-wash.png"
        Host.post(token, "order_refund", "order_id" to paid, "refund_type" to 1, "refund_reason" to "拍错了", "images" to "[\"$photo\",\"$photo\"]")
        myOrders()
        open(paid)
        WashStart.next()
        Host.tap("退单详情")
        WashStart.next()
        Host.tap("修改申请")
        val form = WashStart.next()
        WashStart.tap(R.id.item_cancel_order_sc)
        Host.tap("提交")
        assertTrue(Host.idleUntil { form.isFinishing })
        assertEquals(1, refund(paid)["images"].asJsonArray.size())
    }

    @Test
    fun tracksAShipment() {
        val id = buy(3)
        Backend.shipOrder(id, "SF100200300")
        myOrders("待收货")
        Host.tap("查看物流")
        WashStart.next()
        assertTrue(listOf("在途中", "顺丰速运:SF100200300", "商家已发货，顺丰速运已揽收", "快件已到达【深圳南山转运中心】").all { WashStart.shows(it) })
    }

    /** The received order's goods reviewed with a photo; the review is among the goods' reviews. */
    @Test
    fun reviewsWithAPhoto_andTheReviewReadsBack() {
        myOrders("待评价")
        Host.tap("评价")  // the order's goods asked for first
        Host.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val screen = WashStart.next()
        screen.findViewById<EditText>(R.id.evaluate_order_et).setText("充电很快，做工扎实")
        WashStart.tap(R.id.item_cancel_order_img)
        val photo = File.createTempFile("goods", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Host.tap("提交评价")
        assertTrue(Host.idleUntil { screen.isFinishing } && WashStart.toast() == "评价成功")
        val review = row("evaluates", "order_id", 2)
        assertEquals(listOf(6, "充电很快，做工扎实", 1), listOf(review["goods_id"].asInt, review["content"].asString, review["images"].asJsonArray.size()))

        CommentListActivity.openActivity(RuntimeEnvironment.getApplication(), 6)
        WashStart.next()
        assertTrue(WashStart.shows("充电很快，做工扎实") && WashStart.shows("车主小王"))
    }
}

/*
 * Seeds wash orders through WashStart's backend calls, then checks them from the customer's side.
 * It covers the order list's status tabs, cancelling and confirming from the detail screen, and
 * the evaluation form with and without a photo. Helpers open the list from the mine tab, read the
 * shown status labels, open the first listed order and set the star bars by touch. Results are
 * checked against the wash_orders and users rows as well as the screens.
 */
package com.app.index

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.widget.StarBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** My wash orders (from the mine tab), one order's detail, its evaluation. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class WashOrderTest {
    /**
     * Opens the order list from the mine tab on [tab] and idles 500 ms so its page can load.
     */
    private fun myOrders(tab: String = "全部") {
        WashStart.mine()
        Host.tap("拆洗订单")
        WashStart.next()
        Host.tap(tab)
        Host.idleUntil(500)
    }

    /**
     * Status labels in the top window's list, in the order shown; hidden ones are left out.
     */
    private fun statuses() = Host.roots().last().let { Host.views(it) }.filter { it.id == R.id.tv_status && it.isShown }.map { (it as TextView).text.toString() }

    /** The first order of the list shown: its detail. */
    private fun detail(): Activity {
        Host.tap(Host.visibleTexts().first { it.startsWith("订单编号:") })
        return WashStart.next()
    }

    private fun status(id: String) = WashStart.row("wash_orders", id)["status"].asInt

    private fun stars(screen: Activity, bar: Int, n: Int) {
        val v = screen.findViewById<StarBar>(bar)
        val t = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at the middle of star n of five. For n = 4, x = width × 3.5 / 5,
        // which is 70 % of the way across.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * (n - 0.5f) / 5, 1f, 0))
    }

    @Test
    fun myWashOrdersByStatus() {
        WashStart.order(pay = false)
        WashStart.order()
        WashStart.washed(WashStart.order())
        val refund = WashStart.order().also { WashStart.washed(it) }
        Host.post(Backend.tokenFor("13800138000"), "carwash_order/afterSale", "order_id" to refund, "refund_reason" to "没洗干净")
        myOrders()
        // Four orders are seeded: one unpaid, one paid and waiting, one taken, and one taken with
        // a refund asked. The list shows the three newest first.
        assertEquals(listOf("退款申请中", "已接单", "待派单"), statuses().take(3))  // newest first
        // Each tab must show exactly one order with its label. For the waiting and refund tabs,
        // the tab name and the label differ.
        mapOf("未支付" to "未支付", "未接单" to "待派单", "已接单" to "已接单", "已完成" to "已完成", "售后/退款" to "退款申请中").forEach { (tab, shown) ->
            Host.tap(tab)
            assertTrue(tab, Host.idleUntil { statuses() == listOf(shown) })
        }
    }

    @Test
    fun cancelsOneOrder_andConfirmsAnother() {
        val waiting = WashStart.order()
        val washed = WashStart.order().also { WashStart.washed(it) }
        myOrders("未接单")
        val one = detail()
        Host.tap("取消订单")
        assertTrue(WashStart.shows("本次取消是您本月的第1次取消"))
        Host.tap("确定")
        assertTrue(WashStart.shows("已取消") && WashStart.toast() == "订单已取消，款项已退回余额")
        assertEquals(9, status(waiting))
        // Two orders paid at 30 each take 500 down to 440, and the cancel returns 30, leaving 470.
        assertEquals("470.00", WashStart.balance())

        // Finishing the detail goes back to the list, where the taken order's tab is then opened.
        one.finish()  // back to the list
        Host.tap("已接单")
        Host.idleUntil(500)
        detail()
        WashStart.tap(R.id.ll_xichegong)
        assertTrue(WashStart.shows("是否拨打13900139001?"))  // the washer's phone
        // Dismisses the call prompt without dialling.
        Host.tap("取消")
        Host.tap("确认完成")
        assertTrue(WashStart.shows("去评价") && WashStart.toast() == "订单已完成")
        // Confirming completion stores status 3 and credits the washer with 24 of the 30 paid.
        assertEquals(3, status(washed))
        assertEquals("144.00", WashStart.balance("13900139001"))  // the washer's share, 80 %
    }

    @Test
    fun evaluatesAFinishedWash() {
        val id = WashStart.order().also { WashStart.washed(it) }
        // The customer confirms completion through the API, so the order appears in the finished
        // tab.
        Host.post(Backend.tokenFor("13800138000"), "carwash_order/completeOrder", "order_id" to id)
        myOrders("已完成")
        detail()
        Host.tap("去评价")
        val screen = WashStart.next()
        stars(screen, R.id.starBar, 4)
        stars(screen, R.id.starBar1, 5)
        assertTrue(Host.visibleTexts().containsAll(listOf("4.0分", "5.0分")))
        screen.findViewById<EditText>(R.id.et_content).setText("洗得很干净")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        Host.tap("+")
        val photo = File.createTempFile("car", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result is delivered by hand. The intent the screen started for a result is
        // answered RESULT_OK with the file URI of a three-byte temp file.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Host.tap("提交")

        assertTrue(Host.idleUntil { screen.isFinishing } && WashStart.toast() == "评价成功")
        val x = WashStart.row("wash_orders", id)
        // eva_score and eva_service_score come from the two bars, 4 and 5, and one image is
        // stored.
        assertEquals(listOf("4", "5", "洗得很干净", 1), listOf(x["eva_score"].asString, x["eva_service_score"].asString, x["content"].asString, x["eva_imgs"].asJsonArray.size()))
    }

    /** Cancelling: a paid order past the month's free cancels is warned of the fee; an immediate order a washer took can't be; an evaluation needs no photo. */
    @Test
    fun cancelRules_andAnEvaluationWithoutPhotos() {
        // Three orders are cancelled through the API first, using up the month's free cancels, so
        // cancelling the fourth shows the used-up warning.
        repeat(3) { Host.post(Backend.tokenFor("13800138000"), "carwash_order/cancelOrder", "order_id" to WashStart.order()) }
        WashStart.order()
        myOrders("未接单")
        detail()
        Host.tap("取消订单")
        assertTrue(WashStart.shows("本月的取消权益次数已用完"))
        Host.tap("返回")

        val taken = WashStart.order().also { WashStart.washed(it) }
        myOrders("已接单")
        detail()
        Host.tap("取消订单")
        assertTrue(WashStart.shows("已有洗车工接单"))
        Host.tap("确定")
        // The taken order stays at status 2 after the refused cancel.
        assertEquals(2, status(taken))

        Host.post(Backend.tokenFor("13800138000"), "carwash_order/completeOrder", "order_id" to taken)
        myOrders("已完成")
        detail()
        Host.tap("去评价")
        val screen = WashStart.next()
        Host.tap("提交")
        assertTrue(Host.idleUntil { screen.isFinishing } && WashStart.toast() == "评价成功")
        // Submitting the untouched form still succeeds and stores an empty image list.
        assertEquals(0, WashStart.row("wash_orders", taken)["eva_imgs"].asJsonArray.size())
    }
}

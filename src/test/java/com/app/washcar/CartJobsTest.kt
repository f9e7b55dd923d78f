/*
 * Runs the shop purchase flows on a fixed 360 by 780 dp screen for user 1, whose seeded cart holds
 * the ¥68 wax of shop 1 and the ¥328 oil of shop 2. main opens the main screen and waits for the
 * profile; shop and cartTab switch bottom tabs from there, and WashStart.next moves on to each
 * newly started screen. Assertions compare the totals on screen with the rows the backend writes
 * to its cart, orders and groupons tables and with WashStart.balance; paid orders are expected at
 * status 0, unpaid ones at -2.
 */
package com.app.washcar

import android.widget.CheckBox
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.WashStart
import com.app.index.WashStart.shows
import com.app.index.WashStart.toast
import com.app.washcar.ui.MainActivity
import com.app.washcar.ui.user.order.MyOrderActivity
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cart, checking out and paying, buying one goods now. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CartJobsTest {
    private fun main(): MainActivity {
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        SPUtils.setParam("isNoFirst", true)
        ARouter.getInstance().build("/app/MainActivity").navigation()
        // Waiting on the stored user's phone makes sure the profile request has finished before
        // any tap.
        return (Host.follow() as MainActivity).also { assertTrue(Host.idleUntil { LoginManger.getUserEntity()?.mobile == "13800138000" }) }
    }

    /** The shop tab, its recommended goods shown. */
    private fun shop() {
        Host.tap(main(), R.id.nav_item_circle)
        assertTrue(shows("3M 棕榈车蜡 镀膜养护蜡"))
    }

    /** The cart tab of 13800138000 (its cart seeded with 3M 车蜡 ¥68 of shop 1 and 美孚 机油 4L ¥328 of shop 2). */
    private fun cartTab() {
        Host.tap(main(), R.id.nav_item_dig)
        assertTrue(shows("美孚1号"))
    }

    /**
     * User 1's rows only, as JSON objects in table order.
     */
    private fun cart() = Backend.table("cart").map { it.asJsonObject }.filter { it["uid"].asInt == 1 }
    /**
     * The newest order is the table's last row, so it is the one the latest checkout created.
     */
    private fun lastOrder() = Backend.table("orders").last().asJsonObject

    /** Pays the order on screen from the balance, keying in the pay password [digits]. */
    private fun payFromBalance(digits: String) {
        Host.tap("余额支付")
        Host.tap("提交订单")
        // Each digit key's id is read by reflection from the R.id field named after it; getInt
        // takes null because the field is static.
        digits.forEach { WashStart.tap(R.id::class.java.getField("pay_dialog_$it").getInt(null)) }
        Host.tap("确定")
    }

    @Test
    fun cartQuantityDeleteAndSettle() {
        cartTab()
        Host.tap("+")
        // Plus on the wax makes two: 2 × 68 + 328 = 464.
        assertTrue(shows("￥464.0"))
        assertEquals(2, cart().first { it["cart_id"].asInt == 1 }["buy_num"].asInt)
        Host.tap("删除")
        assertTrue(shows("是否从购物车删除？"))
        Host.tap("确定")
        // Deleting cart row 1 leaves the ¥328 oil alone, so both the wax title going and the new
        // total are awaited.
        assertTrue(Host.idleUntil { "3M 棕榈车蜡 镀膜养护蜡" !in Host.visibleTexts() } && shows("￥328.0"))
        assertEquals(listOf(2), cart().map { it["cart_id"].asInt })
        Host.tap("结算")
        WashStart.next()
        assertTrue(shows("确认订单") && shows("¥328.00") && shows("王先生"))
    }

    /** The shop 2 coupon (9折) taken, both goods paid from the balance. */
    @Test
    fun checksOutTwoAndPaysFromBalance() {
        cartTab()
        Host.tap("结算")
        WashStart.next()
        // Both goods checked: 68 + 328 = 396.
        assertTrue(shows("¥396.00"))
        Host.tap("1张可用")
        Host.tap("店铺9折券")
        // Ten percent off the shop 2 oil: 328 × 0.9 = 295.20, saving 32.80, so 68 + 295.20 =
        // 363.20.
        assertTrue(shows("¥363.20") && shows("¥32.80"))
        payFromBalance("123456")
        assertTrue(Host.idleUntil { toast() == "订单支付成功" })
        WashStart.next()
        assertTrue(shows("支付成功") && shows("查看订单"))
        // The chosen user coupon is stored as a JSON array of id strings.
        assertEquals(listOf(0, "363.20", "[\"4\"]"), lastOrder().let { listOf(it["status"].asInt, it["real_money"].asString, it["user_coupon_ids"].toString()) })
        // The balance starts at 500.00, as the failure test shows: 500.00 − 363.20 = 136.80.
        assertEquals("136.80", WashStart.balance())
        assertEquals(0, cart().size)
    }

    /** A wrong pay password gets the backend's answer and the order stays unpaid; so does an Alipay payment left unpaid, which goes on to my orders. */
    @Test
    fun wrongPayPassword_andUnpaidAlipay() {
        cartTab()
        val oil = "美孚1号 全合成机油 5W-30"
        // Picks, among the first root's views, the cart row containing the oil title and returns
        // its checkbox, so the row is chosen by text, not position.
        fun check() = Host.roots()[0].let { Host.views(it) }.first { it.id == R.id.swipemenulayout && oil in Host.texts(it) }.findViewById<CheckBox>(R.id.cb_item_shopcar)
        check().performClick()
        // Unchecking the oil leaves the wax at ¥68, and the backend records is_check 0 for row 2.
        assertTrue(shows("￥68.0") && cart().first { it["cart_id"].asInt == 2 }["is_check"].asInt == 0)
        Host.tap("结算")
        val confirm = WashStart.next()
        assertTrue(shows("¥68.00") && oil !in Host.visibleTexts())
        payFromBalance("111111")
        assertTrue(Host.idleUntil { confirm.isFinishing } && toast() == "支付密码错误")
        // The order stays at -2 with 68.00 due, and the balance is untouched.
        assertEquals(listOf(-2, "68.00", "500.00"), listOf(lastOrder()["status"].asInt, lastOrder()["real_money"].asString, WashStart.balance()))

        assertTrue(shows(oil))
        check().performClick()
        // The wax left the cart when its order was made, so rechecking the oil totals 328 alone.
        assertTrue(shows("￥328.0"))
        Host.tap("结算")
        WashStart.next()
        Host.tap("支付宝支付")
        Host.tap("提交订单")
        assertTrue(Host.idleUntil { toast() == "支付失败" })
        // An unpaid Alipay order moves on to the order list rather than a result page.
        assertTrue(WashStart.next() is MyOrderActivity)
        // Both goods went into orders, so the cart is now empty while the balance stays 500.00.
        assertEquals(listOf(-2, "328.00", "500.00", 0), listOf(lastOrder()["status"].asInt, lastOrder()["real_money"].asString, WashStart.balance(), cart().size))
    }

    @Test
    fun buysOneGoodsNowAndPaysWithWeChat() {
        shop()
        Host.tap("3M 棕榈车蜡 镀膜养护蜡")
        WashStart.next()
        Host.tap("立即购买")
        assertTrue(shows("库存150件"))
        // Adds one in the purchase dialog, so the order is two at 68 each, 136.00.
        WashStart.tap(R.id.dialog_get_coupon_jia)
        Host.tap("立即购买")
        WashStart.next()
        assertTrue(shows("x2") && shows("¥136.00"))
        Host.tap("微信支付")
        // The flag makes WXAPIFactory report the payment as made; finally clears it so later tests
        // run without it.
        WXAPIFactory.answerPaid = true
        try {
            Host.tap("提交订单")
            // Peeks at the next started activity without taking it, and waits until it is a
            // WXPayEntryActivity.
            assertTrue(Host.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className?.endsWith("WXPayEntryActivity") == true })
        } finally { WXAPIFactory.answerPaid = false }
        Backend.markOrderPaid(lastOrder()["order_id"].asInt)  // WeChat's notify to the backend
        Host.follow()
        assertTrue(Host.idleUntil { toast() == "订单支付成功" })
        WashStart.next()
        assertTrue(shows("拼单成功，商家将尽快为您发货"))
        // The order row holds status 0, the pay way, the quantity of its first goods and 136.00
        // paid.
        assertEquals(listOf(0, "wxpay", 2, "136.00"), lastOrder().let { listOf(it["status"].asInt, it["pay_way"].asString, it["order_goods"].asJsonArray[0].asJsonObject["quantity"].asInt, it["real_money"].asString) })
    }

    /** A group buy started from the goods' page, paid; the result page invites friends to join. */
    @Test
    fun startsAGroupBuy_andIsAskedToInviteFriends() {
        shop()
        Host.tap("龟牌高泡洗车液 2L")
        WashStart.next()
        assertTrue(shows("发起拼单"))
        Host.tap("发起拼单")
        assertTrue(shows("去结算"))
        Host.tap("去结算")
        WashStart.next()
        assertTrue(shows("¥29.90"))
        payFromBalance("123456")
        assertTrue(Host.idleUntil { toast() == "订单支付成功" })
        WashStart.next()
        // The group still needs one member, and the buyer is shown as its leader.
        assertTrue(shows("还差1人，赶快邀请好友来拼单吧") && shows("团长"))
        val group = Backend.table("groupons").last().asJsonObject
        // Goods 1 with user 1 as the only member, and the buyer's order paid.
        assertEquals(listOf(1, "[1]", 0), listOf(group["goods_id"].asInt, group["members"].toString(), lastOrder()["status"].asInt))
    }
}

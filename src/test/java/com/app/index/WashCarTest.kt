/*
 * Orders a wash from the car-wash tab's order screen. orderScreen opens that screen from home, and
 * chooseCar picks the seeded car so its 30.00 price shows. The tests then exercise the washer,
 * coupon, address and payment choices. Outcomes are read both from the screens and from the
 * backend's wash_orders, users and user_coupons rows. The @After clears washcar.location so that a
 * position set by home() or by a test does not carry into the next test.
 */
package com.app.index

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Ordering a wash from the car-wash tab, its address chosen on the map or by keyword. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class WashCarTest {
    @After
    fun noFix() { System.clearProperty("washcar.location") }

    /**
     * Taps the given home button (by default the appointment button) and returns the screen it
     * opens.
     */
    private fun orderScreen(button: String = "预约洗车") = WashStart.home().let { Host.tap(button); WashStart.next() }

    private fun chooseCar(screen: android.app.Activity) {
        Host.tap(screen, R.id.tv_cheliangxinxi)
        WashStart.next()
        Host.tap("粤B12345/白色")
        assertTrue(WashStart.shows("￥30.00"))
    }

    @Test
    fun ordersAWashWithEveryChoice_andPaysFromTheBalance() {
        val screen = orderScreen()
        chooseCar(screen)
        Host.tap("指定洗车工")
        Host.tap(screen, R.id.ll_xichegong)
        WashStart.next()
        Host.tap("指定")  // the nearest: 李建国
        assertTrue(WashStart.shows("李建国   相距:0.08KM"))
        Host.tap(screen, R.id.tv_cpupon)
        WashStart.next()
        Host.tap("确定")  // the coupon offered first: 洗车立减5元
        // The coupon takes 5 off the 30.00 service, so 25.0 shows.
        assertTrue(WashStart.shows("洗车立减5元") && "￥25.0" in Host.visibleTexts())
        val time = screen.findViewById<android.widget.TextView>(R.id.tv_time).text.toString()  // the time offered: the next hour, or 09:00 out of hours
        screen.findViewById<EditText>(R.id.tv_remark).setText("停在B2层")
        Host.tap("余额支付")
        Host.tap("提交订单")
        assertTrue(WashStart.shows("请输入支付密码"))
        "123456".forEach { Host.tap("$it") }

        assertTrue(Host.idleUntil { screen.isFinishing } && WashStart.toast() == "支付成功")
        WashStart.next()
        assertTrue(WashStart.shows("待接单"))
        val x = Backend.table("wash_orders").last().asJsonObject
        // Checks the stored order field by field. Washer uid 2 is the one designated, real_money
        // is 30.00 less the 5.00 coupon, and user_coupon_id links the coupon used.
        assertEquals(listOf("1", 1, "标准洗车", 1, 2, "福建省厦门市集美区集美大道1200号", "停在B2层", "25.00", 1),
            listOf(x["type"].asString, x["status"].asInt, x["service_name"].asString, x["car_id"].asInt, x["wash_uid"].asInt, x["address"].asString,
                x["remark"].asString, x["real_money"].asString, x["user_coupon_id"].asInt))
        // tv_time is parsed with the date pattern shown and divided by 1000, because
        // appointment_time is held in seconds.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd H:mm").parse(time)!!.time / 1000, x["appointment_time"].asLong)
        // 500.00 before the order, less the 25.00 paid.
        assertEquals("475.00", WashStart.balance())
        assertEquals(1, Backend.table("user_coupons")[0].asJsonObject["status"].asInt)  // the coupon used
    }

    /** A coupon taken off the price of the service chosen after it. */
    @Test
    fun theCouponComesOffTheNewServicesPrice() {
        val screen = orderScreen()
        chooseCar(screen)
        Host.tap(screen, R.id.tv_cpupon)
        WashStart.next()
        Host.tap("确定")
        assertTrue(WashStart.shows("￥25.0"))
        Host.tap("精致洗车")
        // 53.0 is the fine wash's price less the same 5, so the chosen coupon is applied again to
        // the new service.
        assertTrue(WashStart.shows("￥53.0"))
    }

    /** The locate button before the phone has a fix leaves the map where it is. */
    @Test
    fun locateBeforeAFix_staysOnTheMap() {
        val screen = orderScreen()
        // home() set a position; clearing it after the order screen opened means the map starts
        // without a fix.
        System.clearProperty("washcar.location")
        Host.tap(screen, R.id.tv_address)
        val map = WashStart.next()
        Host.tap(map, R.id.dingwei)
        // The map stays open and no further screen was started.
        assertTrue(!map.isFinishing && Host.follow() == null)
    }

    @Test
    fun choosesTheServiceAddressOnTheMap_orByKeyword() {
        val screen = orderScreen()
        Host.tap(screen, R.id.tv_address)
        WashStart.next()
        assertTrue(WashStart.shows("软件园三期B区停车场") && "杏林湾汽车美容中心" in Host.visibleTexts())  // the places within 1 km
        Host.tap("软件园三期B区停车场")
        Host.tap("确定")
        // Confirming a nearby place puts its street address on the order screen.
        assertTrue(WashStart.shows("厦门市集美区诚毅北大街63号"))

        Host.tap(screen, R.id.tv_address)
        WashStart.next()
        Host.tap("搜索地址")
        val search = WashStart.next()
        // The keyword search runs on the keyboard's search action, as the input method would send
        // it.
        search.findViewById<EditText>(R.id.et_search).apply { setText("园博") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(WashStart.shows("园博苑东门停车场"))
        Host.tap("园博苑东门停车场")
        assertTrue(WashStart.shows("厦门市集美区园博路199号"))
        // Picking a search result also stores its coordinates and region codes in SPUtils under
        // these keys.
        assertEquals(listOf("118.064", "24.6012", "0592", "350211"), listOf("longitude1", "latitude1", "city_id", "area_id").map { SPUtils.getParam(it, "") })
    }

    /** The checks before an order is made, and a third-party payment left unpaid (the stand-ins answer unpaid). */
    @Test
    fun submitChecks_andUnpaidThirdPartyPayments() {
        Host.watchRoutes()
        WashStart.home("13600136000")  // no pay password yet
        WashStart.tap(R.id.tv_close)  // the newcomer pop-up
        Host.tap("预约洗车")
        WashStart.next()
        Host.tap("余额支付")
        Host.tap("提交订单")
        assertTrue(WashStart.shows("当前未设置支付密码"))
        Host.tap("去设置")
        // Host.watchRoutes() records requested routes, so this checks that the pay-password page's
        // route was asked for.
        assertTrue(Host.asked("/app/ForgetPayPassActivity"))

        val screen = orderScreen(button = "立即洗车")
        Host.tap("提交订单")
        // Submitting with no car chosen stops at a toast.
        assertEquals("请选择车辆", WashStart.toast())
        chooseCar(screen)
        Host.tap("提交订单")  // WeChat Pay, the default
        assertTrue(Host.idleUntil { WashStart.toast() == "您还未安装微信客户端" })
        Host.tap("支付宝支付")
        Host.tap("提交订单")
        assertTrue(Host.idleUntil { Host.follow()?.javaClass?.simpleName == "WashOrderActivity" })  // pay failed: to my orders
        assertTrue(WashStart.shows("未支付"))
        // drop(1) skips the table's first row. The two orders left unpaid are both stored with
        // status -2, and the balance stays at 500.00.
        assertEquals(listOf(-2, -2), Backend.table("wash_orders").drop(1).map { it.asJsonObject["status"].asInt })
        assertEquals("500.00", WashStart.balance())
    }
}

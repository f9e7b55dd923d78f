/*
 * Checks the car-wash tab at chosen positions. It covers the map marker's count of nearby washers,
 * the address shown, and what the wash buttons open when washers are near, far or busy. It also
 * follows the newcomer coupon pop-up and the coupon centre, reading claimed coupons back from the
 * backend by phone number. Every home() call sets washcar.location, which the @After clears.
 */
package com.app.index

import android.widget.TextView
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The car-wash tab — washers near the user, the newcomer coupon — and the coupon centre. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class WashHomeTest {
    @After
    fun noFix() { System.clearProperty("washcar.location") }

    /** The count the map's marker shows above the user's position. */
    private fun nearby(news: NewsFragment): String =
        news.aMap!!.infoWindowAdapter.getInfoWindow(null).findViewById<TextView>(R.id.tv_name).text.toString()

    /**
     * Coupon ids held by the user with this phone, matched to users through uid. The list is empty
     * when the user has none.
     */
    private fun coupons(phone: String) = Backend.table("user_coupons").map { it.asJsonObject }
        .filter { u -> Backend.table("users").any { it.asJsonObject["uid"] == u["uid"] && it.asJsonObject["mobile"].asString == phone } }.map { it["coupon_id"].asInt }

    @Test
    fun showsTheWashersNearThePosition_andStartsAnOrderThere() {
        val news = WashStart.home()
        assertEquals("附近有2位洗车工", nearby(news))
        assertTrue("福建省厦门市集美区集美大道1200号" in Host.visibleTexts())
        Host.tap("预约洗车")
        val order = WashStart.next()
        assertEquals("WashCarActivity", order.javaClass.simpleName)
        assertTrue(Host.visibleTexts().containsAll(listOf("预约洗车", "福建省厦门市集美区集美大道1200号", "13800138000", "标准洗车")))
    }

    @Test
    fun newcomerCouponPopsUpUntilClaimed_andTheCouponCentreHandsOutEachOnce() {
        WashStart.home("13500135000")
        assertTrue(WashStart.shows("新人专享优惠券") && "10" in Host.visibleTexts())
        WashStart.tap(R.id.tv_receive)
        assertTrue(WashStart.shows("可在我的-领券中心处查看"))
        Host.tap("确定")
        assertEquals(listOf(1), coupons("13500135000"))
        WashStart.home("13500135000")
        // assertFalse with a 1500 ms bound: the pop-up must stay hidden for the whole wait once
        // the coupon is claimed.
        assertFalse(Host.idleUntil(1500) { "新人专享优惠券" in Host.visibleTexts() })

        WashStart.mine("13500135000")
        Host.tap("增值服务")
        WashStart.next()
        assertTrue(WashStart.shows("满100减15"))
        Host.tap("领取")
        assertTrue(Host.idleUntil { "满100减15" !in Host.visibleTexts() } && WashStart.toast() == "领取成功")
        // The centre's coupon, id 2, joins the newcomer one, and the claimed offer leaves the
        // list.
        assertEquals(listOf(1, 2), coupons("13500135000"))
    }

    /** No washer near: a notice instead of the order screen; all near washers busy: told so, and the order goes on; the newcomer pop-up closed stays closed. */
    @Test
    fun noWasherNear_busyWashers_andTheNewcomerPopUpClosed() {
        assertEquals("附近有0位洗车工", nearby(WashStart.home(position = "24.456,118.083")))  // 思明, 17 km away
        Host.tap("立即洗车")
        assertTrue(WashStart.shows("您附近尚无合适的洗车工"))
        // No activity was started, so the notice replaces the order screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        val other = WashStart.order()  // the second washer is busy too
        // One order is taken by the first washer and the other, below, by the second washer's
        // token, so both washers near the default position are busy.
        WashStart.washed(WashStart.order())
        Host.post(Backend.tokenFor("13900139002"), "carwash_order/orderReceiving", "order_id" to other)
        WashStart.home()
        Host.tap("立即洗车")
        assertEquals("附近洗车工师傅正忙，稍后派单", WashStart.toast())
        // Despite the busy toast, the order screen still opens.
        assertEquals("WashCarActivity", WashStart.next().javaClass.simpleName)

        WashStart.home("13500135000")
        WashStart.tap(R.id.tv_close)
        WashStart.home("13500135000")
        assertFalse(Host.idleUntil(1500) { "新人专享优惠券" in Host.visibleTexts() })
        // Closing the pop-up claims nothing.
        assertEquals(emptyList<Int>(), coupons("13500135000"))
    }
}

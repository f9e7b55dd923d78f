/*
 * Checks the message centre's unread counts, lists and details against user 1's rows in the
 * backend's messages table. The test seeds two order messages by creating one wash order and one
 * shop order over backend calls and marking both paid, then taps through the screens and confirms
 * both the counts shown and each row's status change.
 */
package com.app.mine

import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.utils.SPUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The message centre, as the mine tab's "消息" opens it. */
@RunWith(HostRunner::class)
class MessageTest {
    private fun shows(vararg texts: String) = Host.idleUntil { Host.visibleTexts().containsAll(texts.toList()) }

    /**
     * True when user 1's one message with that title has status 0; single fails the test if the
     * title matches no row or several.
     */
    private fun unread(title: String) = Backend.table("messages").map { it.asJsonObject }
        .single { it["uid"].asInt == 1 && it["title"].asString == title }["status"].asInt == 0

    private fun openCentre() {
        ARouter.getInstance().build("/mine/MessageManagementActivity").navigation()
        Host.follow()
    }

    @Test
    fun countsListsDetailsAndOrderTabs_readingLowersTheCount() {
        // Watching starts inside the test, so route checks see only screens opened after this
        // point.
        Host.watchRoutes()
        val token = Backend.tokenFor("13800138000")
        SPUtils.setParam("UserToken", token)
        // a paid wash order and a paid shop order leave an order message each
        Backend.markWashOrderPaid(Host.post(token, "carwash_order/addOrder", "car_id" to 1, "service_id" to 1, "address" to "科技园",
            "city_id" to "440300", "area_id" to "440305")["data"].asJsonObject["order_id"].asInt)
        Backend.markOrderPaid(Host.post(token, "order/fast", "goods_id" to 1, "buy_num" to 1)["data"].asJsonObject["order_id"].asInt)

        openCentre()
        // The two seeded system messages are unread, and the two paid orders add two order
        // messages.
        assertTrue(shows("您有2条未读系统消息", "您有2条未读订单消息"))
        Host.tap("系统消息")
        Host.follow()
        assertTrue(shows("欢迎使用洗车到家", "春节服务安排"))
        Host.tap("春节服务安排")
        Host.follow()
        assertTrue(shows("消息详情", "春节服务安排", "春节期间（除夕至初三）上门洗车服务时间调整为09:00-18:00，商城订单将于初四起陆续发货。"))
        // The detail marks its message read on the backend, which can land after the screen shows,
        // hence the wait.
        assertTrue(Host.idleUntil { !unread("春节服务安排") })
        openCentre()
        // One of the two system messages is now read, so the count drops from 2 to 1.
        assertTrue(shows("您有1条未读系统消息"))

        Host.tap("订单消息")
        Host.follow()
        assertTrue(shows("洗车订单", "商城订单", "洗车订单支付成功", "订单支付成功"))
        Host.tap("洗车订单支付成功")
        assertTrue(Host.asked("/index/WashOrderDetailActivity"))
        Host.tap("订单支付成功")
        // The shop order's screen is requested later than the wash order's, so this check waits.
        assertTrue(Host.idleUntil { Host.asked("/app/MyOrderInfoActivity") })
        assertTrue(Host.idleUntil { !unread("洗车订单支付成功") && !unread("订单支付成功") })
        openCentre()
        // Both order messages read leaves none unread.
        assertTrue(shows("暂无未读订单消息"))
    }
}

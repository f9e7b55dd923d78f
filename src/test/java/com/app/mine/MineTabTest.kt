/*
 * Hosts MineFragment in a bare AppCompatActivity built by Robolectric, logged in as a chosen phone
 * through the stored token. Routes are watched before each test, so each tap on an entry can be
 * checked against the route it requests. The tests cover the profile, the unread badge, the
 * entries' routes, the dial prompt, and how the washer and agent entries depend on the account's
 * role.
 */
package com.app.mine

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mine tab, hosted in a plain activity. */
@RunWith(HostRunner::class)
class MineTabTest {
    @Before
    fun watch() = Host.watchRoutes()

    private fun mineTab(phone: String, name: String): Activity {
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        // setup takes the activity through create, start and resume, so the fragment is added to a
        // live content view.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so the wait below starts with its views
        // present.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // The profile name appears only once the profile request has returned.
        assertTrue(Host.idleUntil { name in Host.visibleTexts() })
        return host
    }

    @Test
    fun showsTheProfileAndUnreadCount_andItsEntriesOpenTheirScreens() {
        val tab = mineTab("13800138000", "车主小王")
        assertTrue(Host.idleUntil { "2" in Host.visibleTexts() })  // the two unread system messages
        // Tapping the profile name opens personal info; each label doubles as the assertion
        // message naming a failing entry.
        mapOf("消息" to "/mine/MessageManagementActivity", "拆洗订单" to "/index/WashOrderActivity", "商城订单" to "/app/MyOrderActivity",
            "地址管理" to "/app/AddressListActivity", "增值服务" to "/index/NoReceivedCouponActivity", "钱包管理" to "/app/MyWalletActivity",
            "我的收藏" to "/app/CollectionActivity", "意见反馈" to "/app/FeedBackActivity", "车主小王" to "/app/PersonalInfoActivity",
        ).forEach { (label, path) -> Host.tap(label); assertTrue(label, Host.asked(path)) }
        Host.tap(tab, R.id.img_setting)
        assertTrue(Host.asked("/app/SettingActivity"))

        Host.tap("客服电话")
        assertTrue("是否拨打400-800-1234?" in Host.visibleTexts())
        Host.tap("确定")
        // The dial intent is taken from the application's started-activity queue and must carry
        // ACTION_DIAL with the number shown in the prompt.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-800-1234", dial.action to dial.dataString)
    }

    /** The washer and agent entries: an approved one opens its home; the other role is refused; neither, to the application. */
    @Test
    fun washerAndAgentEntriesFollowTheRole() {
        // This account has neither role, so each entry offers verification and routes to that
        // role's application.
        mineTab("13800138000", "车主小王")
        Host.tap("洗车工")
        Host.tap("去认证")
        assertTrue(Host.asked("/index/WorkerAuthenticationActivity"))
        Host.tap("代理商")
        Host.tap("去认证")
        assertTrue(Host.asked("/index/AgentAuthenticationActivity"))

        // A second tab for an approved washer: washer opens its home; agent is refused with a
        // dialog, closed with the confirm button.
        mineTab("13900139001", "李师傅")
        Host.tap("洗车工")
        assertTrue(Host.asked("/index/WorkerActivity"))
        Host.tap("代理商")
        assertTrue("您已经是洗车工身份,不可申请代理商" in Host.visibleTexts())
        Host.tap("确定")

        // An approved agent is the mirror case.
        mineTab("13700137000", "陈总")
        Host.tap("代理商")
        assertTrue(Host.asked("/index/AgentActivity"))
        Host.tap("洗车工")
        assertTrue("您已经是代理商身份,不可申请洗车工" in Host.visibleTexts())
    }
}

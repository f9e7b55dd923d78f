/*
 * Drives a cold start with a stored login through the welcome screen into the main shell. It
 * checks the tab bar, the cart badge against the backend's cart rows, the user refreshed from the
 * backend, switching tabs, and a first back press that only warns.
 */
package com.app.washcar

import android.widget.TextView
import backend.Backend
import com.app.washcar.ui.MainActivity
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class MainTest {
    /** A logged-in start shows the four tabs, refreshes the user, badges the cart, switches tabs, asks before exiting. */
    @Test
    fun mainShellWithStoredToken() {
        // With the first-run flag set and a token the backend issued for the seeded number, the
        // welcome screen is expected to finish by itself so that the next started screen is the
        // main one.
        SPUtils.setParam("isNoFirst", true)
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        val welcome = Host.launch()
        assertTrue(Host.idleUntil(8000) { welcome.isFinishing })
        val main = Host.follow() as MainActivity
        assertTrue(Host.visibleTexts().containsAll(listOf("首页", "商城", "购物车", "我的")))
        // The badge's expected value is counted from the cart rows of uid 1, so the check follows
        // whatever the seed holds.
        val cart = Backend.table("cart").count { it.asJsonObject["uid"].asInt == 1 }
        assertTrue(Host.idleUntil { main.findViewById<android.view.View>(R.id.nav_item_dig).findViewById<TextView>(R.id.nav_tv_dot).text == "$cart" })
        assertTrue(Host.idleUntil { LoginManger.getUserEntity()?.username == "车主小王" })

        Host.tap(main, R.id.nav_item_me)
        assertTrue(Host.idleUntil { "车主小王" in Host.visibleTexts() })
        Host.tap(main, R.id.nav_item_circle)
        assertTrue(Host.idleUntil { main.supportFragmentManager.fragments.any { it.isVisible && it is com.app.washcar.ui.main.IndexFragment } })

        // Only one back press is made: it must show the exit hint and leave the activity running.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
    }
}

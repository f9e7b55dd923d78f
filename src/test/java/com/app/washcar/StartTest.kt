package com.app.washcar

import android.widget.TextView
import backend.Backend
import com.caltezo.utils.SPUtils
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class StartTest {
    /**
     * Routes are watched before each launch so that Host.asked can tell which screen the welcome
     * screen requested.
     */
    @Before
    fun watch() = Host.watchRoutes()

    /** A first run asks for consent; agreeing loads the advert, counts down and asks for the log-in. */
    @Test
    fun firstRunAsksConsentThenCountsDownToLogin() {
        val welcome = Host.launch()
        assertTrue(Host.visibleTexts().contains("服务协议和隐私政策"))
        assertTrue(Host.tap("同意"))
        // Agreeing stores isNoFirst as true, and that is what lets a later launch skip the
        // consent, as the second test shows.
        assertTrue(SPUtils.getParam("isNoFirst", false) as Boolean)
        assertTrue(Host.idleUntil { welcome.findViewById<TextView>(R.id.jump_tv).text.startsWith("跳过") })
        // This wait is longer than the default because the welcome screen finishes only when the
        // countdown runs out.
        assertTrue(Host.idleUntil(8000) { welcome.isFinishing })
        assertTrue(Host.asked("/mine/LOGINACTIVITY"))
    }

    /** A returning user who is logged in skips the consent and goes to the main screen. */
    @Test
    fun returningUserGoesToMain() {
        SPUtils.setParam("isNoFirst", true)
        // A token for a known phone is what sends this launch to MainActivity instead of the
        // log-in route asked for above.
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        val welcome = Host.launch()
        assertTrue(Host.idleUntil(8000) { welcome.isFinishing })
        assertTrue(Host.asked("/app/MainActivity"))
    }
}

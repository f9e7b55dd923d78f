/*
 * Drives the log-in screen against the backend: each test opens a screen through ARouter, has Host
 * build it, taps views by text or id, and then checks toasts, shown texts, the routes asked for
 * and the backend's tables. Host.idleUntil runs the main looper until the backend's answer has
 * been handled, so every check on a network result waits through it. Most tests start with
 * openLogin, which taps the consent dialog that otherwise covers the screen.
 */
package com.app.mine

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class LoginTest {
    /**
     * Runs before each test, because HostRunner.afterTest clears ARouter's Warehouse and with it
     * the DegradeService entry that lets Host.asked count paths with no screen.
     */
    @Before
    fun watch() = Host.watchRoutes()

    /** The log-in screen as the app opens it, its privacy consent given. */
    private fun openLogin(): Activity {
        // navigation() only records the started intent; Host.follow then builds, lays out and
        // resumes the screen.
        ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation()
        // The test fails here if no screen was started or the consent text can't be tapped.
        return Host.follow()!!.also { assertTrue(Host.tap("同意")) }
    }

    /**
     * Only the latest toast, so each check must follow the action that shows it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Polls for up to idleUntil's default five seconds and is true once any shown text contains
     * text.
     */
    private fun shows(text: String) = Host.idleUntil { Host.visibleTexts().any { text in it } }

    @Test
    fun logsInWithPhoneAndCode_thenOut() {
        val login = openLogin()
        val phone = login.findViewById<EditText>(R.id.et_account)
        phone.setText("1380013800")
        // Ten digits, so the screen rejects the number before any request goes out.
        Host.tap("获取验证码")
        assertEquals("请输入正确的手机号", toast())
        phone.setText("13800138000")
        Host.tap("获取验证码")
        // Waiting for both the recorded code and the toast shows that the request reached the
        // backend and its answer was handled.
        assertTrue(Host.idleUntil { Backend.lastCode("13800138000") != null && toast() == "发送成功" })
        login.findViewById<EditText>(R.id.et_code).setText("000000")
        Host.tap(login, R.id.tv_login)
        // The agreement box is still unchecked, and that check comes before the code is sent.
        assertEquals("请先同意平台协议和APP隐私规则", toast())
        Host.tap(login, R.id.check)
        Host.tap(login, R.id.tv_login)
        // A wrong code is refused by the backend only after the agreement check passes.
        assertTrue(Host.idleUntil { toast() == "验证码错误" })
        login.findViewById<EditText>(R.id.et_code).setText(Backend.lastCode("13800138000"))
        Host.tap(login, R.id.tv_login)

        // A successful log-in finishes the screen.
        assertTrue(Host.idleUntil { login.isFinishing })
        val token = LoginManger.getUserToken()
        // The token saved on the device must be one of user 1's sessions in the backend.
        assertTrue(Backend.table("sessions").any { it.asJsonObject["token"].asString == token && it.asJsonObject["uid"].asInt == 1 })
        assertEquals("车主小王", LoginManger.getUserEntity()!!.username)  // the profile asked for with the token
        assertTrue(Host.asked("/app/MainActivity"))
        LoginManger.loginOut(login)
        assertFalse(LoginManger.checkOnLine())
    }

    /** The phone shows as 138 0013 8000: a backspace just after a space takes the digit before it, and an edit keeps the cursor in place. */
    @Test
    fun thePhoneFieldGroupsItsDigits() {
        val phone = openLogin().findViewById<EditText>(R.id.et_account)
        phone.setText("13800138000")
        assertEquals("138 0013 8000", phone.text.toString())
        // Worked case: "138 0013 8000" with the cursor at 4, just after the space; deleting index
        // 3 also takes the 8 before it, leaving digits 1300138000 grouped as "130 0138 000" with
        // the cursor at 2; inserting 8 at 2 restores "138 0013 8000" with the cursor at 3.
        phone.setSelection(4)
        phone.text.delete(3, 4)
        assertEquals("130 0138 000" to 2, phone.text.toString() to phone.selectionEnd)
        phone.text.insert(2, "8")
        assertEquals("138 0013 8000" to 3, phone.text.toString() to phone.selectionEnd)
    }

    /** A -10086 answer (token expired) closes the screens and opens the log-in (BaseBaseActivity.defOnError). */
    @Test
    fun anExpiredTokenSendsToLogin() {
        // A token no log-in gave out, so the screen's first request is answered as expired.
        SPUtils.setParam("UserToken", "expired")
        ARouter.getInstance().build("/mine/MessageManagementActivity").navigation()
        val screen = Host.follow()!!
        assertTrue(Host.idleUntil { screen.isFinishing })
        assertTrue(Host.asked("/mine/LOGINACTIVITY"))
    }

    /** No carrier network here, so one-key log-in falls back to the code log-in; its introduction page. */
    @Test
    fun oneKeyFallsBackToTheCode_andShowsItsIntroduction() {
        val login = openLogin()
        // The agreement is accepted first, so one-key log-in is not stopped by it.
        Host.tap(login, R.id.check)
        Host.tap("一键登录")
        Host.tap("本机号码一键登录")
        assertEquals("无运营商网络", toast())
        // After the fallback, the code field is shown and the one-key button is gone.
        assertTrue("获取验证码" in Host.visibleTexts())
        assertFalse("本机号码一键登录" in Host.visibleTexts())

        // The one-key choice is opened again to reach its introduction link.
        Host.tap("一键登录")
        Host.tap("一键登录简介")
        Host.follow()
        assertTrue(shows("一键登录由运营商提供本机号码认证服务"))
    }

    /** Each agreement type shows its text from the backend (types 2 and 3 open from the washer and agent applications). */
    @Test
    fun eachAgreementShowsItsText() {
        val links = openLogin().findViewById<TextView>(R.id.tv_agreement)
        for ((word, text) in listOf("平台注册协议" to "平台服务协议", "APP隐私政策" to "我们仅在提供服务所必需的范围内收集")) {
            // The span is looked up at the link word's first character; single() fails if no
            // clickable span, or more than one, covers it.
            val at = links.text.indexOf(word)
            (links.text as Spanned).getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(links)
            Host.follow()
            assertTrue(word, shows(word) && shows(text))
        }
        for ((type, text) in listOf(2 to "洗车工入驻协议", 3 to "代理商入驻服务协议")) {
            // Types 2 and 3 have no link on this screen, so they are opened by route with the type
            // in the id extra.
            ARouter.getInstance().build("/mine/AgreementActivity").withInt("id", type).withString("title", "协议").navigation()
            Host.follow()
            assertTrue(text, shows(text))
        }
    }
}

/*
 * Sends OkGo GET and POST requests through HttpRequestUtil to the local Backend server and checks
 * how JsonCallback routes the answers. A status-1 envelope reaches onDataSuccess, while status 0
 * and -10086 reach onError with the parsed body. Each test stores callback results in captured
 * variables and waits on Host.idleUntil before asserting. The SPUtils "UserToken" value decides
 * which Backend user a request resolves to.
 */
package com.caltezo

import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.entity.UserEntity
import com.caltezo.http.HttpRequestUtil
import com.caltezo.http.bean.ResponseBean
import com.caltezo.http.callbck.JsonCallback
import com.caltezo.utils.SPUtils
import com.caltezo.utils.eventbus.EventBusEvent
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The OkGo path every shop screen takes: HttpRequestUtil, JsonConvert and JsonCallback against the backend stand-in. */
@RunWith(HostRunner::class)
class JsonCallbackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Answers that fail: their status and msg (what the screens toast) come in the body; no data is handed over. */
    private inner class Failing : JsonCallback<ResponseBean<UserEntity>>() {
        var body: ResponseBean<*>? = null
        // Throwing here fails the test if an error envelope is ever handed over as data.
        override fun onDataSuccess(data: ResponseBean<UserEntity>) = throw AssertionError("no data on an error")
        // super.onError runs before body is set, so whatever the base class does on an error has
        // already happened once the wait on body ends.
        override fun onError(response: Response<ResponseBean<UserEntity>>) { super.onError(response); body = response.body() }
    }

    /**
     * Records the code of every EventBusEvent posted on the bus it is registered with; test 2
     * registers it on EventBus.getDefault().
     */
    class Events { val codes = mutableListOf<Int>(); @Subscribe fun on(e: EventBusEvent<*>) { codes += e.code } }

    @Test
    fun status1HandsTheDataOver_withTheStoredToken_evenWithoutData() {
        // tokenFor opens a session for the seeded user with this mobile, so getUserInfo resolves
        // to that user instead of answering -10086.
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        var user: UserEntity? = null
        var sent: String? = null
        HttpRequestUtil.get(app, "user/getUserInfo", 1, HttpParams(), object : JsonCallback<ResponseBean<UserEntity>>() {
            override fun onDataSuccess(data: ResponseBean<UserEntity>) { user = data.data }
        })
        HttpRequestUtil.post(app, "code/send_code", 1, HttpParams().apply { put("account", "13600136000") }, object : JsonCallback<ResponseBean<Void>>() {
            override fun onDataSuccess(data: ResponseBean<Void>) { sent = data.msg }
        })
        // Both requests are in flight together, and the wait ends only after both callbacks have
        // stored a result.
        assertTrue(Host.idleUntil { user != null && sent != null })
        assertEquals("车主小王", user!!.username)
        assertEquals("发送成功", sent)
        // send_code stored the code under the account, which shows that the posted account
        // parameter reached the server.
        assertNotNull(Backend.lastCode("13600136000"))
    }

    @Test
    fun anErrorStatusGivesItsMsg_andAnExpiredTokenPostsEvent7() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val wrongCode = Failing()
        // Backend codes are 100000 + nextInt(900000), so they fall between 100000 and 999999;
        // "000000" can never match, and checkCode answers status 0.
        HttpRequestUtil.post(app, "user/loginByMobile", 1, HttpParams().apply { put("mobile", "13800138000"); put("code", "000000") }, wrongCode)
        assertTrue(Host.idleUntil { wrongCode.body != null })
        assertEquals(0, wrongCode.body!!.status)
        assertEquals("验证码错误", wrongCode.body!!.msg)
        // An ordinary status-0 error posts no event.
        assertEquals(emptyList<Int>(), events.codes)

        // No session holds the token "expired", so Req.user() throws Fail(-10086), the
        // not-logged-in status.
        SPUtils.setParam("UserToken", "expired")
        val expired = Failing()
        HttpRequestUtil.get(app, "user/getUserInfo", 1, HttpParams(), expired)
        assertTrue(Host.idleUntil { expired.body != null })
        assertEquals(-10086, expired.body!!.status)
        // MainActivity answers 7 with LoginManger.loginOut and the log-in screen (checked once it is in the build)
        assertEquals(listOf(7), events.codes)
    }
}

/*
 * Host-run end-to-end tests of the agent flows, driving screens through Host and Role and checking
 * stored rows through Backend. The first test applies as an agent, checks the stored application,
 * approves it through the backend, then checks the agent home, the authentication page and a quit
 * request. The second uses an account that already opens as an agent: it submits a price for one
 * vehicle type, checks the stored check log, views the audit record and, after the backend
 * approves it, checks the region price table. Before each test, Host.watchRoutes runs.
 */
package com.app.index

import android.widget.EditText
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class AgentJobsTest {
    @Before
    fun watch() = Host.watchRoutes()

    /** A user applies as an agent; approved, the entry opens the agent home, its authentication, and a quit waits for the operator. */
    @Test
    fun j53_appliesAsAgent_homeAuthenticationAndQuit() {
        val form = Role.enter("13600136000", "代理商")
        assertTrue(Role.shows("代理商认证申请"))
        form.findViewById<EditText>(R.id.et_name).setText("钱代理")
        form.findViewById<EditText>(R.id.et_card).setText("440305198501010022")
        Host.tap("获取验证码")
        // The code arrives asynchronously, so the test idles until the backend records one for
        // this number before reading it.
        assertTrue(Host.idleUntil { Backend.lastCode("13600136000") != null })
        form.findViewById<EditText>(R.id.et_code).setText(Backend.lastCode("13600136000"))
        Host.tap(form, R.id.ll_city)
        assertTrue(Role.shows("城市选择"))
        Host.tap("确定")
        Role.pickPhoto(form, R.id.img_shenfenzhen1) { Host.tap(form, R.id.img_shenfenzhen1) }
        Host.tap(form, R.id.ischeck)
        Host.tap("提交")
        // Submitting with only the front ID photo is refused with a toast asking for the back
        // photo.
        assertTrue(Role.toast("请添加身份证背面照"))
        Role.pickPhoto(form, R.id.img_shenfenzhen2) { Host.tap(form, R.id.img_shenfenzhen2) }
        Host.tap("提交")
        assertTrue(Role.shows("资料审核中，请耐心等待"))
        val uid = Role.row("users", "mobile", "13600136000")["uid"].asInt
        // A fresh application is stored with status 1, the entered real name and area 440305,
        // taken from the city picker's confirmed choice.
        assertEquals(listOf("1", "钱代理", "440305"), Role.row("agents", "uid", uid).let { a -> listOf("status", "realname", "area_id").map { a[it].asString } })

        Backend.approveAgent(uid)
        Role.mineTab("13600136000")
        Host.tap("代理商")
        Host.follow()
        // The agent number is DL followed by 10000 plus the uid, so uid 7 would show DL10007.
        assertTrue(Role.shows("我是代理商", "代理商编号:DL${10000 + uid}", "代理区域：广东省深圳市南山区"))
        Role.open("我的代理")
        assertTrue(Role.shows("我的代理认证", "钱代理", "440305198501010022", "申请退出"))
        Host.tap("申请退出")
        Host.roots().flatMap { Host.views(it) }.filterIsInstance<EditText>().last().setText("转行")
        Host.tap("提交")
        assertTrue(Role.shows("退出审核中"))
        // The quit request moves the stored agent status to 4.
        assertEquals("4", Role.row("agents", "uid", uid)["status"].asString)
    }

    /** Prices for a vehicle type go to audit; the record shows pending, its details, then the operator's verdict, and the price applies. */
    @Test
    fun j54_submitsPrices_andSeesTheRecord() {
        Role.mineTab("13700137000")
        Host.tap("代理商")
        Host.follow()
        assertTrue(Role.shows("代理区域：深圳市南山区海德三道"))
        val pricing = Role.open("区域定价")
        assertTrue(Role.shows("您所代理的区域为：深圳市南山区海德三道", "+ 添加车辆类型"))
        Host.tap("提交审核")
        // Submitting before any vehicle type is added is refused first.
        assertTrue(Role.toast("数据不能为空"))
        Host.tap("+ 添加车辆类型")
        assertTrue(Role.shows("SUV"))
        Host.tap("SUV")
        assertTrue(Role.shows("SUV", "标准洗车", "打蜡养护"))
        // Fills the first price field in the list; the check-log assertion below expects it under
        // type 2, first service.
        pricing.findViewById<android.view.View>(R.id.rv_list).let { Host.views(it) }.filterIsInstance<EditText>().first().setText("40")
        Host.tap("提交审核")
        assertTrue(Role.shows("确定"))
        Host.tap("确定")
        // Confirming the dialog closes the pricing screen.
        assertTrue(pricing.isFinishing)
        val log = Backend.table("check_logs").map { it.asJsonObject }.last()
        // Reads status, area, first type id and that type's first service price from the latest
        // log, expecting 1, 440305, 2 and 40.
        assertEquals(listOf("1", "440305", "2", "40"), listOf(log["status"].asString, log["area_id"].asString,
            log["service_price"].asJsonArray[0].asJsonObject["type_id"].asString, log["service_price"].asJsonArray[0].asJsonObject["services"].asJsonArray[0].asJsonObject["price"].asString))

        Role.open("区域定价")
        Role.open("审核记录")
        assertTrue(Role.shows("待审核", "查看详情"))
        Host.tap("查看详情")
        assertTrue(Role.shows("SUV", "标准洗车", "¥40"))
        Host.tap("关闭")
        // Approval is done on the backend while the record screen is open; the test then taps 审核通过
        // to bring up the verdict text.
        Backend.auditCheckLog(log["id"].asInt, true, "同意该定价")
        Host.tap("审核通过")
        assertTrue(Role.shows("同意该定价"))
        // After approval, region_prices must hold price 40 for area 440305 and type 2.
        assertTrue(Backend.table("region_prices").map { it.asJsonObject }.any { it["area_id"].asString == "440305" && it["type_id"].asString == "2" && it["price"].asString == "40" })
    }
}

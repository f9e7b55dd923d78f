/*
 * Robolectric journey tests for the washer and agent features, run through HostRunner and the Host
 * helpers against a Backend whose tables and verification codes the assertions read directly. Role
 * collects the steps a returning user takes: it stores a login token in SPUtils, launches the app,
 * waits past the welcome screen and opens the mine tab. From there it taps by visible text and
 * waits with Host.idleUntil, printing what is on screen when a wait fails. Several tests set up
 * state through Host.post calls to the API before driving the UI, then check both the screen and
 * the backend rows.
 */
package com.app.index

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** As a washer or agent does it: a returning user starts the app and opens the mine tab. */
object Role {
    fun mineTab(phone: String) {
        // A token issued by Backend for the phone logs the user in without the login screen; the
        // cached user JSON is emptied.
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        SPUtils.setParam("isNoFirst", true)
        SPUtils.setParam("UserEntity_json", "")
        val welcome = Host.launch()
        // Waits up to 10 s for the welcome activity to finish before moving on.
        assertTrue(Host.idleUntil(10000) { welcome.isFinishing })  // the advert counted down
        Host.follow()
        Host.tap("我的")
        // Passes once the username of the user LoginManger now holds is visible; on timeout the
        // visible texts are printed before the assert fails.
        assertTrue(Host.idleUntil(10000) { LoginManger.getUserEntity()?.username in Host.visibleTexts() }
            .also { if (!it) println("MINE ${Host.visibleTexts()}") })  // the profile shown
    }

    /** The mine tab's washer (洗车工) or agent (代理商) entry: its screen, through the "去认证" dialog if not approved. */
    fun enter(phone: String, entry: String): Activity {
        mineTab(phone)
        Host.tap(entry)
        Host.tap("去认证")
        // Returns the screen the taps opened, after letting it settle for 1.5 s.
        return Host.follow()!!.also { Host.idleUntil(1500) }
    }

    fun open(text: String): Activity = Host.tap(text).let { Host.follow()!! }.also { Host.idleUntil(1500) }

    /**
     * Waits until every given text is visible at the same time and returns the boolean for the
     * caller to assert.
     */
    fun shows(vararg texts: String) = Host.idleUntil { Host.visibleTexts().containsAll(texts.toList()) }
        .also { if (!it) println("SHOWN " + Host.visibleTexts() + " toast " + ShadowToast.getTextOfLatestToast()) }

    fun toast(text: String) = Host.idleUntil { ShadowToast.getTextOfLatestToast() == text }.also { if (!it) println("TOAST " + ShadowToast.getTextOfLatestToast()) }

    /**
     * Returns the first row whose field, read as a string, equals value's string form, so 1
     * matches "1"; Kotlin's first throws NoSuchElementException when no row matches.
     */
    fun row(table: String, key: String, value: Any) = Backend.table(table).map { it.asJsonObject }.first { it[key].asString == "$value" }

    /** Camera and storage allowed, then the system picker answered with a photo, as the user picks one. */
    fun pickPhoto(screen: Activity, shownIn: Int? = null, tap: () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission and the all-files app op are granted before the tap, so the
        // screen's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        tap()
        Host.idleUntil(300)
        // The intent the screen started for the picker; answering it with RESULT_OK and a file Uri
        // delivers the photo the way a picker would.
        val picker = shadowOf(app).nextStartedActivity
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(java.util.Base64.getDecoder().decode(PNG)) }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // A single window root left means the loading dialog shown during the upload has closed.
        assertTrue(Host.idleUntil { Host.roots().size == 1 })  // the loading dialog gone
        // A Glide tag on the view means an image load into it has started, i.e. the uploaded
        // address reached that view.
        shownIn?.let { id -> assertTrue(Host.idleUntil { screen.findViewById<View>(id).getTag(GLIDE) != null }) }  // uploaded: its address loads there
    }

    private val GLIDE = com.bumptech.glide.R.id.glide_custom_view_target_tag
    private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
}

@RunWith(HostRunner::class)
class WorkerJobsTest {
    @Before
    fun watch() = Host.watchRoutes()

    /**
     * j48 sets washcar.location; clearing it after every test keeps that position out of the other
     * tests.
     */
    @After
    fun unlocate() { System.clearProperty("washcar.location") }

    /** A customer applies (the agreement and every photo required), pays the deposit from the balance; approved, the entry opens the washer home and its authentication. */
    @Test
    fun j46_appliesAsWasher_andOnceApprovedSeesItsAuthentication() {
        val form = Role.enter("13800138000", "洗车工")
        assertTrue(Role.shows("洗车工认证申请", "¥199.00"))
        form.findViewById<EditText>(R.id.et_name).setText("王小车")
        form.findViewById<EditText>(R.id.et_card).setText("440305199005120011")
        Host.tap("获取验证码")
        // The verification code is read from Backend once the request has reached it.
        assertTrue(Host.idleUntil { Backend.lastCode("13800138000") != null })
        form.findViewById<EditText>(R.id.et_code).setText(Backend.lastCode("13800138000"))
        Host.tap(form, R.id.ll_city)
        assertTrue(Role.shows("城市选择"))
        Host.tap("确定")
        Role.pickPhoto(form, R.id.img_touxiang) { Host.tap(form, R.id.ll_add_image) }
        Role.pickPhoto(form, R.id.img_shenfenzhen1) { Host.tap(form, R.id.img_shenfenzhen1) }
        // Each early submit shows the first unmet check as a toast: the agreement first, then the
        // back ID photo.
        Host.tap("提交")
        assertTrue(Role.toast("请同意协议"))
        Host.tap(form, R.id.ischeck)
        Host.tap("提交")
        assertTrue(Role.toast("请添加身份证背面照"))
        Role.pickPhoto(form, R.id.img_shenfenzhen2) { Host.tap(form, R.id.img_shenfenzhen2) }
        // Only the next GET wallet fails, so the first submit shows the error and the retry loads
        // the balance.
        Backend.failNext("GET wallet", "服务器繁忙")  // the balance can't be had: told so, with no payment to tap
        Host.tap("提交")
        assertTrue(Role.toast("服务器繁忙") && "确认支付" !in Host.visibleTexts())
        Host.tap("提交")
        assertTrue(Role.shows("余额支付(剩余余额:￥500.00)"))
        Host.tap("余额支付(剩余余额:￥500.00)")
        Host.tap("确认支付")
        "123456".forEach { Host.tap("$it") }
        assertTrue(Role.shows("资料审核中，请耐心等待"))
        val applied = Role.row("washers", "uid", 1)
        assertEquals(listOf("1", "1", "王小车", "广东省深圳市南山区"), listOf("status", "deposit_paid", "realname", "address").map { applied[it].asString })
        assertTrue(listOf("photo", "card_pic", "card_pic_back").all { applied[it].asString.startsWith(Backend.baseUrl().removeSuffix("api/") + "files/u") })
        // Taking the 199.00 deposit from the 500.00 balance leaves 301.00.
        assertEquals("301.00", Role.row("users", "uid", 1)["balance"].asString)

        // Once approved, the washer entry opens the washer home directly.
        Backend.approveWasher(1)
        Role.mineTab("13800138000")
        Host.tap("洗车工")
        Host.follow()
        assertTrue(Role.shows("我是洗车工", "洗车工编号: XC10001"))
        Role.open("我的认证")
        assertTrue(Role.shows("我的认证", "王小车", "440305199005120011", "广东省深圳市南山区", "￥199.00", "申请退出"))
    }

    @Test
    fun j47_washerHome_takesOrdersOffAndOn() {
        Role.mineTab("13900139001")
        Host.tap("洗车工")
        Host.follow()
        assertTrue(Role.shows("洗车工编号: XC10002", "当前状态:接单中"))
        Host.tap("下班")
        assertTrue(Role.shows("当前状态:休息中", "上班"))
        // work_status is 0 while off duty and 1 while on, read from the backend after each tap.
        assertEquals("0", Role.row("washers", "uid", 2)["work_status"].asString)
        Host.tap("上班")
        assertTrue(Role.shows("当前状态:接单中", "下班"))
        assertEquals("1", Role.row("washers", "uid", 2)["work_status"].asString)
    }

    private fun washerHome(phone: String) = Role.mineTab(phone).also { Host.tap("洗车工"); Host.follow(); Host.idleUntil(1500) }

    /** An address picked on the map joins as the default; another set default; the default deleted. */
    @Test
    fun j48_serviceAddresses_addSetDefaultAndDelete() {
        // Sets the position the map screen uses; unlocate clears it.
        System.setProperty("washcar.location", "24.6137,118.0545")
        washerHome("13900139001")
        Role.open("服务地址")
        assertTrue(Role.shows("福建省厦门市集美区集美大道1200号", "默认地址"))
        val map = Role.open("添加服务地址")
        assertTrue(Role.shows("软件园三期B区停车场"))
        Host.tap("确定")
        Host.tap(map, R.id.iv_back)
        assertTrue(Role.shows("厦门市集美区诚毅北大街63号", "设为默认"))
        fun mine() = Backend.table("washer_locations").map { it.asJsonObject }.filter { it["uid"].asInt == 2 }.associate { it["id"].asInt to it["is_default"].asInt }
        // The new address gets id 3 and becomes the default, and id 1 stops being default.
        assertEquals(mapOf(1 to 0, 3 to 1), mine())
        Host.tap("设为默认")
        assertTrue(Host.idleUntil { mine() == mapOf(1 to 1, 3 to 0) })
        Host.tap("删除")
        // Deleting the default id 1 leaves only id 3, which is the default again.
        assertTrue(Host.idleUntil { mine() == mapOf(3 to 1) })
        assertTrue(Host.idleUntil { "福建省厦门市集美区集美大道1200号" !in Host.visibleTexts() })  // the list reloaded
    }

    /** A paid order near the washer is offered, accepted, photographed before and after washing. */
    @Test
    fun j49_acceptsAnOrder_andCompletesItWithPhotos() {
        val customer = Backend.tokenFor("13800138000")
        // The order is created and paid through the API as the customer before the washer opens
        // the list.
        val id = Host.post(customer, "carwash_order/addOrder", "car_id" to 1, "service_id" to 1, "type" to 2, "system_send" to 1, "address" to "厦门市集美区诚毅北大街63号",
            "city_id" to "0592", "area_id" to "350211", "longitude" to 118.0545, "latitude" to 24.6137, "pay_way" to "balance")["data"].asJsonObject["order_id"].asString
        Host.post(customer, "carwash_order/addCharge", "order_id" to id, "pay_way" to "balance", "pay_password" to "123456")
        washerHome("13900139001")
        Role.open("我的订单")
        Host.tap("未接单")
        val sno = Role.row("wash_orders", "id", id)["order_sno"].asString
        assertTrue(Role.shows("订单编号：$sno"))
        val detail = Role.open("订单编号：$sno")
        assertTrue(Role.shows("待派单", "厦门市集美区诚毅北大街63号", "接单"))
        Host.tap("接单")
        assertTrue(Role.shows("已接单", "洗车前"))
        // Accepting sets status 2 and records this washer's uid 2 as wash_uid.
        assertEquals(listOf("2", "2"), Role.row("wash_orders", "id", id).let { listOf(it["status"].asString, it["wash_uid"].asString) })
        // The order's photo steps in upload order: 1 for before washing, 3 for after.
        fun steps() = Role.row("wash_orders", "id", id)["order_files"].asJsonArray.map { it.asJsonObject["step"].asString }
        Role.pickPhoto(detail) { Host.tap("+") }
        Host.tap(detail, R.id.tv_submit1)
        assertTrue(Host.idleUntil { steps() == listOf("1") })
        assertTrue(Role.shows("洗车后"))
        Host.tap("洗车后")
        Role.pickPhoto(detail) { Host.tap("+") }
        Host.tap(detail, R.id.tv_submit3)
        assertTrue(Host.idleUntil { steps() == listOf("1", "3") })
        assertTrue(Host.idleUntil { "提交" !in Host.visibleTexts() })  // both steps shown as done
        // Completing the wash leaves a message for the customer, uid 1.
        assertTrue(Backend.table("messages").any { it.asJsonObject["uid"].asInt == 1 && it.asJsonObject["title"].asString == "洗车已完成" })
    }

    @Test
    fun j50_knowledgeBase() {
        washerHome("13900139001")
        Role.open("新手知识库")
        assertTrue(Role.shows("Q1", "上门洗车标准流程", "Q3", "节水洗车技巧"))
    }

    /** Someone signing up through the washer's invite joins its team; the agent sees the washers under it. */
    @Test
    fun j51_myTeam_andTheAgentsWashers() {
        Host.post("", "code/send_code", "account" to "13500135000")
        // Signing up through the API with the washer's promo code puts the new user in that
        // washer's team.
        Host.post("", "user/loginByMobile", "mobile" to "13500135000", "code" to Backend.lastCode("13500135000")!!, "promo_code" to "WC10002")
        washerHome("13900139001")
        Role.open("我的团队")
        assertTrue(Role.shows("账户ID：" + Role.row("users", "mobile", "13500135000")["uid"].asString))
        Role.mineTab("13700137000")
        Host.tap("代理商")
        Host.follow()
        assertTrue(Role.shows("代理商编号:DL10004"))
        Role.open("我的洗车工")
        assertTrue(Role.shows("李建国", "13900139001", "张伟", "账户ID：2"))
        assertTrue(Host.visibleTexts().any { it.startsWith("2024-11-21") })
    }

    /** The poster's QR code holds the washer's invite link; saving writes the poster to a file. */
    @Test
    fun j52_invitePosterWithItsQrCode() {
        washerHome("13900139001")
        val share = Role.open("邀请洗车工")
        val qr = share.findViewById<ImageView>(R.id.erweima)
        assertTrue(Host.idleUntil { qr.drawable is BitmapDrawable })
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The QR image is read back pixel by pixel and decoded with ZXing, so its text can be
        // compared with the invite link.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("https://www.carwash-backend.example/invite?promo_code=WC10002", text)
        Host.tap(share, R.id.tv_baocun)
        // The saved path is taken from the toast by removing its prefix, and the file must not be
        // empty.
        val saved = ShadowToast.getTextOfLatestToast().removePrefix("已保存至SD卡：")
        assertTrue(File(saved).length() > 0)
    }

    /** A rejected application shows the operator's reason; corrected, it is under review again. */
    @Test
    fun aRejectedApplication_isCorrectedAndResubmitted() {
        // The application is posted straight to the API and rejected with a reason before any
        // screen is opened.
        Host.post(Backend.tokenFor("13600136000"), "user_washer/uploadMsg", "realname" to "赵一", "mobile" to "13600136000", "id_card" to "440305199901010011",
            "photo" to "p.png", "card_pic" to "f.png", "card_pic_back" to "b.png", "address" to "广东省深圳市南山区")
        val uid = Role.row("users", "mobile", "13600136000")["uid"].asInt
        Backend.rejectWasher(uid, "身份证照片不清晰")
        val form = Role.enter("13600136000", "洗车工")
        assertTrue(Role.shows("审核未通过", "身份证照片不清晰"))
        Host.tap("修改资料")
        form.findViewById<EditText>(R.id.et_name).setText("赵二")
        Host.tap("获取验证码")
        assertTrue(Host.idleUntil { Backend.lastCode("13600136000") != null })
        form.findViewById<EditText>(R.id.et_code).setText(Backend.lastCode("13600136000"))
        Host.tap("重新提交")
        assertTrue(Role.shows("资料审核中，请耐心等待"))
        // Resubmitting sets status back to 1 with the corrected name.
        assertEquals(listOf("1", "赵二"), Role.row("washers", "uid", uid).let { listOf(it["status"].asString, it["realname"].asString) })
    }

    /** Without a service address, taking orders asks for one; a quit waits for the operator, then the deposit comes back and the entry leads to the application. */
    @Test
    fun noAddressAsksForOne_andAQuitWaitsForTheOperator() {
        // Removes this washer's service address with id 2 before the washer home opens.
        Host.post(Backend.tokenFor("13900139002"), "user_washer/delLocation", "id" to 2)
        washerHome("13900139002")
        Host.tap("下班")
        assertTrue(Role.shows("上班"))
        Host.tap("上班")
        assertTrue(Role.shows("当前尚未设置服务地址,是否去设置?"))
        Host.tap("去设置")
        // Host.asked checks that the address screen was requested by its route.
        assertTrue(Host.asked("/index/WorkerAddressActivity"))
        Role.open("我的认证")
        Host.tap("申请退出")
        // The reason goes into the last EditText across all window roots, the one in the quit
        // dialog.
        Host.roots().flatMap { Host.views(it) }.filterIsInstance<EditText>().last().setText("不做了")
        Host.tap("提交")
        assertTrue(Role.toast("退出申请已提交，请等待审核"))
        assertTrue(Role.shows("退出审核中"))
        assertTrue("申请退出" !in Host.visibleTexts())
        // A pending quit is status 4. Approving it deletes the washer row and returns the deposit,
        // after which the balance reads 199.00.
        assertEquals("4", Role.row("washers", "uid", 3)["status"].asString)
        Backend.approveWasher(3)
        assertTrue(Backend.table("washers").none { it.asJsonObject["uid"].asInt == 3 })
        assertEquals("199.00", Role.row("users", "uid", 3)["balance"].asString)
        Role.mineTab("13900139002")
        Host.tap("洗车工")
        assertTrue(Role.shows("去认证"))
    }
}

package com.app.index

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.app.mine.MineFragment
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** As a washer or agent does it: from the mine tab's gating (MainActivity, its tab host, is not in the build yet). */
object Role {
    fun mineTab(phone: String) {
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        SPUtils.setParam("isNoFirst", true)
        SPUtils.setParam("UserEntity_json", "")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        Host.idleUntil { LoginManger.getUserEntity()?.username in Host.visibleTexts() }  // the profile shown
    }

    /** The mine tab's washer (洗车工) or agent (代理商) entry: its screen, through the "去认证" dialog if not approved. */
    fun enter(phone: String, entry: String): Activity {
        mineTab(phone)
        Host.tap(entry)
        Host.tap("去认证")
        return Host.follow()!!.also { Host.idleUntil(1500) }
    }

    fun open(text: String): Activity = Host.tap(text).let { Host.follow()!! }.also { Host.idleUntil(1500) }

    fun shows(vararg texts: String) = Host.idleUntil { Host.visibleTexts().containsAll(texts.toList()) }
        .also { if (!it) println("SHOWN " + Host.visibleTexts() + " toast " + ShadowToast.getTextOfLatestToast()) }

    fun toast(text: String) = Host.idleUntil { ShadowToast.getTextOfLatestToast() == text }

    fun row(table: String, key: String, value: Any) = Backend.table(table).map { it.asJsonObject }.first { it[key].asString == "$value" }

    /** Camera and storage allowed, then the system picker answered with a photo, as the user picks one. */
    fun pickPhoto(screen: Activity, tap: () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        tap()
        Host.idleUntil(300)
        val picker = shadowOf(app).nextStartedActivity
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(java.util.Base64.getDecoder().decode(PNG)) }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Host.idleUntil(1500)
    }

    private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
}

@RunWith(HostRunner::class)
class WorkerJobsTest {
    @Before
    fun watch() = Host.watchRoutes()

    /** J46, M14: a customer applies (the agreement and every photo required), pays the deposit from the balance; approved, the entry opens the washer home and its authentication. */
    @Test
    fun j46_appliesAsWasher_andOnceApprovedSeesItsAuthentication() {
        val form = Role.enter("13800138000", "洗车工")
        assertTrue(Role.shows("洗车工认证申请", "¥199.00"))
        form.findViewById<EditText>(R.id.et_name).setText("王小车")
        form.findViewById<EditText>(R.id.et_card).setText("440305199005120011")
        Host.tap("获取验证码")
        assertTrue(Host.idleUntil { Backend.lastCode("13800138000") != null })
        form.findViewById<EditText>(R.id.et_code).setText(Backend.lastCode("13800138000"))
        Host.tap(form, R.id.ll_city)
        assertTrue(Role.shows("城市选择"))
        Host.tap("确定")
        Role.pickPhoto(form) { Host.tap(form, R.id.ll_add_image) }
        Role.pickPhoto(form) { Host.tap(form, R.id.img_shenfenzhen1) }
        Host.tap("提交")
        assertTrue(Role.toast("请同意协议"))
        Host.tap(form, R.id.ischeck)
        Host.tap("提交")
        assertTrue(Role.toast("请添加身份证背面照"))
        Role.pickPhoto(form) { Host.tap(form, R.id.img_shenfenzhen2) }
        Host.tap("提交")
        assertTrue(Role.shows("余额支付(剩余余额:￥500.00)"))
        Host.tap("余额支付(剩余余额:￥500.00)")
        Host.tap("确认支付")
        "123456".forEach { Host.tap("$it") }
        assertTrue(Role.shows("资料审核中，请耐心等待"))
        val applied = Role.row("washers", "uid", 1)
        assertEquals(listOf("1", "1", "王小车", "广东省深圳市南山区"), listOf("status", "deposit_paid", "realname", "address").map { applied[it].asString })
        assertTrue(listOf("photo", "card_pic", "card_pic_back").all { applied[it].asString.startsWith(Backend.baseUrl().removeSuffix("api/") + "files/u") })
        assertEquals("301.00", Role.row("users", "uid", 1)["balance"].asString)

        Backend.approveWasher(1)
        Role.mineTab("13800138000")
        Host.tap("洗车工")
        Host.follow()
        assertTrue(Role.shows("我是洗车工", "洗车工编号: XC10001"))
        Role.open("我的认证")
        assertTrue(Role.shows("我的认证", "王小车", "440305199005120011", "广东省深圳市南山区", "￥199.00", "申请退出"))
    }

    /** J47 */
    @Test
    fun j47_washerHome_takesOrdersOffAndOn() {
        Role.mineTab("13900139001")
        Host.tap("洗车工")
        Host.follow()
        assertTrue(Role.shows("洗车工编号: XC10002", "当前状态:接单中"))
        Host.tap("下班")
        assertTrue(Role.shows("当前状态:休息中", "上班"))
        assertEquals("0", Role.row("washers", "uid", 2)["work_status"].asString)
        Host.tap("上班")
        assertTrue(Role.shows("当前状态:接单中", "下班"))
        assertEquals("1", Role.row("washers", "uid", 2)["work_status"].asString)
    }
}

/*
 * Drives the user-centre screens under Robolectric and checks each action twice, on screen and in
 * the in-memory Backend tables. Each test reaches a screen from the mine tab, types into fields,
 * taps labelled views, then waits with Host.idleUntil for the toast or text that marks the
 * backend's answer. next() hands back whatever screen the app started, so steps run in the order
 * the screens open. The tests rely on the seeded rows: user uid 1 with addresses 1 and 2, and a
 * second user (uid 5) without a pay password.
 */
package com.app.washcar

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.WashStart
import com.app.index.WashStart.shows
import com.app.index.WashStart.toast
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The user centre's profile, passwords, addresses, coupons and favourites, from the mine tab. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProfileJobsTest {
    /**
     * Runs before every test. The Host.asked check on the login route at the end of the first test
     * reads what Host.watchRoutes set up.
     */
    @Before
    fun watch() = Host.watchRoutes()

    /** The next screen, once the app has asked for it (some ask after the backend's answer). */
    private fun next(): Activity {
        // peekNextStartedActivity leaves the intent queued, so WashStart.next can still take it.
        // The wait covers screens that are started only once a backend reply arrives.
        Host.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component != null }
        return WashStart.next()
    }

    /**
     * Returns null when no row has that uid. The cancel-account test relies on this to prove the
     * row was removed.
     */
    private fun user(uid: Int = 1): JsonObject? = Backend.table("users").map { it.asJsonObject }.firstOrNull { it["uid"].asInt == uid }

    /**
     * Always types into the top screen. The !! throws if no activity is showing.
     */
    private fun type(id: Int, text: String) = Host.top()!!.findViewById<EditText>(id).setText(text)

    /** Taps [text] and waits for [toast]. */
    private fun toasts(text: String, toast: String) = Host.tap(text).also { assertTrue(toast, Host.idleUntil { toast() == toast }) }

    /** Asks for the SMS code of [account] (the view [get]) and types the one the backend sent. */
    private fun code(account: String, get: Int = R.id.tv_getCode) {
        // The account must already be typed, because the code is read back for that account from
        // Backend.lastCode only after the success toast.
        WashStart.tap(get)
        assertTrue(Host.idleUntil { toast() == "验证码获取成功" })
        type(R.id.et_code, Backend.lastCode(account))
    }

    /**
     * Opens the mine tab, then the settings icon, and returns the settings screen that was
     * started.
     */
    private fun settings(): Activity {
        WashStart.mine()
        WashStart.tap(R.id.img_setting)
        return next()
    }

    @Test
    fun editsAvatarNicknameAndPhone_thenCancelsTheAccount() {
        WashStart.mine()
        assertTrue(shows("车主小王"))
        Host.tap("车主小王")
        val info = next()
        assertTrue(shows("13800138000"))

        val app = RuntimeEnvironment.getApplication()
        // Grants camera permission and allows all-files storage for the app's uid before the
        // avatar row is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        Host.tap("头像")
        Host.tap("从相册选择")
        // Takes the for-result intent from the info screen. It also removes one entry from the
        // application's started queue, so a later next() does not return the album launch.
        val picked = shadowOf(info).nextStartedActivityForResult.intent.also { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_GET_CONTENT, picked.action)
        // A three-byte temp file is handed back as the picked image's file Uri with RESULT_OK.
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(info).receiveResult(picked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(Host.idleUntil { toast() == "保存成功" })
        assertTrue(user()!!["avatar"].asString.contains("/files/u"))
        Host.tap("头像")
        Host.tap("从相册选择")
        // The second album launch is only read off the application queue, so no result is ever
        // delivered for it.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(app).nextStartedActivity.action)
        Host.recreate()  // the screen turned while the album is open: it comes back, the pick given up
        assertTrue(shows("13800138000"))

        Host.tap("昵称")
        val nick = next()
        // An empty nickname is rejected before any request is sent, so its toast is asserted
        // without waiting.
        type(R.id.nick_name_et, "")
        WashStart.tap(R.id.nick_name_ok)
        assertEquals("请输入昵称", toast())
        type(R.id.nick_name_et, "小王爱洗车")
        WashStart.tap(R.id.nick_name_ok)
        // The wait ends only once the nickname screen is finishing. The toast and the updated text
        // on the info screen are checked after that.
        assertTrue(Host.idleUntil { nick.isFinishing } && toast() == "保存成功" && shows("小王爱洗车"))
        assertEquals("小王爱洗车", user()!!["username"].asString)

        // Changing the phone takes two screens: the current mobile is verified with its own code,
        // then the new mobile needs a second code.
        Host.tap("手机号")
        next()
        type(R.id.et_mobile, "13800138000")
        code("13800138000")
        Host.tap("下一步")
        next()
        type(R.id.et_mobile, "13800138999")
        code("13800138999")
        toasts("确定", "修改成功")
        assertTrue(shows("13800138999"))
        assertEquals("13800138999", user()!!["mobile"].asString)

        // The first tap with no reason must fail on the empty check. Only the second tap, after a
        // reason is typed, deletes the user row and asks for the login route.
        Host.tap("注销账号")
        next()
        toasts("确定注销", "注销原因不能为空")
        type(R.id.cancel_accout_et, "不再用车")
        toasts("确定注销", "账号已注销")
        assertTrue(Host.asked("/mine/LOGINACTIVITY"))
        assertEquals(null, user())
    }

    @Test
    fun changesAndResetsTheLoginPassword_andBindsAnEmail() {
        // Forgotten-password reset is reached from inside the change-password screen.
        settings()
        Host.tap("修改登录密码")
        val change = next()
        Host.tap("忘记密码")
        val forget = next()
        type(R.id.et_mobile, "13800138000")
        code("13800138000")
        type(R.id.et_pass, "reset888")
        type(R.id.et_pass_agagin, "reset888")
        toasts("确定", "密码已重置")
        // Only the forget screen finishes, so the fields typed next belong to the change screen
        // still underneath.
        assertTrue(forget.isFinishing)
        assertEquals("reset888", user()!!["password"].asString)

        // The old password is now the reset one. The confirmation deliberately differs first to
        // hit the mismatch check, then matches.
        type(R.id.et_pass_orgin, "reset888")
        type(R.id.et_pass, "new12345")
        type(R.id.et_pass_agagin, "new54321")
        toasts("确定", "两次输入密码不一致")
        type(R.id.et_pass_agagin, "new12345")
        toasts("确定", "修改成功")
        assertTrue(change.isFinishing)
        assertEquals("new12345", user()!!["password"].asString)

        Host.tap("绑定邮箱")
        next()
        type(R.id.et_email, "wang@example.com")
        // The email is passed as the account, so the code is read for the address rather than the
        // mobile.
        code("wang@example.com")
        toasts("确定", "绑定成功")
        assertEquals("wang@example.com", user()!!["email"].asString)

        ARouter.getInstance().build("/app/ChangePhoneActivity").navigation()
        next()
        assertTrue(shows("更换手机号码"))  // nothing opens it: as the host does
    }

    /**
     * No confirm tap follows an entry, only a 300 ms idle, so the pay-password screen acts on each
     * typed entry by itself.
     */
    private fun payPass(vararg entries: String) = entries.forEach { type(R.id.change_pay_pass_et, it); Host.idleUntil(300) }

    /** Change (old then new), forget (typed twice, a mismatch first), and set as a checkout opens it for a user without one. */
    @Test
    fun changesForgetsAndSetsThePayPassword() {
        // Changing the pay password needs an SMS code sent from the view tv_send_code plus an ID
        // number. Only then come the old and new entries.
        settings()
        Host.tap("支付密码管理")
        next()
        Host.tap("修改支付密码")
        next()
        assertTrue(shows("13800138000"))
        code("13800138000", R.id.tv_send_code)
        type(R.id.et_card, "440305199005120011")
        Host.tap("下一步")
        next()
        assertTrue(shows("请输入旧支付密码"))
        payPass("123456")
        assertTrue(shows("请输入新的支付密码"))
        payPass("654321")
        assertTrue(Host.idleUntil { toast() == "修改成功" })
        assertEquals("654321", user()!!["pay_password"].asString)

        Host.tap("忘记支付密码")
        next()
        // Tapping next with no code typed is refused first.
        toasts("下一步", "请输入验证码")
        code("13800138000", R.id.tv_send_code)
        type(R.id.et_card, "440305199005120011")
        Host.tap("下一步")
        next()
        // Two different entries give the mismatch toast. After that, one more entry equal to the
        // first is enough for success, so the first entry is kept across the mismatch.
        payPass("111111", "222222")
        assertEquals("两次密码输入不一致", toast())
        payPass("111111")
        assertTrue(Host.idleUntil { toast() == "设置成功" })
        assertEquals("111111", user()!!["pay_password"].asString)

        // Switches to the user without a pay password. user(5) further down reads that user's row.
        WashStart.mine("13600136000")
        // The id extra is passed as a string, as the route is given it here. This path asks for no
        // ID number before the new password.
        ARouter.getInstance().build("/app/ForgetPayPassActivity").withString("id", "1").navigation()
        next()
        assertTrue(shows("13600136000") && shows("设置支付密码"))  // as a checkout opens it
        code("13600136000", R.id.tv_send_code)
        Host.tap("下一步")
        next()
        payPass("246810", "246810")
        assertTrue(Host.idleUntil { toast() == "设置成功" })
        assertEquals("246810", user(5)!!["pay_password"].asString)
    }

    /**
     * The rows of uid 1 in table order, which is the order that later id-list assertions check.
     */
    private fun addresses() = Backend.table("addresses").map { it.asJsonObject }.filter { it["uid"].asInt == 1 }

    @Test
    fun addsEditsSetsDefaultAndDeletesAddresses() {
        WashStart.mine()
        Host.tap("地址管理")
        next()
        assertTrue(shows("王先生") && shows("王女士"))

        Host.tap("新增收货地址")
        next()
        // Validation order is name first, then phone format. A seven-digit number is rejected.
        toasts("保存", "请输入收货人")
        type(R.id.et_name, "小王")
        type(R.id.et_mobile, "1380013")
        toasts("保存", "请输入正确的手机号码格式")
        type(R.id.et_mobile, "13800138002")
        // Opens the area picker and confirms whatever it selects first.
        WashStart.tap(R.id.tv_area)
        Host.tap("确定")
        type(R.id.et_address, "南山大道1号")
        // Turns on the default switch for the new address.
        touch(R.id.switch_button)
        toasts("保存", "添加成功")
        assertTrue(shows("南山大道1号"))
        val added = addresses().last()
        assertEquals(listOf("小王", "南山大道1号", 1), listOf(added["username"].asString, added["address"].asString, added["is_default"].asInt))
        // Exactly one default remains, so saving a new default clears the flag on the others.
        assertEquals(1, addresses().count { it["is_default"].asInt == 1 })

        edit("王女士")
        assertTrue(shows("编辑地址"))
        type(R.id.et_name, "王女士二")
        touch(R.id.switch_button)
        toasts("保存", "编辑成功")
        assertTrue(shows("王女士二"))
        assertEquals(listOf("王女士二", 1), addresses().first { it["address_id"].asInt == 2 }.let { listOf(it["username"].asString, it["is_default"].asInt) })
        assertEquals(1, addresses().count { it["is_default"].asInt == 1 })

        edit("小王")
        Host.tap("删除")
        assertTrue(shows("确定删除该地址？"))
        toasts("确定", "删除成功")
        assertTrue(Host.idleUntil { "小王" !in Host.visibleTexts() })
        // Deleting the added address leaves the two seeded ids, 1 then 2.
        assertEquals(listOf(1, 2), addresses().map { it["address_id"].asInt })

        Host.top()!!.finish()  // back to the mine tab, then the cart's checkout picks one
        WashStart.tap(R.id.nav_item_dig)
        assertTrue(shows("美孚1号"))
        Host.tap("结算")
        next()
        // Checkout preselects the current default, which is address id 2 after the edit.
        assertTrue(shows("王女士二"))
        WashStart.tap(R.id.ll_confirm_order_address)
        next()
        Host.tap("王先生")
        // After choosing another address, the order screen shows the name and mobile separated by
        // three spaces.
        assertTrue(Host.idleUntil { "王先生   13800138000" in Host.visibleTexts() })
        Host.tap("支付宝支付")
        // The payment answers failure, yet the order row is still written with the chosen address
        // id 1.
        toasts("提交订单", "支付失败")
        assertEquals(1, Backend.table("orders").last().asJsonObject["address"].asJsonObject["address_id"].asInt)
    }

    /** A quick touch on the view [id] (the switch reacts to touches, not clicks). */
    private fun touch(id: Int) {
        // Down and up are sent with the same timestamp at the view's centre, so the switch sees a
        // tap with no movement.
        val v = Host.top()!!.findViewById<View>(id)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, v.height / 2f, 0))
        Host.idleUntil(300)
    }

    /** Taps 编辑 in the address row showing [name]. */
    private fun edit(name: String) {
        // Searches the last window root, so rows in the newest window are found. first throws when
        // no row holds that name.
        Host.views(Host.roots().last()).filter { it.id == R.id.item_addresslist_item }.first { name in Host.texts(it) }
            .findViewById<View>(R.id.tv_edit_address).performClick()
        next()
    }

    /** The pager's page on show (the pages beside it are laid out too). */
    private fun page(): View = (Host.top() as FragmentActivity).supportFragmentManager.fragments.first { it.userVisibleHint && it.view != null }.requireView()
    /**
     * Returns idleUntil's Boolean, so callers wrap it in assertTrue.
     */
    private fun pageShows(vararg texts: String) = Host.idleUntil { Host.texts(page()).containsAll(texts.toList()) }

    /** Taps the row of the page on show that has [text]. */
    private fun tapInPage(text: String) {
        var v = Host.views(page()).first { it is TextView && it.text.toString() == text }
        // Climbs from the matching text up to its first clickable ancestor. The cast fails if the
        // root is reached without one.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Host.idleUntil(300)
    }

    @Test
    fun showsMyCouponsByStatus_andACouponsDetail() {
        WashStart.mine()
        Host.tap("增值服务")
        next()
        Host.tap("已领优惠券")
        next()
        // Each tab title carries its count: two unused, two used and two expired.
        assertTrue(shows("未使用(2)") && shows("已使用(2)") && shows("已过期(2)"))
        assertTrue(pageShows("洗车立减5元", "店铺9折券"))
        Host.recreate()  // the screen turned: each tab keeps its own list
        Host.tap("已使用(2)")
        assertTrue(pageShows("满100减15", "洗车立减5元"))
        Host.tap("已过期(2)")
        assertTrue(pageShows("满100减15", "店铺9折券"))
        Host.tap("未使用(2)")
        assertTrue(pageShows("店铺9折券"))
        // Opens the detail of the 9% discount coupon. 9.0 and the coupon type appear on the
        // detail.
        tapInPage("店铺9折券")
        next()
        assertTrue(shows("优惠券详情") && shows("9.0折") && shows("折扣券") && shows("驰耐汽车养护专营店全场9折"))
        Host.tap("去使用")
        // The use button returns to the main screen.
        assertTrue(Host.follow() is com.app.washcar.ui.MainActivity)
    }

    @Test
    fun showsFavouriteGoodsAndShops() {
        WashStart.mine()
        Host.tap("我的收藏")
        next()
        assertTrue(pageShows("70迈 智能行车记录仪 1080P", "美孚1号 全合成机油 5W-30"))
        tapInPage("美孚1号 全合成机油 5W-30")
        // The goods row passes its id as the int extra, here 9.
        assertEquals("GoodDetailActivity" to 9, started("ID"))
        Host.tap("店铺")
        assertTrue(pageShows("车品优选旗舰店", "安途车载电器店"))
        tapInPage("安途车载电器店")
        assertEquals("ShopActivity" to 3, started("shop_id"))
    }

    /** The screen the app started and its int extra [key]. */
    private fun started(key: String) = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let {
        // A missing extra gives 0, so a wrong key shows up as the pair's second value being 0.
        it.component!!.className.substringAfterLast('.') to it.getIntExtra(key, 0)
    }
}

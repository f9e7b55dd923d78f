/*
 * Covers the wallet, points, balance card and shop-agent flows, checking screen text and Backend
 * rows through Role.row. Screens reachable from the mine tab are opened with WashStart.mine and
 * Role.open. Screens the app never opens are reached through route(), which stores the user's
 * token before navigating by ARouter path. The recharge test sets PayTask.answerPaid to true, and
 * the @After hook sets it back to false for the next test.
 */
package com.app.washcar

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.app.index.Role
import com.app.index.WashStart
import com.app.washcar.ui.user.me.wallet.AddZh1Fragment
import com.app.washcar.ui.user.me.wallet.ToWalletFragment
import com.app.washcar.utils.js.MyJavaScriptInterface
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class WalletJobsTest {
    /**
     * Resets the payment answer set in the recharge step, so other tests see it as false.
     */
    @After
    fun unpaid() { PayTask.answerPaid = false }

    /**
     * Every text must be shown. all stops at the first text that is not.
     */
    private fun shows(vararg texts: String) = texts.all { WashStart.shows(it) }
    private fun open(text: String): Activity = Role.open(text)
    private fun back() { Host.top()!!.finish(); Host.idleUntil(300) }
    /**
     * The first fragment of the reified type in the top screen. It throws if that page is not
     * attached.
     */
    private inline fun <reified T : Fragment> page(): View =
        (Host.top() as FragmentActivity).supportFragmentManager.fragments.first { it is T }.requireView()
    /**
     * These extensions look ids up inside one page's view, not the whole activity.
     */
    private fun View.put(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); Host.idleUntil(300) }
    private fun user(phone: String) = Role.row("users", "mobile", phone)

    /** A screen nothing in the app opens, as the host opens it: by its route, as the user holding a stored token. */
    private fun route(path: String, phone: String = "13800138000"): Activity {
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        ARouter.getInstance().build(path).navigation()
        return WashStart.next()
    }

    private fun wallet(phone: String) {
        // Clears the cached user entity, then waits until LoginManger reports the new mobile, so
        // the wallet opens as this user and not the previous one.
        SPUtils.setParam("UserEntity_json", "")
        WashStart.mine(phone)
        assertTrue(Host.idleUntil { LoginManger.getUserEntity()?.mobile == phone })
        open("钱包管理")
    }

    /** The balance, its details, a new bank account, a withdrawal (not over the balance), its records, a recharge by Alipay; a washer's income and commission. */
    @Test
    fun j27_wallet_detailsAccountsWithdrawRechargeCommission() {
        wallet("13800138000")
        assertTrue(shows("¥500.00"))
        open("钱包明细")
        assertTrue(shows("类型：充值", "+500.00", "类型：商城订单支付", "订单号：SO202506021015001111", "-79.80"))
        back()

        open("账户管理")
        assertTrue(shows("中国建设银行"))
        open("添加账号")
        Host.tap("银行账户")
        page<AddZh1Fragment>().apply {
            put(R.id.add_zh_et1, "王小明"); put(R.id.add_zh_et2, "6228480012345678"); put(R.id.add_zh_et3, "中国农业银行"); put(R.id.add_zh_et4, "深圳分行")
            click(R.id.tv_send_code)
            // The code is written in the backend after the send tap, so its presence is awaited
            // before it is typed.
            assertTrue(Host.idleUntil { Backend.lastCode("13800138000") != null })
            put(R.id.et_code, Backend.lastCode("13800138000")!!)
            click(R.id.add_zh_bt)
        }
        // The new card is listed masked, with its first four and last four digits.
        assertTrue(shows("中国建设银行", "中国农业银行", "6228 **** **** 5678"))
        assertEquals("深圳分行", Role.row("banks", "bank_code", "6228480012345678")["bank_open"].asString)
        back()

        open("提现")
        Host.recreate()  // the screen turned: each tab keeps its own way
        Host.tap("转出到微信")
        assertTrue(shows("请授权微信账号"))
        Host.tap("转出到支付宝")
        Host.tap("请选择支付宝账号")
        WashStart.next()
        Host.tap("138 **** 8000")
        page<ToWalletFragment>().apply {
            assertTrue(shows("王小明", "13800138000", "可提现余额：¥500.00"))
            // 500.01 is one cent over the balance of 500.00 and is refused. 100 then succeeds and
            // leaves 400.00, both on screen and in the users row.
            put(R.id.to_wallet_money, "500.01"); click(R.id.to_wallet_submit)
            assertTrue(Role.toast("可提现余额不足"))
            put(R.id.to_wallet_money, "100"); click(R.id.to_wallet_submit)
        }
        assertTrue(Role.toast("提现申请已提交") && shows("¥400.00"))
        assertEquals("400.00", user("13800138000")["balance"].asString)
        open("提现记录")
        // The records include an earlier entry besides this withdrawal, in two states.
        assertTrue(shows("¥100.00", "¥50.00", "支付宝  尾号（8000)", "审核中", "已到账"))
        back()

        open("充值").findViewById<EditText>(R.id.et_money).setText("100")
        Host.tap("支付宝支付")
        // Set just before paying, so the recharge takes the paid branch.
        PayTask.answerPaid = true
        Host.tap("立即充值")
        assertTrue(Host.idleUntil { Host.top()!!.javaClass.simpleName == "MyWalletActivity" })  // paid, the form closed
        Backend.markRechargePaid(2)  // Alipay's notify to the backend
        WashStart.next()
        assertTrue(shows("￥100.00", "支付方式:支付宝支付"))
        Host.tap("确定")
        // 400.00 plus the 100 recharge brings the balance back to 500.00.
        assertTrue(shows("¥500.00"))
        assertEquals("500.00", user("13800138000")["balance"].asString)

        repeat(2) {  // two wash orders of the washer 13900139001 done and confirmed
            val id = WashStart.order().also { WashStart.washed(it) }
            // Each completion is posted with the customer's token, confirming an order the washer
            // has finished.
            Host.post(Backend.tokenFor("13800138000"), "carwash_order/completeOrder", "order_id" to id)
        }
        wallet("13900139001")
        // The washer's balance and revenue label appear after the two confirmed orders.
        assertTrue(shows("¥168.00", "累计营收"))
        open("收益明细")
        // Waits until exactly three income rows carry the commission label, and a +24.00 entry is
        // shown.
        assertTrue(Host.idleUntil { Host.visibleTexts().count { it == "洗车佣金" } == 3 } && shows("+24.00"))
        back()
        open("佣金明细")
        // Two orders at 24.00 each give the 48.00 total.
        assertTrue(shows("佣金总额：¥48.00", "洗车单数：2单", "李建国"))
        Backend.failNext("POST user_washer/getStatisticsData", "服务器繁忙")  // a failed request stops the spinner, and the pull is on again
        Host.tap("商城佣金")
        val swipe = Host.top()!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        assertTrue(Host.idleUntil { !swipe.isRefreshing && swipe.isEnabled })
    }

    /** The monthly sign-in adds the day's points, the history lists them, and points change for a coupon. */
    @Test
    fun j28_points_signInHistoryAndExchange() {
        route("/app/MyJfActivity")
        assertTrue(shows("320", "+5积分", "+20积分", "点击签到"))
        Host.tap("点击签到")
        // Signing in adds 5 points: 320 becomes 325.
        assertTrue(Role.toast("签到成功，获得5积分") && shows("325", "已签到"))
        open("积分记录")
        assertTrue(shows("签到奖励", "+5", "购物赠送", "+139", "注册赠送"))
        back()
        open("积分兑换")
        assertTrue(shows("325", "需100积分兑换", "需200积分兑换"))
        Host.tap("兑换")
        // The first exchange costs 100 points, so 325 becomes 225. It adds coupon 6 for uid 1.
        assertTrue(Role.toast("兑换成功") && shows("225"))
        // The stored point value may read back as 225.0, so a trailing .0 is stripped before
        // comparing.
        assertEquals("225", user("13800138000")["point"].asString.removeSuffix(".0"))
        assertTrue(Backend.table("user_coupons").map { it.asJsonObject }.any { it["uid"].asInt == 1 && it["coupon_id"].asInt == 6 })
    }

    /** The balance card opened from the web page's bridge: the full set changes for the prize, and the records list it. */
    @Test
    fun j29_balanceCard_viewExchangeAndRecords() {
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        // Calls the web bridge directly, with the token already stored.
        MyJavaScriptInterface(RuntimeEnvironment.getApplication()).androidMyCardActivity()
        WashStart.next()
        assertTrue(shows("我的卡片", "免费精致洗车一次", "2"))
        Host.tap("立即兑换")
        assertTrue(shows("取消"))
        Host.tap("取消")
        // The cancel button of this dialog still leads to the success screen, which is the one
        // WashStart.next returns.
        WashStart.next()
        assertTrue(shows("恭喜您，卡片兑换成功"))
        // After the exchange the first card's count is 1 and the other three are 0.
        assertEquals(listOf(1, 0, 0, 0), Backend.table("user_cards").map { it.asJsonObject["num"].asInt })
        back()
        Host.tap("兑换记录")
        WashStart.next()
        // The records list the full-set exchange twice.
        assertTrue(Host.idleUntil { Host.visibleTexts().count { it == "集齐全套卡片兑换" } == 2 })
        // The card notes screen is opened by its path.
        route("/app/CardSmActivity")
        assertTrue(shows("卡片说明"))
    }

    /** A user applies as a shop agent; approved, sees the data and applies to quit to a bank account. */
    @Test
    fun j32_shopAgent_applyDataAndQuit() {
        route("/app/AgentActivity", "13600136000")
        assertTrue(shows("申请成为省经销商"))
        Host.recreate()  // the screen turned: each tab keeps its own title
        Host.tap("市经销商")
        assertTrue(shows("申请成为市经销商"))
        Host.tap("省经销商")
        val form = open("立即申请")
        mapOf(R.id.shop_name to "小刘车品", R.id.et_des1 to "南山区科技园1号", R.id.et_des2 to "车品零售", R.id.et_name to "刘小",
            R.id.et_mobile to "13600136000", R.id.et_code to "6225880011223344", R.id.et_kefu to "0755-1234567", R.id.et_yx to "liu@carwash.example")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        Host.tap(form, R.id.tv_area_bar)
        assertTrue(shows("确定"))
        Host.tap("确定")
        // Role.pickPhoto wraps each tap on the licence and ID image views and supplies a picked
        // photo.
        for (id in listOf(R.id.img_yyzz, R.id.img_sfz1, R.id.img_sfz2)) Role.pickPhoto(form) { Host.tap(form, id) }
        Host.tap("提交")
        assertTrue(Role.toast("资料提交成功"))
        WashStart.next()
        assertTrue(shows("资料审核中，请耐心等待"))
        val agent = Role.row("agents", "uid", 5)
        // The new agent row has status 1, the typed shop name and the area id chosen in the
        // picker.
        assertEquals(listOf("1", "小刘车品", "440305"), listOf("status", "shop_name", "shop_area_id").map { agent[it].asString })

        // Approving in the backend lets the data screen open for this user.
        Backend.approveAgent(5)
        route("/app/AgentDataActivity", "13600136000")
        assertTrue(shows("刘小", "广东省-深圳市-南山区", "6225880011223344", "小刘车品"))
        val out = open("申请退出代理")
        out.findViewById<EditText>(R.id.cancel_accout_et).setText("转行")
        Host.tap("请选择到账账号")
        WashStart.next()
        Host.tap("6225 **** **** 3344")
        Host.tap("提交")
        assertTrue(Role.toast("退出代理申请提交成功"))
        // After the quit request the agent's status is 4, and the quit row records bank id 4 for
        // the chosen account.
        assertEquals("4", Role.row("agents", "uid", 5)["status"].asString)
        assertEquals("4", Role.row("quits", "uid", 5)["bank_id"].asString)
    }
}

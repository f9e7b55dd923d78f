package com.app.washcar

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.caltezo.utils.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class UicTmpCheck {
    private fun open(cls: Class<out Activity>, intent: Intent? = null): Activity {
        val i = intent ?: Intent(RuntimeEnvironment.getApplication(), cls)
        val a = Robolectric.buildActivity(cls, i).setup().get()
        Host.idleUntil(2500)
        println("==== ${cls.simpleName}: " + Host.visibleTexts())
        return a
    }
    @Test
    fun screens() {
        Host.watchRoutes()
        SPUtils.setParam("isNoFirst", true)
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        val app = RuntimeEnvironment.getApplication()
        for (c in listOf("ui.user.SettingActivity", "ui.user.PersonalInfoActivity", "ui.user.ChangeMobileActivity", "ui.user.CancelAccoutActivity",
                "ui.user.me.MyCardActivity", "ui.user.me.MyCardOkActivity", "ui.user.dl.AgentActivity", "ui.user.me.wallet.MyWalletActivity",
                "ui.user.me.wallet.ToWalletActivity", "ui.user.me.wallet.AddMoneyActivity", "ui.user.me.wallet.CommissionDetailsActivity",
                "ui.user.address.AddressListActivity", "ui.user.coupon.CouponListActivity", "ui.user.CollectionActivity", "ui.user.me.jifen.MyJfActivity",
                "ui.user.me.paypass.PassAdminActivity", "ui.user.me.BrowseActivity", "ui.user.me.ShareActivity")) {
            try { @Suppress("UNCHECKED_CAST") open(Class.forName("com.app.washcar.$c") as Class<Activity>) } catch (e: Throwable) { println("!!!! $c: $e"); e.printStackTrace() }
        }
        for (t in listOf("1", "3")) open(com.app.washcar.ui.user.me.wallet.WalletActivity::class.java,
            Intent(app, com.app.washcar.ui.user.me.wallet.WalletActivity::class.java).putExtra("type", t))
        // to-wallet: pick an account through ZhListActivity, then submit
        val tw = open(com.app.washcar.ui.user.me.wallet.ToWalletActivity::class.java)
        println("tap choose: " + Host.tap("请选择支付宝账号"))
        val zh = Host.follow(); Host.idleUntil(2500); println("==== follow: ${zh?.javaClass?.simpleName} " + Host.visibleTexts())
        println("tap item: " + Host.tap("王小明")); Host.idleUntil(1000)
        zh?.finish(); Host.idleUntil(500)
        println("==== back: " + Host.visibleTexts())
        tw.findViewById<android.widget.EditText>(R.id.to_wallet_money).setText("10")
        tw.findViewById<android.view.View>(R.id.to_wallet_submit).performClick(); Host.idleUntil(2500)
        println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing=" + tw.isFinishing)
        // settings log-out
        val s = open(com.app.washcar.ui.user.SettingActivity::class.java)
        println("tap logout: " + Host.tap("退出登录") + " token=" + SPUtils.getParam("UserToken", "") + " lost=" + Host.lost + " finishing=" + s.isFinishing)
        println("next: " + shadowOf(app).nextStartedActivity)
    }
}

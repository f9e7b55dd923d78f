/*
 * Checks the washcar app's own-centre screens at a fixed 360×780 dp screen. Each test logs the
 * seeded user in by saving its backend token with SPUtils, opens a screen by intent or ARouter
 * route, and compares shown texts, toasts, decoded QR posters, started intents and backend rows.
 * get and Host.post reach the backend directly with the same token, to read or set up data the app
 * then shows. HostRunner resets the backend, ARouter and the screen stack after each test, so each
 * test sets its own token and state.
 */
package com.app.washcar

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.app.index.WashStart
import com.app.washcar.entity.ShopInfoEntity
import com.app.washcar.service.UpdateService
import com.app.washcar.ui.MainActivity
import com.app.washcar.ui.detail.GoodDetailActivity
import com.app.washcar.ui.detail.ShopActivity
import com.app.washcar.ui.detail.ShopShareActivity
import com.app.washcar.ui.map.MapActivity
import com.app.washcar.ui.msg.PromotionMsgActivity
import com.app.washcar.ui.msg.SystemMsgActivity
import com.app.washcar.ui.sys.WebDataViewActivity
import com.app.washcar.ui.user.me.ShareActivity
import com.app.washcar.ui.user.order.MyOrderInfoActivity
import com.caltezo.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Share posters, browsing history, shop messages, settings and pages, route map, push and update. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CentreJobsTest {
    /**
     * A getter, read on each use, since the application is made anew for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val token get() = Backend.tokenFor("13800138000")

    /** A screen nothing in the app opens, as the host opens it for the logged-in 13800138000. */
    private fun open(intent: Intent): Activity {
        // The token is saved before the start, so the screen's requests go out as this user.
        SPUtils.setParam("UserToken", token)
        // The start comes from the application context rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return WashStart.next()
    }

    private fun get(path: String): JsonObject {
        // The access-token header makes the request as the same user the app is logged in as.
        val c = java.net.URL(Backend.baseUrl() + path).openConnection().apply { setRequestProperty("access-token", token) }
        // Only the answer's data object is returned; it throws if data is missing or is not an
        // object.
        return c.getInputStream().use { JsonParser().parse(it.reader()).asJsonObject }["data"].asJsonObject
    }

    private fun qr(screen: Activity): String? {
        // Null until the image holds a bitmap, so callers can poll with idleUntil.
        val b = (screen.findViewById<ImageView>(R.id.emcode).drawable as? BitmapDrawable)?.bitmap ?: return null
        // With the stride equal to the width, getPixels fills the array row by row, the layout
        // RGBLuminanceSource reads.
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    /** The goods detail the app asked to open: its goods id. */
    private fun goodsAsked(): Int = shadowOf(app).nextStartedActivity.let {
        // Takes the next started intent from the queue, so each call checks one start, in the
        // order they were made.
        assertEquals(GoodDetailActivity::class.java.name, it.component?.className)
        // 0 if the intent carries no goods id.
        it.getIntExtra(GoodDetailActivity.ID, 0)
    }

    @Test
    fun sharesTheAppAndAShopWithQrPosters() {
        val share = open(Intent(app, ShareActivity::class.java))
        assertTrue(Host.idleUntil { qr(share) != null } && "我的邀请二维码" in Host.visibleTexts())
        assertEquals("https://www.carwash-backend.example/share?promo_code=WC10001", qr(share))
        Host.tap(share, R.id.wechat_iv)
        assertEquals("分享失败", WashStart.toast())  // the stand-in phone has no WeChat

        // The share screen reads this static field, which the shop's page would normally have set.
        ShopActivity.shop_id = 1  // as the shop's page leaves it
        // The shop is parsed into the same entity the app passes in the data extra.
        val info = Gson().fromJson(get("shop/1"), ShopInfoEntity::class.java)
        val shop = open(Intent(app, ShopShareActivity::class.java).putExtra("data", info))
        assertTrue(Host.idleUntil { qr(shop) != null } && Host.visibleTexts().containsAll(listOf("车品优选旗舰店", "正品车品，全场包邮，七天无理由退换")))
        assertEquals("https://www.carwash-backend.example/shop/1?promo_code=WC10001&qr=MXwx", qr(shop))
    }

    @Test
    fun browsingHistoryOpensAGoods_andIsCleared() {
        SPUtils.setParam("UserToken", token)
        // Opened by route, so Host-style navigation only records it and WashStart.next builds it.
        ARouter.getInstance().build("/app/BrowseActivity").navigation()  // as the host opens it
        WashStart.next()
        assertTrue(WashStart.shows("美孚1号 全合成机油 5W-30") && WashStart.shows("全包围汽车脚垫 专车定制"))
        Host.tap("全包围汽车脚垫 专车定制")
        // The tapped row's goods id is 8.
        assertEquals(8, goodsAsked())
        Host.tap("清空")
        // Clearing asks for confirmation first; nothing is removed until it is confirmed.
        assertTrue("是否清空浏览记录?" in Host.visibleTexts())
        Host.tap("确定")
        assertTrue(WashStart.shows("暂无数据") && WashStart.toast() == "已清空浏览记录")
        // The clearing is checked against the backend: no browse rows remain for user 1.
        assertTrue(Backend.table("browses").none { it.asJsonObject["uid"].asInt == 1 })
    }

    @Test
    fun promotionAndSystemMessages() {
        open(Intent(app, PromotionMsgActivity::class.java))
        assertTrue(WashStart.shows("夏季洗车节") && WashStart.shows("车载好物节"))
        Host.tap("夏季洗车节")
        // A promotion message opens the goods it points to, id 1.
        assertEquals(1, goodsAsked())
        open(Intent(app, SystemMsgActivity::class.java))
        assertTrue(WashStart.shows("感谢您注册洗车到家") && WashStart.shows("春节期间"))
    }

    @Test
    fun settingsHelpAboutFeedback_andAWebPage() {
        WashStart.mine()
        WashStart.tap(R.id.img_setting)
        val settings = WashStart.next()
        Host.tap("帮助中心")
        val help = WashStart.next()
        assertTrue(WashStart.shows("如何预约上门洗车？") && WashStart.shows("商城订单多久发货？"))
        Host.tap("商城订单多久发货？")
        WashStart.next()
        assertTrue(WashStart.shows("商品一般在付款后48小时内发货，可在我的订单中查看物流。"))
        // Both the answer page and the help screen are finished; the next tap settles them, so it
        // lands on the settings screen.
        Host.top()!!.finish(); help.finish()
        Host.tap("关于我们")
        WashStart.next()
        assertTrue(WashStart.shows("客服电话：400-800-1234") && WashStart.shows("1.0.7"))
        // Closing about and settings returns to the mine tab for the feedback entry.
        Host.top()!!.finish(); settings.finish()

        Host.tap("意见反馈")
        val feedback = WashStart.next()
        // An empty content is refused before any request is made.
        Host.tap("提交")
        assertEquals("请输入反馈内容", WashStart.toast())
        feedback.findViewById<EditText>(R.id.et_content).setText("希望增加夜间洗车")
        Host.tap("其他问题")
        Host.tap("提交")
        assertTrue(Host.idleUntil { feedback.isFinishing } && WashStart.toast() == "提交成功")
        val row = Backend.table("feedbacks").single().asJsonObject
        // The feedback type chosen is stored as "2", next to the user and the text.
        assertEquals(listOf("1", "2", "希望增加夜间洗车"), listOf(row["uid"].asString, row["type"].asString, row["content"].asString))

        WebDataViewActivity.newInstance(app, "平台协议", "platform_agreement")
        val page = WashStart.next()
        val web = page.findViewById<WebView>(R.id.webView)
        assertTrue(Host.idleUntil { shadowOf(web).lastLoadData != null } && "平台协议" in Host.visibleTexts())
        // The page shows backend HTML through loadData, so the shadow's last loaded data holds the
        // agreement text.
        assertTrue(shadowOf(web).lastLoadData.data.startsWith("<h3>平台服务协议</h3>"))
    }

    @Test
    fun deliveryRouteMapShowsTheRidersTime() {
        // Start and end points of the route are passed as LatLng extras, along with the MAN extra.
        open(Intent(app, MapActivity::class.java).putExtra("START", LatLng(22.5431, 113.9298))
            .putExtra("END", LatLng(22.5333, 113.9304)).putExtra("MAN", "1"))
        assertTrue(WashStart.shows("配送中，预计4分钟后送达"))
    }

    @Test
    fun pushOpensItsOrder_andTheUpdateDownloads() {
        // The order is made through the backend so that the notification can refer to its id.
        val order = Host.post(token, "order/fast", "goods_id" to 1, "buy_num" to 1)["data"].asJsonObject
        SPUtils.setParam("UserToken", token)
        SPUtils.setParam("isNoFirst", true)
        ARouter.getInstance().build("/app/MainActivity").navigation()
        Host.follow()
        // the app in the background, behind another app's task, when its notification is tapped
        val tasks = listOf("com.android.launcher", app.packageName).map { ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(it, "A") } }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(tasks)
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"obj_type":"order","obj_id":${order["order_id"]}}"""))
        // With no condition given, this only runs the looper for 300 ms.
        Host.idleUntil(300)
        assertTrue(Host.follow() is MyOrderInfoActivity)  // started over a new main screen
        // The main screen was started too, and is still queued after the order screen that follow
        // consumed.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(WashStart.shows(Backend.table("orders").last().asJsonObject["order_sno"].asString))
        // a goods' notification tapped while the app isn't running: the app starts anew and opens the goods after its start
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(tasks.take(1))
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"obj_type":"goods","obj_id":1}"""))
        Host.idleUntil(300)
        val welcome = Host.follow()!!
        // Waits until the skip button's text ends in a seconds count, which shows the countdown
        // has begun.
        assertTrue(Host.idleUntil { welcome.findViewById<TextView>(R.id.jump_tv).text.endsWith("s") })  // the advert in, counting down
        Host.tap(welcome, R.id.jump_tv)
        // Each follow takes the next start in order: the main screen first, then the goods screen
        // over it.
        assertTrue(Host.follow() is MainActivity && Host.follow() is GoodDetailActivity && WashStart.shows("龟牌高泡洗车液 2L"))

        // The download URL comes from the backend's version settings.
        UpdateService.newInstancService(app, get("config/versionInfo")["android_url"].asString)
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and its start command is called.
        Robolectric.buildService(UpdateService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(Host.idleUntil { notes.allNotifications.any { shadowOf(it).contentText == "下载完成，点击安装" } })
        // The download is written to this path under the app's external files directory, 20 KiB
        // long.
        assertEquals(20 * 1024L, File(app.getExternalFilesDir(null), "renrenApp/洗车").length())
        val install = shadowOf(notes.allNotifications.first { shadowOf(it).contentText == "下载完成，点击安装" }.contentIntent).savedIntent
        assertEquals("content", install.data!!.scheme)  // the installer reads the package through the app's provider
        // The notification's install intent reads back all 20 KiB through the content URI.
        assertEquals(20 * 1024, app.contentResolver.openInputStream(install.data!!)!!.readBytes().size)
    }
}

package com.app.index

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import backend.Backend
import com.app.washcar.Host
import com.caltezo.entity.LoginManger
import com.caltezo.entity.UserEntity
import com.caltezo.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The car-wash tests' start: a returning user's tab, the location given (permission granted before, position in washcar.location).
 * MainActivity, the tabs' host, is not in the build yet: the tab is hosted in a plain activity.
 */
object WashStart {
    const val JIMEI = "24.606876,118.049566"  // 集美, where the seeded washers work

    private fun tab(phone: String, fragment: Fragment): Activity {
        val token = Backend.tokenFor(phone)
        SPUtils.setParam("UserToken", token)
        SPUtils.setParam("isNoFirst", true)
        // the profile MainActivity keeps in SP (user/getUserInfo), as the phone of a returning user holds it
        val c = java.net.URL(Backend.baseUrl() + "user/getUserInfo").openConnection().apply { setRequestProperty("access-token", token) }
        LoginManger.saveUserEntity(Gson().fromJson(JsonParser().parse(c.getInputStream().reader()).asJsonObject["data"], UserEntity::class.java))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /** The car-wash tab (MainActivity's first), located at [position]. */
    fun home(phone: String = "13800138000", position: String = JIMEI): NewsFragment {
        System.setProperty("washcar.location", position)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val news = NewsFragment()
        tab(phone, news)
        assertTrue(Host.idleUntil { news.aMap?.infoWindowAdapter != null })  // located, and the washers near counted
        return news
    }

    /** The mine tab. */
    fun mine(phone: String = "13800138000") {
        tab(phone, com.app.mine.MineFragment())
        assertTrue(Host.idleUntil { "拆洗订单" in Host.visibleTexts() })
    }

    /** The next screen the app opens, its first answers in. */
    fun next(): Activity = Host.follow()!!.also { Host.idleUntil(1000) }

    fun shows(text: String) = Host.idleUntil { Host.visibleTexts().any { text in it } }.also { if (!it) println("not shown: $text in ${Host.visibleTexts()}") }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps the shown view [id] of the screen on top, its dialogs first (image buttons, rows without their own text). */
    fun tap(id: Int) {
        Host.roots().reversed().firstNotNullOf { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()
        Host.idleUntil(300)
    }

    /** What other visits left in the backend: a wash order of car 1 in 集美 (paid from the balance if [pay]); its id. */
    fun order(pay: Boolean = true, phone: String = "13800138000"): String {
        val token = Backend.tokenFor(phone)
        val id = Host.post(token, "carwash_order/addOrder", "service_id" to 1, "car_id" to 1, "type" to 2, "address" to "厦门市集美区集美大道1200号",
            "longitude" to 118.04921, "latitude" to 24.60752, "city_id" to "0592", "area_id" to "350211")["data"].asJsonObject["order_id"].asString
        if (pay) Host.post(token, "carwash_order/addCharge", "order_id" to id, "pay_way" to "balance", "pay_password" to "123456")
        return id
    }

    /** The washer 13900139001 takes order [id] and uploads the photos before and after the wash. */
    fun washed(id: String) {
        val token = Backend.tokenFor("13900139001")
        Host.post(token, "carwash_order/orderReceiving", "order_id" to id)
        for (step in 1..3 step 2) Host.post(token, "carwash_order/fileUpload", "order_id" to id, "step" to step, "files" to "${Backend.baseUrl()}../files/seed-wash.png")
    }

    fun row(table: String, id: Any): JsonObject = Backend.table(table).map { it.asJsonObject }.first { it["id"].asString == id.toString() }

    fun balance(phone: String = "13800138000"): String =
        Backend.table("users").map { it.asJsonObject }.first { it["mobile"].asString == phone }["balance"].asString
}

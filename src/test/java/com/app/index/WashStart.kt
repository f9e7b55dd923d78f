package com.app.index

import android.Manifest
import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.washcar.ui.MainActivity
import backend.Backend
import com.app.washcar.Host
import com.caltezo.entity.LoginManger
import com.caltezo.utils.SPUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The car-wash tests' start: the main screen of a returning user (the location permission given before, the position in washcar.location). */
object WashStart {
    /**
     * Row coordinates for WashStart.order sit about a kilometre from this point, so the seeded
     * washers count as near.
     */
    const val JIMEI = "24.606876,118.049566"  // 集美, where the seeded washers work

    private fun main(phone: String): MainActivity {
        // Skipping the first-run pages leaves the route below as the only screen opened.
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        SPUtils.setParam("isNoFirst", true)
        ARouter.getInstance().build("/app/MainActivity").navigation()  // where the start screen goes
        return Host.follow() as MainActivity
    }

    /** The car-wash tab, MainActivity's first, located at [position]. */
    fun home(phone: String = "13800138000", position: String = JIMEI): NewsFragment {
        System.setProperty("washcar.location", position)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val news = main(phone).supportFragmentManager.fragments.first { it is NewsFragment } as NewsFragment
        // Waiting for this phone's mobile, not just any user entity, keeps a profile cached by an
        // earlier user from passing.
        assertTrue(Host.idleUntil { news.aMap?.infoWindowAdapter != null && LoginManger.getUserEntity()?.mobile == phone })  // located, the washers near counted, the user refreshed
        return news
    }

    /** The mine tab. */
    fun mine(phone: String = "13800138000") {
        Host.tap(main(phone), com.app.washcar.R.id.nav_item_me)
        assertTrue(Host.idleUntil { "拆洗订单" in Host.visibleTexts() })
    }

    /** The next screen the app opens, its first answers in. */
    fun next(): Activity = Host.follow()!!.also { Host.idleUntil(1000) }

    /**
     * Matches substrings, unlike Role.shows, and prints what was visible when the wait fails.
     */
    fun shows(text: String) = Host.idleUntil { Host.visibleTexts().any { text in it } }.also { if (!it) println("not shown: $text in ${Host.visibleTexts()}") }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps the shown view [id] of the screen on top, its dialogs first (image buttons, rows without their own text). */
    fun tap(id: Int) {
        // Later roots are dialogs on top, so they are searched first; firstNotNullOf throws when
        // no root holds a shown view with that id.
        Host.tap(Host.roots().reversed().firstNotNullOf { root -> root.findViewById<View>(id)?.takeIf { it.isShown } })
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
        // Steps 1 and 3 only: the before-wash and after-wash photos.
        for (step in 1..3 step 2) Host.post(token, "carwash_order/fileUpload", "order_id" to id, "step" to step, "files" to "${Backend.baseUrl()}../files/seed-wash.png")
    }

    /**
     * Ids compare as strings, so an Int or a String id both match; first throws when no row has
     * it.
     */
    fun row(table: String, id: Any): JsonObject = Backend.table(table).map { it.asJsonObject }.first { it["id"].asString == id.toString() }

    fun balance(phone: String = "13800138000"): String =
        Backend.table("users").map { it.asJsonObject }.first { it["mobile"].asString == phone }["balance"].asString
}

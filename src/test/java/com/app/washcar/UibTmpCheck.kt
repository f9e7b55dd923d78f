package com.app.washcar

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.caltezo.utils.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// temporary check by uib (removed after use)
@RunWith(HostRunner::class)
class UibTmpCheck {
    private fun open(cls: String, vararg extras: Pair<String, Any?>): Activity? {
        val i = Intent(RuntimeEnvironment.getApplication(), Class.forName(cls))
        extras.forEach { (k, v) -> when (v) { is Int -> i.putExtra(k, v); is String -> i.putExtra(k, v); is java.io.Serializable -> i.putExtra(k, v) } }
        return try {
            @Suppress("UNCHECKED_CAST")
            val a = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, i).setup().get()
            Host.idleUntil(3000)
            println("==== $cls: " + Host.roots().flatMap { Host.texts(it) }.filter { it.isNotBlank() }.take(40))
            a
        } catch (e: Throwable) { println("==== $cls FAILED: $e"); e.printStackTrace(System.out); null }
    }

    @Test
    fun screens() {
        SPUtils.setParam("UserToken", Backend.tokenFor("13800138000"))
        val shop = open("com.app.washcar.ui.detail.ShopActivity", "shop_id" to 1)!!
        Host.tap(shop, R.id.activity_shope_des); Host.follow(); Host.idleUntil(2000)
        println("==== des: " + Host.roots().flatMap { Host.texts(it) })
        val g = open("com.app.washcar.ui.detail.GoodDetailActivity", "ID" to 1)!!
        Host.tap("加入购物车"); Host.idleUntil(2000)
        println("==== cart dialog: " + Host.roots().flatMap { Host.texts(it) }.take(30))
        open("com.app.washcar.ui.shopcar.GoodListActivity")
        open("com.app.washcar.ui.shopcar.ConfirmOrderCouponActivity")
        val d = com.google.gson.Gson().fromJson("{\"name\":\"店\",\"description\":\"d\",\"image\":\"\",\"share_url\":\"https://x/shop/1?promo_code=1\"}", com.app.washcar.entity.ShopInfoEntity::class.java)
        open("com.app.washcar.ui.detail.ShopShareActivity", "data" to d)
    }
}

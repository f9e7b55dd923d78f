package com.app.index

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.app.washcar.Host
import com.caltezo.entity.LoginManger
import com.caltezo.entity.UserEntity
import com.caltezo.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The car-wash tab as a returning user opens the app at [position] ("lat,lng"; the location permission given before). */
object WashStart {
    fun home(phone: String = "13800138000", position: String = "24.606876,118.049566"): Activity {
        System.setProperty("washcar.location", position)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val token = Backend.tokenFor(phone)
        SPUtils.setParam("UserToken", token)
        SPUtils.setParam("isNoFirst", true)
        // MainActivity (not in the build yet) keeps the profile in SP; done here as it would
        val c = java.net.URL(Backend.baseUrl() + "user/getUserInfo").openConnection().apply { setRequestProperty("access-token", token) }
        LoginManger.saveUserEntity(Gson().fromJson(JsonParser().parse(c.getInputStream().reader()).asJsonObject["data"], UserEntity::class.java))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NewsFragment()).commitNow()
        assertTrue(Host.idleUntil { "正在定位中..." !in Host.visibleTexts() })
        return host
    }
}

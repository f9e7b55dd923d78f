/*
 * Drives the vehicle list reached from the wash order screen. A helper fills in and submits the
 * add-car form. The test adds two cars, deletes the seeded one by long press and picks a new one
 * for the order. Each step waits on shown text or toasts, and the result is then checked against
 * the backend's user_cars table.
 */
package com.app.index

import android.view.View
import android.widget.EditText
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The user's vehicles, reached from the wash order screen. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class VehicleTest {
    @After
    fun noFix() { System.clearProperty("washcar.location") }

    /**
     * Submits the form once without a plate to get the plate-required toast, then again with the
     * plate. The colour 其他 (other) also fills in a custom colour. Only the plate 闽D12345 picks the
     * SUV body type, so the other car is shown as 轿车 (sedan) on the order screen.
     */
    private fun add(brand: String, color: String, plate: String) {
        Host.tap("添加车辆")
        val screen = WashStart.next()
        Host.tap(screen, R.id.tv_color)
        assertTrue(WashStart.shows(color))
        Host.tap(color)
        if (color == "其他") screen.findViewById<EditText>(R.id.et_color).setText("香槟金")
        Host.tap(screen, R.id.tv_brand)
        assertTrue(WashStart.shows(brand))
        Host.tap(brand)
        if (plate == "闽D12345") assertTrue(Host.tap("SUV"))
        Host.tap("提交")
        assertEquals("请输入车牌号", WashStart.toast())
        screen.findViewById<EditText>(R.id.tv_number).setText(plate)
        Host.tap("提交")
        assertTrue(Host.idleUntil { screen.isFinishing } && WashStart.toast() == "添加成功")
    }

    @Test
    fun addsTwoCars_deletesOne_andChoosesAnother() {
        WashStart.home()
        Host.tap("立即洗车")
        val order = WashStart.next()
        Host.tap(order, R.id.tv_cheliangxinxi)
        WashStart.next()
        add("丰田", "其他", "闽D12345")
        add("比亚迪", "黑色", "闽D88888")
        assertTrue(WashStart.shows("闽D88888/黑色") && "闽D12345/香槟金" in Host.visibleTexts())

        // The seeded car's row is found in the top window as the ll_content view whose texts
        // include its plate and colour. A long press on that row opens the delete menu.
        val row = Host.roots().last().let { Host.views(it) }.first { it.id == R.id.ll_content && Host.texts(it).contains("粤B12345/白色") }
        row.performLongClick()
        assertTrue(WashStart.shows("删除"))
        Host.tap("删除")
        Host.tap("确定")  // 确定删除该车辆吗？
        assertTrue(Host.idleUntil { "粤B12345/白色" !in Host.visibleTexts() } && WashStart.toast() == "删除成功")
        // Only the two added plates remain, in the order they were added.
        assertEquals(listOf("闽D12345", "闽D88888"), Backend.table("user_cars").map { it.asJsonObject["license_plate_number"].asString })

        Host.tap("闽D88888/黑色")
        assertTrue(WashStart.shows("￥30.00") && "轿车/比亚迪\n闽D88888/黑色" in Host.visibleTexts())
    }
}

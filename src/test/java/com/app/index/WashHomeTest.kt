package com.app.index

import android.app.Activity
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import backend.Backend
import com.app.washcar.Host
import com.app.washcar.HostRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class WashHomeTest {
    @After
    fun noFix() { System.clearProperty("washcar.location") }

    fun show(tag: String) { Host.idleUntil(1500); println("$tag " + Host.visibleTexts()) }
    fun next(): Activity { val a = Host.follow()!!; show("ACT ${a.javaClass.simpleName}"); return a }

    @Test
    fun explore() {
        WashStart.home()
        show("HOME")
        Host.tap("预约洗车")
        val wash = next()
        Host.tap(wash, R.id.tv_cheliangxinxi); next()
        Host.tap("粤B12345/白色"); show("BACK")
        Host.tap(wash, R.id.tv_address); val choose = next()
        println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); println("ITEMS " + (choose as com.app.index.ui.page.ChooseAddressActivity).mAdapter.data.map { it.title })
        Host.tap("侨英路洗车服务站"); show("SEL")
        Host.tap("搜索地址"); val search = next()
        search.findViewById<EditText>(R.id.et_search).setText("园博")
        search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH); show("SEARCH")
        Host.tap("园博苑东门停车场"); show("AFTER SEARCH")
        Host.tap("指定洗车工"); show("ZD")
        Host.tap(wash, R.id.ll_xichegong); next()
        Host.tap("指定"); show("AFTER ZD")
        Host.tap(wash, R.id.tv_cpupon); next()
        Host.tap("确定"); show("AFTER CPN")
        Host.tap(wash, R.id.tv_time); show("PICK1")
        Host.tap("确定"); show("PICK2")
        Host.tap("确定"); show("PICKED")
        wash.findViewById<EditText>(R.id.tv_remark).setText("停在B2层")
        Host.tap("余额支付"); Host.tap("提交订单"); show("SUBMIT")
        for (k in "123456") Host.tap(k.toString())
        show("PAID"); next(); println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        println(Backend.table("wash_orders").last()); println(Backend.table("users")[0])
    }
}

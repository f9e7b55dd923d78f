/*
 * Checks list paging on the washer's order screen, where the washer can see 21 orders. The first
 * load shows 20, and scrolling to the end appends the rest. A second scroll finds nothing more,
 * and tapping the tab loads the first page again.
 */
package com.caltezo

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.index.ui.page.worker.WorkerOrderActivity
import com.app.washcar.Host
import com.app.washcar.HostRunner
import com.caltezo.utils.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** BaseListActivity's paging, through a screen that pages (a washer's orders; the message lists load one page). */
@RunWith(HostRunner::class)
class BaseListTest {
    @Test
    fun aFullPageLoadsTheNext_whichIsAppendedUntilAShortPage_andARefreshReplaces() {
        val customer = Backend.tokenFor("13800138000")
        // Orders are placed at washer 2's own location, so they fall in that washer's city and
        // area.
        val at = Backend.table("washer_locations").map { it.asJsonObject }.first { it["uid"].asInt == 2 }
        repeat(20) {  // 20 paid orders open to the washers of that city, besides the washer's own finished one
            val order = Host.post(customer, "carwash_order/addOrder", "car_id" to 1, "service_id" to 1, "address" to at["address"].asString,
                "city_id" to at["city_id"].asString, "area_id" to at["area_id"].asString)
            Backend.markWashOrderPaid(order["data"].asJsonObject["order_id"].asInt)
        }
        SPUtils.setParam("UserToken", Backend.tokenFor("13900139001"))
        val screen = Robolectric.buildActivity(WorkerOrderActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(com.app.index.R.id.rv_list)
        val rows = { (list.adapter as BaseQuickAdapter<*, *>).data.size }
        // The first page is full at 20, and only a full page lets the scroll below ask for a
        // second one.
        assertTrue(Host.idleUntil { rows() == 20 })

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The second page holds one order, short of 20, so it is appended and ends the paging.
        assertTrue(Host.idleUntil { rows() == 21 })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(Host.idleUntil { "没有更多数据了" in Host.visibleTexts() })
        assertEquals(21, rows())

        Host.tap("未接单")
        // A refresh replaces the rows with the first page instead of appending, so the count drops
        // back to 20.
        assertTrue(Host.idleUntil { rows() == 20 })
    }
}

/*
 * Exercises the shop tab, categories, search, goods and shop pages and the marketing lists,
 * checking screen text and Backend rows. Every test starts in shop(), which stores a backend token
 * and the not-first-run flag in SPUtils, routes to MainActivity and switches to the shop tab. It
 * then waits for a category name and a flash-sale time. goods() keeps the visible goods names in
 * screen order, so list equality also checks sorting. has() checks that a write reached a table.
 */
package com.app.washcar

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.WashStart
import com.app.washcar.ui.MainActivity
import com.app.washcar.ui.detail.GoodDetailActivity
import com.app.washcar.ui.detail.ShopFragment
import com.app.washcar.ui.index.GongGActivity
import com.caltezo.utils.SPUtils
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The shop tab, a category, search, a goods' detail, a shop, the marketing pages. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ShopJobsTest {
    /** The shop tab of a returning user. */
    private fun shop(phone: String = "13800138000"): MainActivity {
        // The token must be stored before navigation so the main screen opens as a signed-in
        // returning user.
        SPUtils.setParam("UserToken", Backend.tokenFor(phone))
        SPUtils.setParam("isNoFirst", true)
        ARouter.getInstance().build("/app/MainActivity").navigation()
        val main = Host.follow() as MainActivity
        Host.tap(main, R.id.nav_item_circle)
        assertTrue(shows("汽车美容", "08:00"))  // the categories and the flash sale in
        // A fixed second of idling after the first content appears lets the rest of the tab's
        // requests settle.
        Host.idleUntil(1000)
        return main
    }

    /**
     * Follows the newly started screen, then idles 500 ms for its first requests.
     */
    private fun next() = Host.follow()!!.also { Host.idleUntil(500) }

    private fun tap(id: Int) = WashStart.tap(id).also { Host.idleUntil(200) }

    private fun shows(vararg texts: String) = Host.idleUntil { Host.visibleTexts().containsAll(texts.toList()) }

    private fun toasted(text: String) = Host.idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Only texts naming a goods row are kept, in their visible order. Duplicates on screen stay
     * duplicated.
     */
    private fun goods(): List<String> { val names = Backend.table("goods").map { it.asJsonObject["name"].asString }; return Host.visibleTexts().filter { it in names } }

    /**
     * Each pair compares the row's value as a string with the expected value's toString. For
     * example, uid 5 matches a stored 5. A missing column gives null and fails the match.
     */
    private fun has(table: String, vararg kv: Pair<String, Any>) =
        Backend.table(table).map { it.asJsonObject }.any { row -> kv.all { row[it.first]?.asString == it.second.toString() } }

    /**
     * Scrolls to the adapter's last position. An empty adapter gives position -1.
     */
    private fun scrollToEnd(list: RecyclerView) { list.scrollToPosition(list.adapter!!.itemCount - 1); Host.idleUntil(500) }

    @Test
    fun shopHomeShowsBannersGoodsShops_andGivesTheNewcomerCoupon() {
        val main = shop("13600136000")
        val banner = main.findViewById<Banner>(R.id.banner_index)
        assertTrue(Host.idleUntil { (banner.getChildAt(0) as ViewPager).adapter?.count == 2 })  // the two ad-index adverts
        // Checks the categories, the flash-sale label, a masked order ticker line and a
        // recommended goods item.
        assertTrue(shows("保养配件", "限时抢购", "车**用户下单成功", "博世 无骨雨刮器 一对装"))

        // The header image opens the newcomer dialog. Claiming from it adds coupon 1 for uid 5.
        main.findViewById<View>(R.id.image_header_single).performClick()
        tap(R.id.tv_dialog_newcomer)
        assertTrue(toasted("领取成功"))
        assertTrue(has("user_coupons", "uid" to 5, "coupon_id" to 1))

        scrollToEnd(main.findViewById(R.id.rv_index))
        assertTrue(shows("汽车用品", "车载香薰 出风口香水夹", "推荐店铺", "车品优选旗舰店", "安途车载电器店"))
    }

    @Test
    fun categoryListsItsGoods_sortedAndFiltered() {
        shop()
        Host.tap("商品分类")
        next()
        Host.tap("洗车液")
        next()
        // The category lists its two goods in the backend's default order.
        assertTrue(Host.idleUntil { goods() == listOf("龟牌高泡洗车液 2L", "车仆 玻璃水 四季通用 4瓶装") })
        assertTrue("暂无数据" !in Host.visibleTexts())  // the page's own status views stay hidden
        Host.tap("价格")
        assertTrue(Host.idleUntil { goods() == listOf("车仆 玻璃水 四季通用 4瓶装", "龟牌高泡洗车液 2L") })  // cheapest first
        Host.tap("筛选")
        // Filtering to new items leaves only one of the two.
        Host.tap("新品")
        Host.tap("确定")
        assertTrue(Host.idleUntil { goods() == listOf("车仆 玻璃水 四季通用 4瓶装") })
    }

    @Test
    fun searchFindsByKeyword_emptyKeywordListsAll() {
        shop()
        Host.tap("搜索商品")
        val search = next()
        assertTrue(shows("热门搜索", "洗车液", "行车记录仪", "机油"))
        val field = search.findViewById<EditText>(R.id.et_search)
        field.setText("车蜡")
        Host.tap("搜索")
        assertTrue(Host.idleUntil { goods() == listOf("3M 棕榈车蜡 镀膜养护蜡") })
        // The stored history is each keyword followed by the fixed separator shown in the value.
        assertEquals("车蜡SJX,XJS", SPUtils.getParam("SEARCH_HISTORY", ""))  // kept in the history

        field.setText("")
        Host.tap("搜索")
        val list = search.findViewById<RecyclerView>(R.id.rv_search)
        // With no keyword the list holds as many items as the goods table has rows.
        assertTrue(Host.idleUntil { list.adapter!!.itemCount == Backend.table("goods").size() })  // no keyword: every goods
        assertEquals("车蜡SJX,XJS", SPUtils.getParam("SEARCH_HISTORY", ""))  // and nothing added to the history
    }

    /** A search added to the history read back from storage keeps it oldest first. */
    @Test
    fun searchHistoryKeepsItsOrder() {
        // Two entries are stored before the app starts, so the search screen reads them back from
        // storage.
        SPUtils.setParam("SEARCH_HISTORY", "洗车液SJX,XJS机油SJX,XJS")
        shop()
        Host.tap("搜索商品")
        next().findViewById<EditText>(R.id.et_search).setText("车蜡")
        Host.tap("搜索")
        // The new keyword is appended after the stored ones, not put in front.
        assertEquals("洗车液SJX,XJS机油SJX,XJS车蜡SJX,XJS", SPUtils.getParam("SEARCH_HISTORY", ""))
    }

    @Test
    fun goodsDetail_collectClaimCouponOnceAddToCart() {
        shop("13600136000")
        Host.tap("汽车美容")
        // Host.tap is retried inside idleUntil until the goods name is on screen and the tap
        // succeeds.
        assertTrue(Host.idleUntil { Host.tap("3M 棕榈车蜡 镀膜养护蜡") })
        next()
        assertTrue(shows("3M 棕榈车蜡 镀膜养护蜡", "¥ 68.00", "持久光亮 防水防污", "为你推荐", "汽车镀晶套装 纳米镀膜剂"))

        tap(R.id.layout_good_detail_collect)
        assertTrue(toasted("收藏成功"))
        // Favouriting goods 2 as uid 5 writes a row with the goods type.
        assertTrue(has("favorites", "uid" to 5, "favoriteable_type" to "goods", "favoriteable_id" to 2))

        tap(R.id.goods_info_yhq)
        assertTrue("满100减15" in Host.visibleTexts())
        tap(R.id.iv_item_coupon)
        assertTrue(toasted("领取成功"))
        // The coupon sheet is opened again. A second claim is refused, and the table still holds
        // exactly one such row.
        tap(R.id.goods_info_yhq)
        tap(R.id.iv_item_coupon)
        assertTrue(toasted("您已领取过该优惠券"))
        assertEquals(1, Backend.table("user_coupons").count { it.asJsonObject["uid"].asInt == 5 && it.asJsonObject["coupon_id"].asInt == 2 })

        Host.tap("加入购物车")
        // One plus tap from the default of 1 gives buy_num 2 in the cart row.
        tap(R.id.dialog_get_coupon_jia)
        tap(R.id.dialog_get_coupon_ok)
        assertTrue(toasted("加入购物车成功"))
        assertTrue(has("cart", "uid" to 5, "goods_id" to 2, "buy_num" to 2))
    }

    /** A size chosen in the add-to-cart dialog, then one more: both at the size's price. */
    @Test
    fun oneMoreOfAChosenSize_atItsPrice() {
        // Opens goods 9 directly with the main screen as context.
        GoodDetailActivity.openActivity(shop(), 9)
        next()
        Host.tap("加入购物车")
        Host.tap("1L")
        // Choosing the 1L size sets the unit price to 98.0. One more then shows 2 × 98.0 = 196.0.
        assertTrue(shows("¥ 98.0"))
        tap(R.id.dialog_get_coupon_jia)
        assertTrue(shows("¥ 196.0"))
    }

    @Test
    fun shopShowsItsGoods_claimsItsCoupon_isCollected() {
        val main = shop("13600136000")
        scrollToEnd(main.findViewById(R.id.rv_index))
        Host.tap("专注汽车保养配件十年")  // a recommended shop
        next()
        assertTrue(shows("驰耐汽车养护专营店", "推荐", "保养配件", "店铺9折券",
            "全包围汽车脚垫 专车定制", "美孚1号 全合成机油 5W-30", "博世 无骨雨刮器 一对装", "冰丝汽车坐垫 夏季凉垫"))
        // The shop's coupon is coupon 3.
        Host.tap("领取")
        assertTrue(toasted("领取成功"))
        assertTrue(has("user_coupons", "uid" to 5, "coupon_id" to 3))
        val turned = Host.recreate() as FragmentActivity  // the screen turned: each tab keeps its own goods
        Host.tap("汽车用品")
        // A lambda, so each call reads the texts of whichever ShopFragment is on show at that
        // moment.
        val tab = { Host.texts(turned.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().first { it.userVisibleHint }.requireView()) }
        // The new tab lists the seat cushion but not the oil shown under the first tab.
        assertTrue(Host.idleUntil { "冰丝汽车坐垫 夏季凉垫" in tab() && "美孚1号 全合成机油 5W-30" !in tab() })

        Host.tap(turned, R.id.activity_shope_des)
        next()
        // The shop description screen shows the phone and the area.
        assertTrue(shows("0755-88001234", "广东省广州市天河区"))
        tap(R.id.iv_title_bar_right)
        assertTrue(toasted("收藏成功"))
        // Favouriting from the title bar stores shop 2.
        assertTrue(has("favorites", "uid" to 5, "favoriteable_type" to "shop", "favoriteable_id" to 2))
    }

    @Test
    fun marketingPagesListTheirGoods() {
        val main = shop()
        Host.tap("限时抢购")
        next()
        assertTrue(shows("08:00", "12:00", "18:00", "3M 棕榈车蜡 镀膜养护蜡", "剩余50%", "公牛 车载充电器 双USB快充", "剩余30%"))
        val sale = Host.recreate()  // the screen turned: each session keeps its own goods
        assertTrue(shows("3M 棕榈车蜡 镀膜养护蜡", "公牛 车载充电器 双USB快充"))
        sale.finish()
        Host.tap("拼团")
        val group = next()
        // The group-buy list in the backend's order, with group prices checked on the next line.
        assertTrue(Host.idleUntil { goods() == listOf("龟牌高泡洗车液 2L", "车仆 玻璃水 四季通用 4瓶装", "博世 无骨雨刮器 一对装") })
        assertTrue(shows("¥29.90", "¥24.90", "¥65.00"))  // the group-buy prices
        group.finish()
        ((main.findViewById<Banner>(R.id.banner_index).getChildAt(0) as ViewPager).getChildAt(0)).performClick()
        val topic = next()
        assertTrue(shows("夏季洗车节", "龟牌高泡洗车液 2L", "3M 棕榈车蜡 镀膜养护蜡", "车仆 玻璃水 四季通用 4瓶装"))
        topic.finish()
        // The car-tool header entry opens the car goods category.
        Host.tap(main.findViewById<View>(R.id.header_index_car_tool))
        next()
        assertTrue(shows("汽车用品", "车载香薰 出风口香水夹", "全包围汽车脚垫 专车定制", "冰丝汽车坐垫 夏季凉垫"))

        Robolectric.buildActivity(GongGActivity::class.java, Intent()).setup()  // nothing in the app opens the notices
        assertTrue(shows("洗车到家全新上线", "端午节发货通知", "洗车工招募中"))
    }
}

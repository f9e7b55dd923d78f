/*
 * Lets the user type a keyword and runs an AMap POI search limited to the area in adCode, then
 * lists the matches and sends the tapped one over EventBus. The keyboard search action calls
 * search, which rejects empty text and otherwise calls doSearchQuery. doSearchQuery builds a fresh
 * query, shows the running dialog and starts an asynchronous search whose result arrives in
 * onPoiSearched. onPoiSearched closes the dialog and, for the current query, hands the POIs to
 * updateListview, which fills the adapter. Tapping a row posts its PoiItem with event code 42 and
 * finishes.
 */
package com.app.index.ui.page

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.app.index.R
import com.app.index.ui.adapter.KeyWordAddressAdapter
import com.caltezo.base.BaseBaseActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.ToastUtil
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.ClearEditText

class SearchAddressActivity : BaseBaseActivity(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private var currentPage: Int = 0

    private var mAddress: String? = null
    /**
     * Starts with no data; updateListview supplies each result through setNewData.
     */
    private var mAdapter = KeyWordAddressAdapter(null)

    /**
     * Area code passed as the city argument of every query, and setCityLimit(true) keeps results
     * inside it. It is set from the "id" extra on injection and is otherwise empty.
     */
    @JvmField
    var adCode = ""
    override fun OnClickListener() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.activity_search_address
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(baseContext)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val poiItem = adapter!!.data[position] as PoiItem
            EventBusUtils.sendEvent(EventBusEvent(42, poiItem))
            finish()

        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after search.
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event -> // 修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
        // Created here so that onRegeocodeSearched can be delivered to this activity.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch!!.setOnGeocodeSearchListener(this)
    }


    private fun search() {
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_search).text)) {
            Toa.showToast("搜索内容不能为空")
            return
        } else {
            doSearchQuery()
        }

    }

    private var geocoderSearch: GeocodeSearch? = null

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == 1000) {
            if (result != null && result.regeocodeAddress != null
                && result.regeocodeAddress.formatAddress != null) {

                val province = result.regeocodeAddress.province
                val city = result.regeocodeAddress.city
                val district = result.regeocodeAddress.district
                val township = result.regeocodeAddress.township

                // Re-runs the keyword search with the current text, but only when the code is 1000
                // and a formatted address is present.
                doSearchQuery()
            }
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

    }

    /**
     * Copies poiItems into a new list. The size check guards the do-while, which would otherwise
     * index an empty list.
     */
    private fun updateListview(poiItems: List<PoiItem>) {
        val uiPois = ArrayList<PoiItem>()
        val poiSize = poiItems.size
        var i = 0
        if (poiSize > 0) {
            do {
                uiPois.add(poiItems[i])
                i++
            } while (i < poiSize)
        }
        mAdapter.setNewData(uiPois)
        if (uiPois.isNotEmpty()) {
            // Joins city, district name and snippet with no separator: cityName "A", adName "B"
            // and snippet "C" give "ABC".
            mAddress = uiPois[0].cityName + uiPois[0].adName + uiPois[0].snippet
            mAdapter.setKeyWord(findViewById<ClearEditText>(R.id.et_search).text.toString())
            // The keyword is set after setNewData, so rows that are already bound are redrawn with
            // it.
            mAdapter.notifyDataSetChanged()
        }


    }

    private var poiSearch: PoiSearch? = null
    private var query: PoiSearch.Query? = null

    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        // Dismissed first so that the dialog from doSearchQuery closes on every outcome, including
        // failure codes that show nothing.
        dismissRunningDialog()
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.query != null) {
                // Results for any query other than the one last built in doSearchQuery are ignored
                // without a toast.
                if (poiResult.query == query) {
                    poiItems = poiResult.pois
                    if (poiItems != null && poiItems!!.isNotEmpty()) {
                        updateListview(poiItems!!)
                        return
                    }
                    ToastUtil.show("无搜索结果")
                }
            } else {
                ToastUtil.show("无搜索结果")
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    private var poiItems: List<PoiItem>? = null


    private fun doSearchQuery() {
        showRunningDialog()
        // Each new search restarts at page 1, with 20 items per page.
        currentPage = 1
        query =
            PoiSearch.Query(findViewById<ClearEditText>(R.id.et_search).text.toString(), "", adCode)
        query?.setCityLimit(true)

        // 设置每页最多返回多少条poiitem
        query?.pageSize = 20
        // 设置查第一页
        query?.pageNum = currentPage
        query?.extensions = "all"

        poiSearch = PoiSearch(this, query)

        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.searchPOIAsyn()

    }
}

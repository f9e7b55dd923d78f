/*
 * Lists POI search results, coloring the first match of the current keyword in each title and
 * showing city name, adName and snippet beneath it.
 */
package com.app.index.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.amap.api.services.core.PoiItem
import com.app.index.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//关键字搜索地址, 标题中的关键字高亮
class KeyWordAddressAdapter(data: MutableList<PoiItem>?) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.index_item_address, data) {

    private var keyWord = ""
    fun setKeyWord(kw: String) {
        keyWord = kw
    }

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val title = item.title ?: ""
        val span = SpannableString(title)
        // An empty keyword is skipped because indexOf of an empty string returns 0; matching is
        // case-sensitive and only the first match is colored, e.g. "Park" in "Central Park Gate"
        // spans 8 to 12.
        val start = if (keyWord.isEmpty()) -1 else title.indexOf(keyWord)
        if (start >= 0) {
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_theme)), start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        helper.setText(R.id.tv_title, span)
        helper.setText(R.id.tv_snippet, item.cityName + item.adName + item.snippet)
        // The check mark is always hidden in this list.
        helper.setGone(R.id.img_check, false)
    }
}

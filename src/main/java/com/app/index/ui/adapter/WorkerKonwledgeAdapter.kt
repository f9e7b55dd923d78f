/*
 * Shows knowledge entries as a Q-numbered title above HTML content. URLImageGetter fetches the
 * images in that content, and links in the text respond to taps.
 */
package com.app.index.ui.adapter

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.app.index.R
import com.app.index.entity.KonwledgeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltezo.utils.URLImageGetter

class WorkerKonwledgeAdapter(data: MutableList<KonwledgeEntity>?) : BaseQuickAdapter<KonwledgeEntity, BaseViewHolder>(R.layout.index_item_knowledge, data) {
    override fun convert(helper: BaseViewHolder, item: KonwledgeEntity) {
        helper.setText(R.id.tv_id,"Q"+item.normal_id)
        helper.setText(R.id.tv_title,item.question_title)
        val tv_content=helper.getView<TextView>(R.id.tv_content)
        //设置富文本
        tv_content.setMovementMethod(LinkMovementMethod.getInstance())
        // A new image getter is made on each binding and tied to this row's TextView, and it
        // supplies the drawables for img tags.
        val imgGetter = URLImageGetter(mContext, tv_content)
        tv_content.setText(Html.fromHtml(item.question_content, imgGetter, null))


    }
}

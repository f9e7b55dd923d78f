/*
 * Shows one editable price per service and writes each edit straight back into that service's
 * price field, so the backing list holds the typed values.
 */
package com.app.index.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.app.index.R
import com.app.index.entity.ServiceTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentRegionalServiceAdapter(data: List<ServiceTypeEntity>?) : BaseQuickAdapter<ServiceTypeEntity, BaseViewHolder>(R.layout.item_price_service, data) {

    override fun convert(helper: BaseViewHolder, item: ServiceTypeEntity) {
        helper.setText(R.id.tv_name, item.name)
        val mEditText = helper.getView<EditText>(R.id.et_service_price)
        // An empty price is displayed as 0. This runs before this bind's watcher is attached, so
        // the initial fill does not pass through that watcher.
        if (item.price.isNullOrEmpty()) mEditText?.setText("0")
        else mEditText?.setText(item.price)

        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field stores 0 rather than an empty string.
                if (s.isNullOrEmpty()) item.price = "0"
                else {
                    item.price = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Recycling is turned off so that this holder, and the watcher that captured this item,
        // are not reused for another service row.
        helper.setIsRecyclable(false)
    }
}

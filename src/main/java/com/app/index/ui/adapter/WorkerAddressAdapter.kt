/*
 * Lists worker addresses, each with a pair of check marks and edit and delete controls. The check
 * that shows depends on the item's default flag, or on a position the caller picks with
 * setShowType.
 */
package com.app.index.ui.adapter

import com.app.index.R
import com.app.index.entity.WorkerAddressEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WorkerAddressAdapter(data: MutableList<WorkerAddressEntity>?) : BaseQuickAdapter<WorkerAddressEntity, BaseViewHolder>(R.layout.index_item_worker_address, data) {

    /**
     * -1 means no row has been picked, so the default flag decides.
     */
    private var mTypePosition = -1

    fun setShowType(type: Int) {
        mTypePosition = type
    }

    override fun convert(helper: BaseViewHolder, item: WorkerAddressEntity) {
        helper.setText(R.id.tv_address, item.address)
        if (mTypePosition == -1) {
            // When is_default is "1" only tv_check1 shows, and when it is "0" only tv_check2
            // shows; any other value hides both.
            helper.setGone(R.id.tv_check1, item.is_default == "1")
            helper.setGone(R.id.tv_check2, item.is_default == "0")
        } else {
            helper.setGone(R.id.tv_check1, mTypePosition == helper.adapterPosition)
            helper.setGone(R.id.tv_check2, mTypePosition != helper.adapterPosition)
        }
        // These calls send taps to the adapter's child click listener, which tells rows apart by
        // view id.
        helper.addOnClickListener(R.id.tv_check2)
        helper.addOnClickListener(R.id.tv_edit)
        helper.addOnClickListener(R.id.tv_del)
    }

}

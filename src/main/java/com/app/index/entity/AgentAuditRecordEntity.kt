/*
 * One pricing review record with status, remark, creation time and the reviewed regional prices;
 * getItemType always returns 0.
 */
package com.app.index.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

//区域定价审核记录
class AgentAuditRecordEntity : Serializable, MultiItemEntity {
    var create_time: Long? = 0
    var status: String? = null
    var remark: String? = null
    var service_price: List<AgentRegionalEntity>? = null

    override fun getItemType(): Int {
        return 0
    }
}

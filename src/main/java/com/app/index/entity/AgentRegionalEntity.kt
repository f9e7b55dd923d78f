/*
 * Models a regional service entry for the adapter library's expandable, multi-type lists, and its
 * `services` list holds the nested service types. `getLevel` and `getItemType` both read the one
 * stored `itemTypeValue`. The nested `Req` carries a province, city, area and address with
 * per-type service selections.
 */
package com.app.index.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class AgentRegionalEntity : AbstractExpandableItem<AgentRegionalEntity>(), Serializable, MultiItemEntity {
    var log_id: String? = null

    /**
     * Starts at 0. `getLevel` and `getItemType` unwrap it with `!!`, so passing null to
     * `setItemType` makes both throw `NullPointerException`.
     */
    private var itemTypeValue: Int? = 0
    var service_id: Int? = 0
    var service_name: String? = ""
    var type_id: Int? = 0
    var type_name: String? = ""
    var price: String? = ""
    var services: MutableList<ServiceTypeEntity> = ArrayList()

    override fun getLevel(): Int {
        return itemTypeValue!!
    }

    /**
     * Returns the stored value as it is, so this getter gives null instead of throwing.
     */
    val itemType_2: Int?
        get() = itemTypeValue

    override fun getItemType(): Int {
        return itemTypeValue!!
    }

    fun setItemType(itemType: Int?) {
        itemTypeValue = itemType
    }


    class Req : Serializable {
        var province_id: String? = null
        var city_id: String? = null
        var area_id: String? = null
        var address: String? = null

        var service_price: MutableList<req> = ArrayList()

        class req : Serializable {
            var type_id: String? = null
            var services: MutableList<ServiceTypeEntity> = ArrayList()
        }
    }
}

/*
 * A washer's service address as listed (id, text, default flag), and in Req the fields sent to
 * save one, with coordinates kept as strings.
 */
package com.app.index.entity

import java.io.Serializable

//洗车工服务地址
class WorkerAddressEntity : Serializable {
    var id: String? = null
    var address: String? = null
    var is_default: String? = null

    class Req : Serializable {
        var id: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var city_id: String? = null
        var area_id: String? = null
        var address: String? = null
        var addressTitle: String? = null
        var is_default: String? = null
        var quit_reason: String? = null
    }
}

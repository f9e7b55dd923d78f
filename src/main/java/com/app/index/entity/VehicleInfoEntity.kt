/*
 * One class serves vehicle type, brand and color entries alike, each with an id and a name.
 */
package com.app.index.entity

import java.io.Serializable

//车辆类型/品牌/颜色
class VehicleInfoEntity : Serializable {
    var id: Int? = null
    var name: String? = null
    var brand: String? = null
    var color: String? = null

    /**
     * Sends the chosen type, brand and color ids, other_brand, other_color and the plate number.
     */
    class Req : Serializable {
        var type_id: String? = null
        var brand_id: String? = null
        var color_id: String? = null
        var other_brand: String? = null
        var other_color: String? = null
        var license_plate_number: String? = null
    }
}

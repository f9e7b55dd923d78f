/*
 * Holds one order as a Serializable bean mapped from JSON by field name. It shares most fields
 * with WashOrderEntity, but type is an Int here, longitude and latitude are added, and the step
 * file list is named files. Req carries only order_id.
 */
package com.app.index.entity

import java.io.Serializable

class WorkerOrderEntity : Serializable{

    var id: String? = null
    var order_sno: String? = null
    var uid: String? = null
    /**
     * Unlike WashOrderEntity, where type is a String, here it is an Int.
     */
    var type: Int? = null
    var appointment_time: Long? = 0
    var create_time: Long? = 0
    var order_receiving: Long? = 0
    var pay_time: Long? = 0
    var order_amount: String? = null
    var status: Int? = null
    var mobile: String? = null
    var username: String? = null
    var address: String? = null
    /**
     * Coordinates default to 0.0, so an order with no location data reads as 0,0 rather than null.
     */
    var longitude: Double? = 0.00
    var latitude: Double? = 0.00
    var service_name: String? = null
    var license_plate_number: String? = null
    var brand: String? = null
    var color: String? = null
    var car_type: String? = null
    var second: String? = "00"
    var hour: String? = "00"
    var min: String? = "00"
    var remark: String? = null
    /**
     * Each Files entry pairs a step string with its list of file strings; the list starts empty.
     */
    var files: List<Files> = ArrayList()
    var content: String? = null
    var discount: String? = null
    var eva_service_score: String? = null
    var eva_id: String? = null
    var eva_score: String? = null
    var pay_way: String? = null
    var eva_imgs:   List<imgUrl> = ArrayList<imgUrl>()
    var after_sale_time: Long? = 0
    var runTime: Long? = 0

    class imgUrl : Serializable{
        var id: String? = null
        var url: String? = null
    }

    class Req : Serializable{
        var order_id: String? = null
    }

    class Files : Serializable{
        var step: String? = null
        var files: List<String> = ArrayList()
    }

}

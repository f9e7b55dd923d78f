/*
 * Holds one wash order as a Serializable bean whose snake_case property names match JSON keys
 * under Gson's default field naming. Nested imgUrl entries hold evaluation image ids and urls, and
 * Files entries pair a step with its file strings. Req groups paging, status, order id and
 * after-sale fields, all kept as nullable strings.
 */
package com.app.index.entity

import java.io.Serializable

class WashOrderEntity : Serializable{
    var id: String? = null
    var order_sno: String? = null
    var uid: String? = null
    var type: String? = null
    var order_amount: String? = null
    /**
     * Time fields default to 0 rather than null, so a missing value reads as 0.
     */
    var appointment_time: Long? = 0
    var create_time: Long? = 0
    var order_receiving: Long? = 0
    var rate: String? = null
    var pay_way: String? = null
    var status: Int? = null
    var mobile: String? = null
    var username: String? = null
    var address: String? = null
    var car_type: String? = null
    var license_plate_number: String? = null
    var brand: String? = null
    var color: String? = null
    var content: String? = null
    var remark: String? = null
    var service_name: String? = null
    /**
     * Hour, minute and second parts are strings defaulting to the two-digit "00", not numbers.
     */
    var second: String? = "00"
    var hour: String? = "00"
    var min: String? = "00"
    var system_send: String? = null
    var eva_service_score: String? = null
    var eva_id: String? = null
    var eva_score: String? = null
    var after_sale_time: Long? = 0
    /**
     * Lists start as empty ArrayLists, so callers can iterate them with no null check when nothing
     * was filled in.
     */
    var order_files: List<Files> = ArrayList()
    var finish_imgs: List<String> = ArrayList()
    var eva_imgs: List<imgUrl> = ArrayList()
    var discount: String? = null
    var coupon_name: String? = null
    var washer_no: String? = null
    var washer_name: String? = null
    var name: String? = null
    var count : Int? = 0
    var refund_count : Int? = 0

    var order_time: Long? = 0
    var last_pay_time: Long? = 0
    var pay_time: Long? = 0
    var runTime: Long? = 0

    class imgUrl() : Serializable {
        var url: String? = null
        var id: String? = null
    }

    class Files() : Serializable {
        var step: String? = null
        var files: List<String> = ArrayList()
    }

    /**
     * Every Req field is a nullable String, including page and page_size, so numbers must be
     * turned into text before they are set.
     */
    class Req () : Serializable {
        var page: String? = null
        var page_size: String? = null
        var status: String? = null
        var order_id: String? = null
        var after_sale: String? = null
        var refund_reason: String? = null
    }
}

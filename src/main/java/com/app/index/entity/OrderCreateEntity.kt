/*
 * Order creation payload and its result. Req gathers location, service, coupon, price and contact
 * values as nullable strings, and the outer class holds the returned order id.
 */
package com.app.index.entity

import java.io.Serializable

/**
 * No SerializedName is used here, so JSON keys must match the snake_case property names.
 */
class OrderCreateEntity : Serializable {

    var order_id: String? = null

    class Req : Serializable {
        var area_id: String? = null
        var city_id: String? = null
        var type: String? = null
        var service_id: String? = null
        var system_send: String? = null
        var appointment_time: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var address: String? = null
        var wash_uid: String? = null
        var real_money: String? = null //支付价格
        var pay_way: String? = null
        var coupon_id: String? = null //优惠券ID
        var coupon_money: String? = null //优惠券价格
        var car_id: String? = null
        var order_amount: String? = null //原价
        var remark: String? = null
        var mobile: String? = null

    }
}

/*
 * Holds a washer's profile, review state and deposit_money; every field is a nullable string that
 * starts as null.
 */
package com.app.index.entity

import java.io.Serializable

//洗车工信息
class WorkerInfoEntity : Serializable {
    var washer_id: String? = null
    var washer_no: String? = null
    var recharge_id: String? = null
    var photo: String? = null
    var realname: String? = null
    var mobile: String? = null
    var id_card: String? = null
    var sex: String? = null
    var card_pic: String? = null
    var card_pic_back: String? = null
    var province_id: String? = null
    var city_id: String? = null
    var area_id: String? = null
    var address: String? = null
    var work_status: String? = null
    var status: String? = null
    var refuse_reason: String? = null
    var deposit_money: String? = null

    /**
     * Repeats most profile fields and adds pay_way, password and code; it has no washer_no,
     * status, refuse_reason or deposit_money.
     */
    class Req : Serializable {
        var washer_id: String? = null
        var recharge_id: String? = null
        var pay_way: String? = null
        var password: String? = null
        var realname: String? = null
        var code: String? = null
        var mobile: String? = null
        var id_card: String? = null
        var sex: String? = null
        var photo: String? = null
        var card_pic: String? = null
        var card_pic_back: String? = null
        var province_id: String? = null
        var city_id: String? = null
        var area_id: String? = null
        var address: String? = null
        var work_status: String? = null
    }
}

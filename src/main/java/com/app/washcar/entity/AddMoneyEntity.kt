/*
 * Nullable string fields plus a list of the same type, so one instance can nest records.
 */
package com.app.washcar.entity

class  AddMoneyEntity{

    public var recharge_id: String? = null
    public var is_pay: String? = null
    public var money: String? = null
    public var pay_way: String? = null
    public var create_time: String? = null

    var list: List<AddMoneyEntity>? = ArrayList()

}

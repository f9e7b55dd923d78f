/*
 * Data holder whose fields are nullable strings, apart from a Long timestamp, a nested UserWasher
 * object and a list of the same type, so one instance can carry a list of entries.
 */
package com.app.washcar.entity

class CommissionEntity {
    /**
     * string(20) 操作后的余额
     */
    var balance: String? = null

    /**
     * string(10) 处理的总单数
     */
    var order_count: String? = null

    /**
     * int(11) 订单编号
     */
    var order_sno: String? = null

    /**
     * string(10) 获取的总收益
     */
    var profit_count: String? = null

    /**
     * object 洗车师信息
     */
    var userWasher: UserWasher? = null

    /**
     * string(摘要 展示内容
     */
    var user_profit: String? = null

    var wash_uid: String? = null

    /**
     * string(摘要 操作时间
     */
    var update_time: Long? = 0L
    /**
     * Defaults to an empty list rather than null, so reading it before assignment yields no items;
     * each entry is itself a CommissionEntity.
     */
    var data: List<CommissionEntity>? = ArrayList<CommissionEntity>()

    /**
     * Nested holder with four nullable string fields, reached through userWasher.
     */
    class UserWasher {
        /**
         * 洗车师头像
         */
        var photo: String? = null

        /**
         * 洗车师名字
         */
        var realname: String? = null

        /**
         * 洗车师id
         */
        var uid: String? = null

        /**
         * 洗车师编号
         */
        var washer_no: String? = null
    }
}

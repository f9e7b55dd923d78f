/*
 * One car washer under an agent; counts and statuses are strings, and audit_time defaults to 0
 * rather than null.
 */
package com.app.index.entity

import java.io.Serializable

//代理商名下的洗车工
class MywasherEntity : Serializable {
    var washer_id: String? = null
    var realname: String? = null
    var mobile: String? = null
    var photo: String? = null
    var order_count: String? = null
    var work_status: String? = null
    var busy: String? = null
    var audit_time: Long? = 0
}

/*
 * Serializable request holding payment way, order id and payment password fields.
 */
package com.app.index.entity

import java.io.Serializable

class PayEntity : Serializable {

    class Req : Serializable {
        var pay_way: String? = null
        var order_id: String? = null
        var pay_password: String? = null
    }
}

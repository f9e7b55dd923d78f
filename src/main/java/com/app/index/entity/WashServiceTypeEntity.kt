/*
 * Serializable bean for one wash service type; prices and icons stay strings, and service may be
 * null.
 */
package com.app.index.entity

import java.io.Serializable

class WashServiceTypeEntity : Serializable {
    var id: String? = null
    var service: List<String>?=null
    var price: String? = null
    var service_id: String? = null
    var default_price: String? = null
    var default_icon: String? = null
    var selection_icon: String? = null
    var name: String? = null
}

/*
 * Serializable record of a service's id, name and price, all kept as nullable strings.
 */
package com.app.index.entity

import java.io.Serializable

class ServiceTypeEntity : Serializable {
    var service_id: String? = null
    var name: String? = null
    var price: String? = null
}

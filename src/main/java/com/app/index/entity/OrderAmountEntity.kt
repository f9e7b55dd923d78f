/*
 * Holds a single price, kept as a string as received.
 */
package com.app.index.entity

import java.io.Serializable

class OrderAmountEntity : Serializable {
    var price: String? = null
}

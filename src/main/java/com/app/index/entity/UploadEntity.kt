/*
 * The outer class holds an uploaded file's url; Req names an order, a step and the files.
 */
package com.app.index.entity

import java.io.Serializable

class UploadEntity : Serializable {
    var url: String? = null

    class Req : Serializable {
        var order_id: String? = null
        var step: String? = null
        var files: List<String>? = null
    }
}

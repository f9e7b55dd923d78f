/*
 * Request body for an order evaluation: text, type, two scores kept as strings, and attached
 * images that reuse UploadEntity.
 */
package com.app.index.entity

import java.io.Serializable

class EvaluationEntity : Serializable {

    class Req : Serializable {
        var order_id: String? = null
        var content: String? = null
        var evaluate_type: String? = null
        var order_score: String? = null
        var service_score: String? = null
        var images: List<UploadEntity>? = null
    }
}

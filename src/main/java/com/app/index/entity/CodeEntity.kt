/*
 * Has no fields of its own; the nested Req holds an account and a request type.
 */
package com.app.index.entity

import java.io.Serializable

class CodeEntity : Serializable {

    class Req : Serializable {
        var account: String? = null
        var type: String? = null
    }
}

/*
 * Login response (token, agreement, content) plus a request holding a mobile and code, or a
 * one-key token.
 */
package com.app.mine.entity

import java.io.Serializable

class LoginEntity : Serializable {

    var access_token: String? = null
    var agreement: String? = null
    var content: String? = null

    class Req : Serializable {
        var mobile: String? = null
        var code: String? = null
        var token: String? = null
    }
}

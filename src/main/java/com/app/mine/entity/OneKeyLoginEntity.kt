/*
 * Immutable Gson-mapped record of four strings; expire and status are strings, not numbers, so
 * callers must parse them.
 */
package com.app.mine.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OneKeyLoginEntity (

    @SerializedName("expire")
    val expire: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("token")
    val token: String

) : Serializable

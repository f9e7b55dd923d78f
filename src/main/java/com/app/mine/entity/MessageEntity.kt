/*
 * Message record whose Gson annotations map each JSON key to a property, plus a nested request
 * carrying just a message id. Both classes implement Serializable, so instances can go through
 * Java serialization, for example into an Android Bundle.
 */
package com.app.mine.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover all fifteen constructor properties.
 */
data class MessageEntity(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message_id")
    val message_id: String,
    @SerializedName("titles")
    val titles: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("target_type")
    val target_type: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("obj_sno")
    val obj_sno: String,
    @SerializedName("obj_id")
    val obj_id: String,
    @SerializedName("obj_type")
    val obj_type: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("obj_code")
    val obj_code: String,
    @SerializedName("create_time")
    val create_time: String,
    @SerializedName("system_count")
    val system_count: Int,
    @SerializedName("wash_count")
    val wash_count: Int,
    @SerializedName("deal_count")
    val deal_count: Int

): Serializable {
    /**
     * A nested class rather than inner, so it needs no MessageEntity instance.
     */
    class Req:Serializable{
        var message_id:String?=null
    }
}

/*
 * Gson-mapped worker search result with distance, order count, score, photo and work status. Every
 * field is nullable, so missing JSON keys become null, and Serializable lets instances be passed
 * whole.
 */
package com.app.index.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchWorkerEntity(
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("order_count")
        val orderCount: Int?,
        @SerializedName("realname")
        val realname: String?,
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("score")
        val score: Int?,
        @SerializedName("uid")
        val uid: Int?,
        @SerializedName("washer_no")
        val washerNo: String?,
        @SerializedName("work_status")
        val workStatus: Int?
):Serializable

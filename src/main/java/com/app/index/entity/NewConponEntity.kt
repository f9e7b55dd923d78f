/*
 * Gson-mapped coupon offer where isReceive and rate arrive as integers. The nested Req carries one
 * coupon id as a string.
 */
package com.app.index.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewConponEntity(
    @SerializedName("coupon_id")
    val couponId: Int,
    @SerializedName("coupon_type")
    val couponType: Int,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("is_receive")
    val isReceive: Int,
    @SerializedName("rate")
    val rate: Int
) : Serializable {
    class Req:Serializable{
        var coupon_id:String?=null
    }
}

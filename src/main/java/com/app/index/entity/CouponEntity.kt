/*
 * Holds a coupon read by Gson, with its discount, rate, rule, shop, status and validity window.
 * Money and rate values are kept as strings.
 */
package com.app.index.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponEntity(
    @SerializedName("coupon_id") val couponId: Int?,
    @SerializedName("coupon_type") val couponType: Int?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("rate") val rate: String?,
    @SerializedName("rule") val rule: String?,
    @SerializedName("shop_id") val shopId: Int?,
    @SerializedName("shop_name") val shopName: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("send_end_time") val useEndTime: String?,
    @SerializedName("send_start_time") val useStartTime: String?,
    @SerializedName("is_useable") val is_useable: String?,
    @SerializedName("user_coupon_id") val userCouponId: Int?
) :
    Serializable {

    /**
     * Request filter that sends a coupon status and an order amount as strings.
     */
    class Req : Serializable {
        var status: String? = null
        var order_amount: String? = null
    }
}

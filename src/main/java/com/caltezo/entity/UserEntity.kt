/*
 * User profile read with Gson, holding nested agent and washer status objects; each field takes
 * the JSON key named in its SerializedName annotation.
 */
package com.caltezo.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and copy cover every constructor field, and Serializable lets the whole
 * profile be written with Java serialization.
 */
data class UserEntity(
    @SerializedName("agent")
    val agent: Agent,
    @SerializedName("washer")
    val washer: Washer,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("birth")
    val birth: String,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("constellation")
    val constellation: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("hobby")
    val hobby: String,
    @SerializedName("hometown")
    val hometown: String,
    @SerializedName("industry")
    val industry: String,
    @SerializedName("is_pay_password")
    val isPayPassword: Int,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("point")
    val point: Int,
    @SerializedName("point_money_rate")
    val pointMoneyRate: String,
    @SerializedName("promo_code")
    val promoCode: String,
    @SerializedName("province_name")
    val provinceName: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("role")
    val role: Int = 1,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("username")
    val username: String
) : Serializable {
    /**
     * Agent must also be Serializable, because serializing UserEntity writes its fields; status
     * defaults to -1 when an Agent is built in code without it.
     */
    data class Agent(
        @SerializedName("agent_type")
        val agentType: Int,
        @SerializedName("status")
        val status: Int = -1,
        @SerializedName("status_str")
        val statusStr: String
    ): Serializable

    /**
     * Washer repeats Agent's status and status_str pair, without agent_type.
     */
    data class Washer(
        @SerializedName("status")
        val status: Int = -1,
        @SerializedName("status_str")
        val statusStr: String
    ): Serializable
}

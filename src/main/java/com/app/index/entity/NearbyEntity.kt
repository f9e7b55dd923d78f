/*
 * Gson-mapped counts of nearby and busy items, with an optional list nesting the same type.
 */
package com.app.index.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NearbyEntity(
        @SerializedName("count") val count: Int,
        @SerializedName("busy_count") val busy_count: Int,
        @SerializedName("list") val list: List<NearbyEntity>? = null
) : Serializable{

}

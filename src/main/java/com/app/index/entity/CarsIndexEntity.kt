/*
 * Holds one car record read by Gson, and `@SerializedName` maps the snake_case JSON keys to the
 * properties. Every field is nullable and defaults to null.
 */
package com.app.index.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarsIndexEntity(
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("license_plate_number") val licensePlateNumber: String? = null,
    @SerializedName("other_brand") val otherBrand: String? = null,
    @SerializedName("other_color") val otherColor: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("type_id") val type_id: String? = null,
    @SerializedName("uid") val uid: Int? = null
) :
    Serializable {


    /**
     * Request payload with an id and an `is_del` flag, both sent as strings.
     */
    class Req : Serializable {
        var id: String? = null
        var is_del: String? = null
    }
}

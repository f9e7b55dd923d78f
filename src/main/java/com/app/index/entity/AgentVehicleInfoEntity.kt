/*
 * Holds a vehicle id, a name and its service types, and can be passed as either `Serializable` or
 * `Parcelable`. The parcel constructor reads the fields in the same order that `writeToParcel`
 * writes them: id, name, then the list.
 */
package com.app.index.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class AgentVehicleInfoEntity() : Serializable,
    Parcelable {
    var id: Int? = null
    var name: String? = null

    var list_service: MutableList<ServiceTypeEntity> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // `readValue` with `as? Int` keeps a null id as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        // `readList` appends into the empty list the field starts with, and uses the
        // `ServiceTypeEntity` class loader to rebuild its items.
        parcel.readList(list_service, ServiceTypeEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeList(list_service)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this `CREATOR` to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AgentVehicleInfoEntity> {
        override fun createFromParcel(parcel: Parcel): AgentVehicleInfoEntity {
            return AgentVehicleInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<AgentVehicleInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}

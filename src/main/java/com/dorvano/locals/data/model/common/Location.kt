/*
 * Parcelable coordinate pair stored as two doubles. The Parcel constructor reads lat then lon,
 * matching the order writeToParcel uses.
 */
package com.dorvano.locals.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val lat: Double,
    val lon: Double
) : Parcelable {
    /**
     * If these reads were swapped, restored points would have latitude and longitude exchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}

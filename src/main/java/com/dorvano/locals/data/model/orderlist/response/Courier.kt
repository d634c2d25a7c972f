/*
 * Parcels a courier's name and optional location. It reuses Client's writeNullable, so the
 * location is written as a presence flag followed by its value.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.Location
import com.dorvano.locals.data.model.orderlist.response.Client.CREATOR.writeNullable

data class Courier(val name: String?, val location: Location?) : Parcelable {

    /**
     * The flag check mirrors writeNullable: 0 means no location, and anything else means
     * Location's own fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeNullable(location, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Courier> {
        override fun createFromParcel(parcel: Parcel): Courier = Courier(parcel)

        override fun newArray(size: Int): Array<Courier?> = arrayOfNulls(size)
    }
}

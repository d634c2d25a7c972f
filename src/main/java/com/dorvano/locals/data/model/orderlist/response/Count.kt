/*
 * Parcels a pair of nullable Int counts, new and old.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class Count(val new: Int?, val old: Int?) : Parcelable {

    /**
     * readValue pairs with writeValue, which records a type tag before each value, so a null new
     * or old survives the round trip. Reads follow the write order: new, then old.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(new)
        parcel.writeValue(old)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Count> {
        override fun createFromParcel(parcel: Parcel): Count = Count(parcel)

        override fun newArray(size: Int): Array<Count?> = arrayOfNulls(size)
    }
}

/*
 * Wraps a list of untyped options and parcels it as a size followed by each element written with
 * writeValue. The constructor reads the elements back with readValue, using this class's class
 * loader.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class OptionCategory(
    val options : List<Any>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { parcel.readValue(OptionCategory::class.java.classLoader) as Any }.toMutableList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because the constructor sizes its list from it before it reads any
        // values.
        parcel.writeInt(options.size)
        options.forEach {
            parcel.writeValue(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionCategory> {
        override fun createFromParcel(parcel: Parcel): OptionCategory {
            return OptionCategory(parcel)
        }

        override fun newArray(size: Int): Array<OptionCategory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional name and value pair and copies it through an Android Parcel as two strings.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class DisplaySpec(
        var name: String? = null,
        var value: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel.writeString accepts null and readString returns null for it, so either property can
     * be null and still survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(value)
    }

    class Creator : Parcelable.Creator<DisplaySpec> {
        override fun createFromParcel(source: Parcel): DisplaySpec =
                DisplaySpec(
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<DisplaySpec?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySpec> = Creator()
    }
}

/*
 * Carries two nullable text fields, tr and en, and parcels them as two strings in declaration
 * order.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class PritaNixWarningText(
    val tr: String?,
    val en: String?
) : Parcelable {

    /**
     * Reads tr and then en, matching writeToParcel. Parcel.readString returns null where a null
     * was written, so null values survive the round trip.
     */
    private constructor(p: Parcel) : this(p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tr)
        writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PritaNixWarningText> = object :
            Parcelable.Creator<PritaNixWarningText> {
            override fun createFromParcel(p: Parcel) = PritaNixWarningText(p)

            override fun newArray(size: Int): Array<PritaNixWarningText?> =
                arrayOfNulls(size)
        }
    }

}

/*
 * Models a cancel reason with an id, a visibility flag, a LanguageText, a title and a ValidStatus.
 * It parcels these field by field and writes the nested Parcelables inline.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.LanguageText

data class CancelReason(
    val id: String,
    val isVisibleToShop: Boolean,
    val messages: LanguageText,
    val title: String,
    val validStatus: ValidStatus
) : Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes: id, flag, messages, title, status. Each
     * !! throws if a string reads back as null.
     */
    private constructor(p: Parcel) : this(
        p.readString()!!, p.readInt() != 0,
        LanguageText.CREATOR.createFromParcel(p), p.readString()!!,
        ValidStatus.CREATOR.createFromParcel(p)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(id)
        // The Boolean is stored as an int, and the constructor treats any nonzero value as true.
        writeInt(if (isVisibleToShop) 1 else 0)
        // The nested objects are written in place without a null flag, because both properties are
        // non-null.
        messages.writeToParcel(dest, flags)
        writeString(title)
        validStatus.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReason> = object : Parcelable.Creator<CancelReason> {
            override fun createFromParcel(p: Parcel) = CancelReason(p)

            override fun newArray(size: Int): Array<CancelReason?> = arrayOfNulls(size)
        }
    }

}

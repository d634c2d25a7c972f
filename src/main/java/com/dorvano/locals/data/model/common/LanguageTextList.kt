/*
 * Parcelable pair of non-null string lists, en and tr, written and read in that order. Any change
 * to the write order must be matched in the Parcel constructor.
 */
package com.dorvano.locals.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class LanguageTextList(
    val en: List<String>,
    val tr: List<String>
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null list, but writeToParcel always writes the non-null
     * lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(en)
        parcel.writeStringList(tr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageTextList> {
            override fun createFromParcel(parcel: Parcel): LanguageTextList {
                return LanguageTextList(parcel)
            }

            override fun newArray(size: Int): Array<LanguageTextList?> {
                return arrayOfNulls(size)
            }
        }
    }
}

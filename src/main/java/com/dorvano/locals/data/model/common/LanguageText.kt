/*
 * Parcelable pair of optional texts, en and tr, that default to empty strings. writeToParcel and
 * the Parcel constructor must use the same field order, en then tr. A null text survives the round
 * trip as null.
 */
package com.dorvano.locals.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class LanguageText(
    val en: String? = "",
    val tr: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(tr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageText> {
            override fun createFromParcel(parcel: Parcel): LanguageText {
                return LanguageText(parcel)
            }

            override fun newArray(size: Int): Array<LanguageText?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a masked-call pop-up type and a masked-call check flag, and writes both to a Parcel; the
 * nested Creator reads them back in the same order.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class Toggles(
        val maskedCallPopUpType: String?,
        val checkMaskedCall: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(maskedCallPopUpType)
            // Stored as 1 or 0; reading maps any nonzero int back to true.
            writeInt(if (checkMaskedCall) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Toggles> {
        override fun createFromParcel(source: Parcel): Toggles {
            return Toggles(
                    source.readString(),
                    source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Toggles?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Toggles> = Creator()
    }

}

/*
 * Holds optional new and old BigDecimal values and an optional selectedAlternative integer, made
 * Parcelable by hand with a presence marker for the integer.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Weight(
    val new: BigDecimal?,
    val old: BigDecimal?,
    val selectedAlternative: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            writeSerializable(new)
            writeSerializable(old)
            // A non-null selectedAlternative gets a marker 1 before its value, so 5 is written as
            // 1, 5. Null is written only as the single 0 from the next line.
            selectedAlternative?.run {
                out.writeInt(1)
            }
            writeInt(selectedAlternative ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Weight> = object : Parcelable.Creator<Weight> {
            // The fields are read in write order. The third read decides between null (marker 0)
            // and reading the stored value, so a stored 0 comes back as 0, not null.
            override fun createFromParcel(parcel: Parcel): Weight = with(parcel) {
                return@with Weight(
                    readSerializable() as BigDecimal?,
                    readSerializable() as BigDecimal?,
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<Weight?> = arrayOfNulls(size)
        }
    }
}

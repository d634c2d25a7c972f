/*
 * Describes a chosen amount for an item: an id, an optional count and an optional new price, new
 * weight and price. It parcels these field by field. The Int count needs its own presence flag.
 * The three BigDecimal values go through writeSerializable and readSerializable, which carry null
 * themselves.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PritaNixSelectedAmount(
    val id: String? = null,
    val newCount: Int? = null,
    val newPrice: BigDecimal? = null,
    val newWeight: BigDecimal? = null,
    val price : BigDecimal? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PritaNixSelectedAmount> {
        override fun createFromParcel(parcel: Parcel): PritaNixSelectedAmount {
            // The reader tests the flag, not the value, so a stored count of 0 writes 1 then 0 and
            // reads back as 0. A null count writes only 0 and reads back as null.
            return PritaNixSelectedAmount(
                id = parcel.readString(),
                newCount = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                newPrice = parcel.readSerializable() as BigDecimal?,
                newWeight = parcel.readSerializable() as BigDecimal?,
                price = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<PritaNixSelectedAmount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag, followed by the value when present
        if (newCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newCount)
        }
        // These need no flag, because the reader casts each one to BigDecimal? and accepts null.
        parcel.writeSerializable(newPrice)
        parcel.writeSerializable(newWeight)
        parcel.writeSerializable(price)
    }
}

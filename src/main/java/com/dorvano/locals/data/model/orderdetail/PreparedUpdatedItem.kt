/*
 * Carries an item id plus an optional new price, count and total weight, and flattens them into an
 * Android Parcel. The nested Creator rebuilds an item by reading the fields back in exactly the
 * order they are written, so a change on one side must be mirrored on the other.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PreparedUpdatedItem(
        val id: String,
        val newPrice: BigDecimal? = null,
        val newCount: Int? = null,
        val newTotalWeight: BigDecimal? = null) : Parcelable {

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeSerializable(newPrice)
            // A presence flag comes before the count so that null survives the round trip: null
            // writes only 0, while a count of 5 writes 1 then 5.
            if (newCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(newCount)
            }
            writeSerializable(newTotalWeight)
        }
    }

    class Creator : Parcelable.Creator<PreparedUpdatedItem> {
        override fun createFromParcel(parcel: Parcel): PreparedUpdatedItem {
            return PreparedUpdatedItem(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<PreparedUpdatedItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreparedUpdatedItem> = Creator()
    }

}

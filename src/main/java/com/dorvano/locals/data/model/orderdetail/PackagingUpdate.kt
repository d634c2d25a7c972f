/*
 * Holds a packaging change, a new total packaging price and a new bag count, and sends it through
 * a Parcel by writing and reading both fields in the same fixed order.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PackagingUpdate(
    val newTotalPackagingPrice: BigDecimal,
    val newBagCount: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PackagingUpdate> {
        override fun createFromParcel(parcel: Parcel): PackagingUpdate {
            // Reads the fields in the order writeToParcel writes them; the non-null BigDecimal
            // cast relies on writeToParcel always writing a price.
            return PackagingUpdate(
                newTotalPackagingPrice = parcel.readSerializable() as BigDecimal,
                newBagCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PackagingUpdate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(newTotalPackagingPrice)
        parcel.writeInt(newBagCount)
    }
}

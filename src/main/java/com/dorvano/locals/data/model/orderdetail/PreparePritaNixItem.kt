/*
 * Names an alternative product by product id and source id, with an optional selected amount.
 * Parcelling writes the two strings, then an int flag, then the nested amount's own fields only
 * when that flag is 1.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class PreparePritaNixItem(
    val productId: String? = null,
    val sourceId: String? = null,
    val selectedAmount: PritaNixSelectedAmount? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PreparePritaNixItem> {
        override fun createFromParcel(parcel: Parcel): PreparePritaNixItem {
            // Any nonzero flag counts as present and makes the nested amount read its fields next;
            // a flag of 0 yields null and reads nothing more.
            return PreparePritaNixItem(
                productId = parcel.readString(),
                sourceId = parcel.readString(),
                selectedAmount = parcel.readInt().let { if (it == 0) null else PritaNixSelectedAmount.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PreparePritaNixItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(sourceId)
        // The flag and the nested write must stay paired: writing a flag of 1 without the amount
        // would shift every read that follows.
        parcel.writeInt(if (selectedAmount == null) 0 else 1)
        selectedAmount?.writeToParcel(parcel, flags)
    }
}

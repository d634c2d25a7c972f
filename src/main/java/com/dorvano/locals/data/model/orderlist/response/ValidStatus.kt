/*
 * Holds two integer lists and makes them Parcelable by hand, writing each list as a count followed
 * by its elements.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class ValidStatus(
    val getirDelivery: List<Int>,
    val shopDelivery: List<Int>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is getirDelivery first, then shopDelivery, and createFromParcel must read in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            writeInt(getirDelivery.size)
            getirDelivery.forEach { out.writeInt(it) }
            writeInt(shopDelivery.size)
            shopDelivery.forEach { out.writeInt(it) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ValidStatus> = object : Parcelable.Creator<ValidStatus> {
            override fun createFromParcel(parcel: Parcel): ValidStatus = with(parcel) {
                // The count is read first and the initializer then reads that many ints in index
                // order. For example, [4, 9] is written as 2, 4, 9 and comes back as [4, 9].
                val getirDelivery = IntArray(readInt()) { readInt() }.toList()
                val shopDelivery = IntArray(readInt()) { readInt() }.toList()
                return@with ValidStatus(getirDelivery, shopDelivery)
            }

            override fun newArray(size: Int): Array<ValidStatus?> = arrayOfNulls(size)
        }
    }
}

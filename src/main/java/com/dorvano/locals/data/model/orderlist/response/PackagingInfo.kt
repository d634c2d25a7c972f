/*
 * Holds a bag's price and limits together with the calculated and the chosen bag count, derives
 * price totals from them, and moves through an Android Parcel. Prices are products of the bag unit
 * price and one of the two counts. isPackable reads the calculated total, and toPackagingUpdate
 * carries the chosen count forward. The constructor and writeToParcel must keep the same field
 * order.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.orderdetail.PackagingUpdate
import java.math.BigDecimal

data class PackagingInfo(var bag: BagInformation,
                         var totalPackageableProductVolume: Double,
                         var bagCalculatedCount: Int,
                         var bagCount: Int,
                         var totalPackagingPrice: BigDecimal) : Parcelable {

    val maxBagCount: Int
        get() = bag.maxCount

    val minBagCount: Int
        get() = bag.minCount

    /**
     * Total for the calculated count, for example unit price 2.50 times bagCalculatedCount 3 gives
     * 7.50.
     */
    val oldTotalPrice: BigDecimal
        get() = bag.unitPrice.multiply(BigDecimal.valueOf(bagCalculatedCount.toLong()))

    /**
     * Same product using the chosen bagCount instead of the calculated one.
     */
    val newTotalPrice: BigDecimal
        get() = bag.unitPrice.multiply(BigDecimal.valueOf(bagCount.toLong()))

    val bagUnitPrice: BigDecimal
        get() = bag.unitPrice

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the nested bag first.
     */
    constructor(parcel: Parcel) : this(
            BagInformation.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal)

    /**
     * compareTo ignores BigDecimal scale, so 0.00 counts as zero where equals would not; false
     * whenever bagCalculatedCount or the unit price is zero.
     */
    val isPackable: Boolean
        get() = oldTotalPrice.compareTo(BigDecimal.ZERO) != 0

    fun toPackagingUpdate() = PackagingUpdate(newTotalPrice, bagCount)

    companion object CREATOR : Parcelable.Creator<PackagingInfo> {
        override fun createFromParcel(parcel: Parcel): PackagingInfo {
            return PackagingInfo(parcel)
        }

        override fun newArray(size: Int): Array<PackagingInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order here is the contract the Parcel constructor reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        bag.writeToParcel(this, flags)
        writeDouble(totalPackageableProductVolume)
        writeInt(bagCalculatedCount)
        writeInt(bagCount)
        writeSerializable(totalPackagingPrice)
    }

    override fun describeContents(): Int {
        return 0
    }
}

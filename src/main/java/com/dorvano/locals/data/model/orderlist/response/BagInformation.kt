/*
 * Describes a bag's count bounds, unit price and unit volume, with defaults of zero. It implements
 * Parcelable so it can be passed through Android Parcels, and each field is written and read in a
 * fixed order.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class BagInformation(
    val maxCount: Int = 0,
    val minCount: Int = 0,
    val unitPrice: BigDecimal = BigDecimal.ZERO,
    val unitVolume: Int = 0
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. If one order changes, the
     * other must change to match, or values land in the wrong fields.
     */
    private constructor(p: Parcel) : this(
        p.readInt(),
        p.readInt(),
        p.readSerializable() as BigDecimal,
        p.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(maxCount)
        writeInt(minCount)
        // The BigDecimal is written as a Serializable, so the private constructor must cast it
        // back to BigDecimal.
        writeSerializable(unitPrice)
        writeInt(unitVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagInformation> = object :
            Parcelable.Creator<BagInformation> {
            override fun createFromParcel(p: Parcel) = BagInformation(p)

            override fun newArray(size: Int): Array<BagInformation?> = arrayOfNulls(size)
        }
    }

}

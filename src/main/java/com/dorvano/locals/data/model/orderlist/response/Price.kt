/*
 * Carries a new and an old BigDecimal amount plus a selectedAlternative double, and writes them to
 * an Android Parcel. BigDecimal values go through Java serialization, and the constructor reads
 * the fields in the order writeToParcel writes them.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Price(
    val new: BigDecimal,
    val old: BigDecimal,
    val selectedAlternative: Double
) :Parcelable {
    /**
     * Order must stay new, old, selectedAlternative to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
      parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
      parcel.readDouble()
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeSerializable(new)
      writeSerializable(old)
      writeDouble(selectedAlternative)
    }

    companion object CREATOR : Parcelable.Creator<Price> {
      override fun createFromParcel(parcel: Parcel): Price {
        return Price(parcel)
      }

      override fun newArray(size: Int): Array<Price?> {
        return arrayOfNulls(size)
      }
    }
}

/*
 * Holds a selectable amount, with its display texts, id and numeric price, and passes it through
 * an Android Parcel. The constructor and writeToParcel handle the five fields in one shared order.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class SelectedAmount(
    val amount: String,
    val amountText: String,
    val id: String,
    val price: Double,
    val priceText: String
): Parcelable{
    /**
     * Non-null assertions throw if any string field comes back null from the Parcel.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
      )



    override fun describeContents(): Int {
      return 0
    }

    /**
     * Write order amount, amountText, id, price, priceText is the contract the Parcel constructor
     * reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
      writeString(amount)
      writeString(amountText)
      writeString(id)
      writeDouble(price)
      writeString(priceText)
      }

    companion object CREATOR : Parcelable.Creator<SelectedAmount> {
      override fun createFromParcel(parcel: Parcel): SelectedAmount {
          return SelectedAmount(parcel)
      }

      override fun newArray(size: Int): Array<SelectedAmount?> {
        return arrayOfNulls(size)
      }
  }
}

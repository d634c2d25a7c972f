/*
 * Holds one product amount with its price, old price and an id that Gson fills from the "uid" key,
 * and lets Android pass it between components as a Parcelable.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class MenuProductAmount(
    val amount: BigDecimal,
    val price: BigDecimal,
    @SerializedName(value = "uid") val id: String,
    val oldPrice: BigDecimal
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them: amount, price, id, oldPrice.
     * Reordering either side misreads every later field, and a null id string in the parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.amount)
        parcel.writeSerializable(this.price)
        parcel.writeString(this.id)
        parcel.writeSerializable(this.oldPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuProductAmount> {
        override fun createFromParcel(parcel: Parcel): MenuProductAmount {
            return MenuProductAmount(parcel)
        }

        override fun newArray(size: Int): Array<MenuProductAmount?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a shop's id, name, status, courier flag, delivery type codes, chain id and type, and
 * writes them to a Parcel by hand. The companion object itself is the CREATOR, and its
 * createFromParcel reads the fields in exactly the order writeToParcel writes them.
 */
package com.dorvano.locals.data.model.shop.response

import android.os.Parcel
import android.os.Parcelable

data class ShopInfoResponse(
    val id: String,
    val isCourierAvailable: Boolean,
    val name: String,
    val status: Int,
    val deliveryTypes: List<Int>,
    val chainId: String?,
    val type: String?
) : Parcelable {
    /**
     * Names the status codes 100, 200 and 400; the status field keeps the raw Int, so other values
     * pass through unchanged.
     */
    enum class ShopStatus(val status: Int) {
        OPEN(100), CLOSED(200), DAILY_CLOSED(400)
    }

    enum class DeliveryType(val type: Int) {
        GETIR_DELIVERY(1), SHOP_DELIVERY(2)
    }

    companion object CREATOR : Parcelable.Creator<ShopInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ShopInfoResponse {
            // id and name are read with !!, so a null at either position throws
            // NullPointerException.
            val id = parcel.readString()!!
            val isAvailable = parcel.readInt() != 0
            val name = parcel.readString()!!
            val status = parcel.readInt()
            // The list is stored as a count followed by that many ints, so a count of 0 gives an
            // empty list.
            val deliveryTypes =  mutableListOf<Int>().apply {
                repeat(parcel.readInt()){
                    add(parcel.readInt())
                }
            }
            val chainId = parcel.readString()
            val type = parcel.readString()
            return with(parcel) {
                ShopInfoResponse(
                    id,
                    isAvailable,
                    name,
                    status,
                    deliveryTypes,
                    chainId,
                    type
                )
            }
        }

        override fun newArray(size: Int): Array<ShopInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isCourierAvailable) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeInt(deliveryTypes.size)
        deliveryTypes.forEach { parcel.writeInt(it) }
        parcel.writeString(chainId)
        parcel.writeString(type)
    }

}

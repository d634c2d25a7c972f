/*
 * Carries an order's id, status and each product's name and number, built from an ArtisanOrder by
 * fromArtisanOrder. It is Parcelable by hand: writeToParcel and createFromParcel must handle the
 * same fields in the same order, and each nested CancelProductData writes and reads its own two
 * strings.
 */
package com.dorvano.locals.data.model.safeargs

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder

data class CancelOrderData(
    var orderId: String? = "",
    var products: List<CancelProductData>? = null,
    var orderStatus: Int? = null
) : Parcelable {

    companion object {
        /**
         * A null order gives the defaults: an empty orderId, and null products and status. A null
         * product list on a non-null order also stays null rather than becoming empty.
         */
        fun fromArtisanOrder(order: ArtisanOrder?): CancelOrderData {
            return if (order != null) {
                CancelOrderData(
                    order.id,
                    order.products?.map {
                        CancelProductData(
                            it.name.tr.orEmpty(),
                            it.product,
                        )
                    },
                    order.status
                )
            } else CancelOrderData()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelOrderData> {
            override fun createFromParcel(parcel: Parcel): CancelOrderData {
                val orderId = parcel.readString()
                // A zero flag marks a null product list
                val products = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<CancelProductData>(size).apply {
                        repeat(size) {
                            add(CancelProductData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Status travels as a flag and then the value: status 3 is written as 1, 3 and a
                // null status as a lone 0.
                val orderStatus = if (parcel.readInt() != 0) parcel.readInt() else null
                return CancelOrderData(
                    orderId,
                    products,
                    orderStatus
                )
            }

            override fun newArray(size: Int): Array<CancelOrderData?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class CancelProductData(
        val name: String, val productNo: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(productNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<CancelProductData> {
                    // Both reads use !!, so a null string at either position throws
                    // NullPointerException; name is read before productNo, in the order
                    // writeToParcel writes them.
                    override fun createFromParcel(parcel: Parcel): CancelProductData {
                        return CancelProductData(
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<CancelProductData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // The local copy lets Kotlin smart-cast the var property to non-null.
        val products = products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            // Two products, for example, write 1, 2, then name and productNo for each, and the
            // loop in createFromParcel reads them back the same way.
            products.forEach { it.writeToParcel(parcel, flags) }
        }
        val orderStatus = orderStatus
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
    }
}

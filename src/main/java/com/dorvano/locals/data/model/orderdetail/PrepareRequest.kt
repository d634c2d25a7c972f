/*
 * Bundles the changes sent when preparing an order: optional alternative products, a required list
 * of updated products, an optional packaging update, optional toggles and a platform tag that
 * defaults to "android". writeToParcel and createFromParcel walk these fields in the same order.
 * They use an int flag of 0 for each missing nullable field and an int size before each list, so
 * each nested object reads back exactly what it wrote.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class PrepareRequest(
    val alternativeProducts: List<PreparePritaNixItem>? = null,
    val updatedProducts: List<PreparedUpdatedItem>,
    val packagingUpdate: PackagingUpdate? = null,
    val toggles: Toggles? = null,
    val platform : String = "android"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrepareRequest> {
        override fun createFromParcel(parcel: Parcel): PrepareRequest {
            // The reads must follow the write order. For example, no alternatives, two updated
            // products and no packaging read as flag 0, size 2, two items, then flag 0 for
            // packaging.
            return PrepareRequest(
                alternativeProducts = parcel.readInt().let { hasList ->
                    if (hasList == 0) null else {
                        // The size follows the flag only when the list exists, which mirrors the
                        // nested if in writeToParcel.
                        val size = parcel.readInt()
                        List(size) { PreparePritaNixItem.createFromParcel(parcel) }
                    }
                },
                updatedProducts = parcel.readInt().let { updatedProductsSize ->
                    List(updatedProductsSize) { PreparedUpdatedItem.CREATOR.createFromParcel(parcel) }
                },
                packagingUpdate = parcel.readInt().let { hasPackaging ->
                    if (hasPackaging == 0) null else PackagingUpdate.createFromParcel(parcel)
                },
                toggles = parcel.readInt().let { hasToggles ->
                    if (hasToggles == 0) null else Toggles.CREATOR.createFromParcel(parcel)
                },
                platform = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrepareRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (alternativeProducts == null) 0 else 1)
        if (alternativeProducts != null) {
            parcel.writeInt(alternativeProducts.size)
            alternativeProducts.forEach { it.writeToParcel(parcel, flags) }
        }
        // updatedProducts is non-null, so it gets no presence flag, only its size. An empty list
        // writes size 0 and reads back as an empty list.
        parcel.writeInt(updatedProducts.size)
        updatedProducts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (packagingUpdate == null) 0 else 1)
        packagingUpdate?.writeToParcel(parcel, flags)
        parcel.writeInt(if (toggles == null) 0 else 1)
        toggles?.writeToParcel(parcel, flags)
        // Platform is written last, and the reader takes it with !! because the property is
        // non-null.
        parcel.writeString(platform)
    }
}

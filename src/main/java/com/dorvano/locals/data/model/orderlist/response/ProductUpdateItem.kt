/*
 * Describes one product update with its ids, type, nested Price and optional flag, count and
 * weight. It round-trips through a Parcel. Each nullable field is preceded by an int marker, so
 * the reader knows whether a value follows.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class ProductUpdateItem(
    val _id: String,
    val createdAt: String,
    val orderProductId: String,
    val price: Price,
    val productId: String,
    val type: String,
    val userId: String,
    val isPritaNix: Boolean?,
    val count: Count?,
    val weight: Weight?
): Parcelable  {

    /**
     * The non-null assertions on the strings throw if a null string is read. For the trailing
     * nullable fields, a marker of 0 yields null without reading further, and any other marker
     * reads the value that follows.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Price.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().run {
                // When present, the flag takes two ints, the marker and then 0 or 1, so false
                // arrives as 1,0 and null as a lone 0.
                when(this) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().run {
                when(this) {
                    0 -> null
                    else -> Count.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readInt().run {
                when(this) {
                    0 -> null
                    else -> Weight.CREATOR.createFromParcel(parcel)
                }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(_id)
        writeString(createdAt)
        writeString(orderProductId)
        price.writeToParcel(this, flags)
        writeString(productId)
        writeString(type)
        writeString(userId)

        // Null writes only the 0 marker, which keeps the stream aligned with the constructor's
        // single read for that case.
        isPritaNix?.also {
            writeInt(1)
            writeInt(if(it) 1 else 0)
        } ?: run {
            writeInt(0)
        }

        // The nested Count writes itself right after the marker, which is where Count.CREATOR
        // reads it back.
        count?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }

        // Weight is written last, matching the last read in the constructor.
        weight?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductUpdateItem> {
        override fun createFromParcel(parcel: Parcel): ProductUpdateItem {
            return ProductUpdateItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductUpdateItem?> {
            return arrayOfNulls(size)
        }
    }
}

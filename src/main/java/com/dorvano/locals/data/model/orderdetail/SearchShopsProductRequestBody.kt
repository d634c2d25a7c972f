/*
 * Describes a product search request (text, a skip/limit paging window, category filters, shelf
 * ids and an inactive-items flag) and flattens it into a Parcel. The nested Creator reads the
 * values back in exactly the write order, so any field added or reordered on one side must be
 * changed on the other too.
 */
package com.dorvano.locals.data.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SearchShopsProductRequestBody(val searchText: String?,
                                         val skip: Int = 0,
                                         val limit: Int = 36,
                                         val category: String? = null,
                                         val subCategory: String? = null,
                                         val shelfIds: List<Int>? = null,
                                         val includeInactives: Boolean = true) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(searchText)
            writeInt(skip)
            writeInt(limit)
            writeString(category)
            writeString(subCategory)

            // The list is written as a presence flag, then its size, then each id; for example
            // listOf(4, 9) writes 1, 2, 4, 9, while null writes only 0.
            if (shelfIds == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(shelfIds.size)
                shelfIds.forEach { writeInt(it) }
            }

            // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (includeInactives) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SearchShopsProductRequestBody> {
        override fun createFromParcel(parcel: Parcel): SearchShopsProductRequestBody {
            val searchText = parcel.readString()
            val skip = parcel.readInt()
            val limit = parcel.readInt()
            val category = parcel.readString()
            val subCategory = parcel.readString()
            val shelfIds: List<Int>? = if (parcel.readInt() != 0) {
                // This size sets the list's initial capacity and bounds the loop, so it must equal
                // the number of ints written after it or every later field is misread.
                val count = parcel.readInt()
                ArrayList<Int>(count).apply {
                    for (i in 0 until count) add(parcel.readInt())
                }
            } else null

            val includeInactives = parcel.readInt() != 0

            return SearchShopsProductRequestBody(
                    searchText,
                    skip,
                    limit,
                    category,
                    subCategory,
                    shelfIds,
                    includeInactives)
        }

        override fun newArray(size: Int): Array<SearchShopsProductRequestBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchShopsProductRequestBody> = Creator()
    }
}

/*
 * Groups a list of MenuOptionAmount entries under two ids and sends the whole tree through an
 * Android Parcel. The list is flattened into a presence flag, a count and each entry in turn,
 * which Creator reverses by delegating every entry to MenuOptionAmount.CREATOR.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class MenuOptionType(
        val catalogOptionTypeId: String? = null,
        val menuOptionTypeId: String? = null,
        val menuOptionAmounts: List<MenuOptionAmount>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(catalogOptionTypeId)
        writeString(menuOptionTypeId)
        // A null list writes a single 0; a non-null one writes 1, the size, then each entry, so an
        // empty list becomes 1, 0 and reads back empty rather than null.
        if (menuOptionAmounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(menuOptionAmounts.size)
            for (amount in menuOptionAmounts) {
                amount.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MenuOptionType> {
        /**
         * This reader must consume ints in the exact order writeToParcel produced them, since the
         * entries that follow are read straight after the count.
         */
        override fun createFromParcel(source: Parcel): MenuOptionType {
            val catalogOptionTypeId = source.readString()
            val menuOptionTypeId = source.readString()
            val list: ArrayList<MenuOptionAmount>?
            if (source.readInt() == 0) {
                list = null
            } else {
                val size = source.readInt()
                // Capacity is preset from the written count; a negative count here would make
                // ArrayList throw IllegalArgumentException.
                list = ArrayList(size)
                var i = 0
                // The loop reads exactly size entries, so a count of 3 consumes three
                // MenuOptionAmount records and nothing more.
                while (i != size) {
                    list.add(MenuOptionAmount.CREATOR.createFromParcel(source))
                    i++
                }
            }
            return MenuOptionType(catalogOptionTypeId, menuOptionTypeId, list)
        }

        override fun newArray(size: Int): Array<MenuOptionType?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuOptionType> = Creator()
    }
}

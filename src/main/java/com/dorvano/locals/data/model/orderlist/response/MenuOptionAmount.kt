/*
 * Holds one option amount entry and copies it through an Android Parcel, handling each nullable
 * field with its own encoding.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MenuOptionAmount(
        val amount: BigDecimal? = null,
        val catalogOptionId: String? = null,
        val menuOptionId: String? = null,
        val value: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The BigDecimal goes through Java serialization, which also records null;
            // readSerializable and the cast to BigDecimal? restore it.
            writeSerializable(amount)
            writeString(catalogOptionId)
            writeString(menuOptionId)
            // The nullable Boolean takes one or two ints: null writes only 0, true writes 1 then
            // 1, false writes 1 then 0.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<MenuOptionAmount> {
        /**
         * Reads follow the write order exactly; the flag int decides whether a second int is read,
         * so a mismatch would shift every later read.
         */
        override fun createFromParcel(source: Parcel): MenuOptionAmount =
                MenuOptionAmount(
                        source.readSerializable() as BigDecimal?,
                        source.readString(),
                        source.readString(),
                        source.readInt().let { i: Int -> if (i == 0) null else source.readInt() != 0 }
                )

        override fun newArray(size: Int): Array<MenuOptionAmount?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuOptionAmount> = Creator()
    }
}

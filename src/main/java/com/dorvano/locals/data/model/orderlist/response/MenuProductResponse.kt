/*
 * Describes one menu product with optional names, category data, barcodes, images, amounts and
 * prices, and makes it a Parcelable. writeToParcel puts a 0/1 presence flag before each nullable
 * Parcelable field and before the amounts list. The parcel constructor reads every field back in
 * the same order, checking each flag before it reads that field's payload. Each amount is
 * delegated to MenuProductAmount's own write and create methods.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.LanguageText
import java.math.BigDecimal

data class MenuProductResponse(
    val barcodes: List<String>? = null,
    val description: String = "",
    val hasBarcode: Boolean? = null,
    val name: LanguageText? = null,
    val images: List<String>? = null,
    val menuCategoryId: String? = null,
    val menuCategoryName: LanguageText? = null,
    val menuSubCategoryId: String? = null,
    val menuSubCategoryName: LanguageText? = null,
    val amounts: List<MenuProductAmount>? = null,
    val oldPrice: BigDecimal? = null,
    val price: BigDecimal? = null,
    val type: Int,
    val menuOptionType: MenuOptionType? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field; each when on readInt consumes a presence flag, and
     * only a non-zero flag goes on to read the payload behind it.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readInt().run {
            // Two ints encode the Boolean?: a flag of 0 means null, and otherwise a second int
            // follows; for example, flag 1 then 0 gives false.
            when (this) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> LanguageText.CREATOR.createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> LanguageText.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> LanguageText.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // Amounts come back as a count followed by that many MenuProductAmount records, so
                // a non-null empty list (flag 1, count 0) stays an empty list rather than becoming
                // null.
                arrayListOf<MenuProductAmount>().also {
                    val readInt = parcel.readInt()
                    for (i in 0 until readInt) {
                        it.add(MenuProductAmount.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        when (parcel.readInt()) {
            0 -> null
            else -> MenuOptionType.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(this.barcodes)
        parcel.writeString(this.description)
        when (this.hasBarcode) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (this.hasBarcode) 1 else 0)
            }
        }
        when (this.name) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                this.name.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(this.images)
        parcel.writeString(this.menuCategoryId)
        when (this.menuCategoryName) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                this.menuCategoryName.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(this.menuSubCategoryId)
        when (this.menuSubCategoryName) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                this.menuSubCategoryName.writeToParcel(parcel, flags)
            }
        }
        when (this.amounts) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                // The size goes before the items so the reader knows how many MenuProductAmount
                // records to consume.
                parcel.writeInt(this.amounts.size)
                this.amounts.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // writeSerializable records null itself, so the nullable prices need no separate presence
        // flag, unlike the Parcelable fields.
        parcel.writeSerializable(this.oldPrice)
        parcel.writeSerializable(this.price)
        parcel.writeInt(this.type)
        // Written last, matching the constructor's final read; MenuOptionType supplies its own
        // writeToParcel for the payload.
        when (this.menuOptionType) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                this.menuOptionType.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuProductResponse> {
        override fun createFromParcel(parcel: Parcel): MenuProductResponse {
            return MenuProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<MenuProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}

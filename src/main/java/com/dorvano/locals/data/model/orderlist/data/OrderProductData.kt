/*
 * Holds one product line of an order as a mutable, parcelable model: prices as nested Amount
 * values, quantity and weight as current and original pairs, and flags for what may be edited.
 * Edits change quantity, totalWeight and totalPrice in place. revertChanges copies the original
 * values back, and the no-argument copy gives a snapshot whose totalPrice is a separate Amount.
 * toProduct maps the line onto the response-side Product type. Both classes write themselves to a
 * Parcel by hand and read back through a nested Creator, so the write order and the read order
 * must match field for field.
 */
package com.dorvano.locals.data.model.orderlist.data

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatDecimal
import com.dorvano.locals.data.model.common.LanguageText
import com.dorvano.locals.data.model.orderlist.response.PritaNixWarningText
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount
import com.dorvano.locals.data.model.orderlist.response.Product
import com.dorvano.locals.data.model.orderlist.response.SelectedAmount
import java.math.BigDecimal

/**
 * The editability defaults are computed from status and type only when the caller omits them. With
 * status 500 and type "count" only quantity is editable; with status 500 and any other type only
 * price is; with any other status neither is. Later changes to status or type do not recompute
 * them.
 */
data class OrderProductData(
    var productId: String,
    var status: Int,
    var productName: String?,
    var productAttributesText: String?,
    var price: Amount,
    var struckPrice: Amount?,
    var type: String,
    var quantity: String?,
    var originalQuantity: String?,
    var totalPrice: Amount,
    var originalTotalPrice: Amount? = null,
    var option: String?,
    var isQuantityEditable: Boolean = status == 500 && type == "count",
    var isPriceEditable: Boolean = status == 500 && type != "count",
    var isPackaged: Boolean = false,
    var quantityList: List<String> = emptyList(),
    var note: String?,
    var barcodes: List<String>? = null,
    var maxPossiblePrice: Amount? = null,
    var minPossiblePrice: Amount? = null,
    var maxTotalWeight: BigDecimal? = null,
    var minTotalWeight: BigDecimal? = null,
    var originalUnitWeight: BigDecimal? = null,
    var totalWeight: BigDecimal? = null,
    var originalTotalWeight: BigDecimal? = null,
    var imageUrl: String? = null,
    var isAlternative: Boolean = false,
    var isGifting: Boolean = false,
    var sourceId: String? = null,
    val subCategoryId: String? = null,
    val categoryId: String? = null,
    val shelfIds: List<Int>? = null,
    var shortDescription: String? = null,
    var menuProductId: String,
    var menuProductAmounts: List<MenuProductAmount>? = null,
    var minProvisionLimitPercentage: BigDecimal? = null,
    var maxProvisionLimitPercentage: BigDecimal? = null,
    var selectedAmountId: String = "",
    var vendorCode: String? = null,
    var isRetailShop: Boolean = false,
    val etcCode: String? = null,
    var isPritaNixEnabled: Boolean = true,
    var pritaNixWarningText: PritaNixWarningText? = null
) : Parcelable {

    // A call with no arguments resolves to this overload rather than the generated copy, because
    // Kotlin prefers a candidate that needs no default values. It delegates to the generated copy,
    // which is shallow, but gives the snapshot its own Amount for totalPrice. Setting
    // totalPrice.price on one object therefore leaves the other alone, while price, struckPrice,
    // originalTotalPrice and the lists stay shared.
    fun copy() = copy(
        quantity = this.quantity,
        totalWeight = this.totalWeight,
        totalPrice = this.totalPrice.copy()
    )

    // quantity and totalWeight are restored unconditionally, so a null original also clears the
    // current value. totalPrice is restored only when originalTotalPrice exists; otherwise the
    // edited total stays.
    fun revertChanges() {
        originalTotalPrice?.let {
            // A copy, so later edits of totalPrice leave originalTotalPrice as it was.
            this.totalPrice = it.copy()
        }
        this.quantity = originalQuantity
        this.totalWeight = originalTotalWeight
    }

    // count is parsed from the quantity string: null gives 0 and "3" gives 3, but text that is not
    // an integer, such as "1.5", makes toInt throw NumberFormatException. selectedAmount carries
    // originalUnitWeight in plain notation: 0.250 becomes "0.250", 1E+3 becomes "1000" rather than
    // exponent form, and null becomes "0".
    fun toProduct(): Product = Product(
        id = productId,
        name = LanguageText(tr = productName),
        price = price.price,
        struckPrice = struckPrice?.price,
        type = type,
        count = quantity?.toInt() ?: 0,
        totalPrice = totalPrice.price,
        note = note,
        totalWeight = totalWeight,
        imageURL = imageUrl,
        sourceId = sourceId,
        product = menuProductId,
        selectedAmount = SelectedAmount((originalUnitWeight ?: BigDecimal.ZERO).toPlainString(), "", selectedAmountId, 0.0, ""),
        subCategoryId = subCategoryId,
        categoryId = categoryId,
        shelfIds = shelfIds,
        etcCode = etcCode
    )

    // priceText and basePrice are derived from price only once, at construction.
    // Amount(BigDecimal("12.5")) gets basePrice 12.5 and a priceText of the currency sign followed
    // by formatDecimal's text. Later assignments to price or currency update neither field. The
    // default price is zero.
    data class Amount(
        var price: BigDecimal = BigDecimal(0.0),
        var currency: String = "₺",
        var priceText: String? = currency + price.formatDecimal(),
        val basePrice: BigDecimal = price
    ) : Parcelable {

        // Writes price, currency, priceText, basePrice in that order, with no null marker of its
        // own. A holder of an optional Amount writes a 0 or 1 int before it, as
        // OrderProductData.writeToParcel does.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(price)
            parcel.writeString(currency)
            parcel.writeString(priceText)
            parcel.writeSerializable(basePrice)
        }

        // Zero means none of the written contents is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Amount> {
            /**
             * Reads in write order. currency is read with !! because the field is non-null.
             * priceText is passed exactly as read, so a null stays null instead of the default
             * text being rebuilt.
             */
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Amount> = Creator()
        }
    }

    // Every nullable Amount, list or nested Parcelable is preceded by an int marker, 0 for null
    // and 1 for present. Booleans go out as 1 or 0 ints. createFromParcel consumes exactly this
    // sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(status)
        parcel.writeString(productName)
        parcel.writeString(productAttributesText)
        price.writeToParcel(parcel, flags)
        if (struckPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            struckPrice!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeString(quantity)
        parcel.writeString(originalQuantity)
        totalPrice.writeToParcel(parcel, flags)
        if (originalTotalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalTotalPrice!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(option)
        parcel.writeInt(if (isQuantityEditable) 1 else 0)
        parcel.writeInt(if (isPriceEditable) 1 else 0)
        parcel.writeInt(if (isPackaged) 1 else 0)
        // writeStringList writes the length and then the strings, and writes length -1 for a null
        // list. That lets createStringArrayList return null for barcodes, while quantityList is
        // never null.
        parcel.writeStringList(quantityList)
        parcel.writeString(note)
        parcel.writeStringList(barcodes)
        if (maxPossiblePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxPossiblePrice!!.writeToParcel(parcel, flags)
        }
        if (minPossiblePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            minPossiblePrice!!.writeToParcel(parcel, flags)
        }
        // writeSerializable accepts null, so the BigDecimal fields need no marker; a non-null
        // value goes through Java serialization.
        parcel.writeSerializable(maxTotalWeight)
        parcel.writeSerializable(minTotalWeight)
        parcel.writeSerializable(originalUnitWeight)
        parcel.writeSerializable(totalWeight)
        parcel.writeSerializable(originalTotalWeight)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isAlternative) 1 else 0)
        parcel.writeInt(if (isGifting) 1 else 0)
        parcel.writeString(sourceId)
        parcel.writeString(subCategoryId)
        parcel.writeString(categoryId)
        // shelfIds is a val, so the null check smart-casts it and no !! is needed. The list goes
        // out as marker, size and then each Int, so [4, 9] is written as 1, 2, 4, 9.
        if (shelfIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shelfIds.size)
            shelfIds.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(shortDescription)
        parcel.writeString(menuProductId)
        // menuProductAmounts is a var, so the null check cannot smart-cast it, hence the !!. Each
        // element writes itself and is read back by MenuProductAmount.CREATOR.
        if (menuProductAmounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menuProductAmounts!!.size)
            menuProductAmounts!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(minProvisionLimitPercentage)
        parcel.writeSerializable(maxProvisionLimitPercentage)
        parcel.writeString(selectedAmountId)
        parcel.writeString(vendorCode)
        parcel.writeInt(if (isRetailShop) 1 else 0)
        parcel.writeString(etcCode)
        parcel.writeInt(if (isPritaNixEnabled) 1 else 0)
        // Uses the same 0 or 1 marker as the Amount fields, followed by the object's own
        // writeToParcel.
        if (pritaNixWarningText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pritaNixWarningText!!.writeToParcel(parcel, flags)
        }
    }

    // Zero: nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderProductData> {
        /**
         * Reads strictly in the order writeToParcel wrote. A field added on one side only shifts
         * every later read onto the wrong bytes. Strings backing non-null fields are read with !!.
         */
        override fun createFromParcel(parcel: Parcel): OrderProductData {
            val readProductId = parcel.readString()!!
            val readStatus = parcel.readInt()
            val readProductName = parcel.readString()
            val readProductAttributesText = parcel.readString()
            val readPrice: Amount = Amount.CREATOR.createFromParcel(parcel)
            val readStruckPrice: Amount? =
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val readType = parcel.readString()!!
            val readQuantity = parcel.readString()
            val readOriginalQuantity = parcel.readString()
            val readTotalPrice: Amount = Amount.CREATOR.createFromParcel(parcel)
            val readOriginalTotalPrice: Amount? =
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val readOption = parcel.readString()
            // The stored flags are passed back explicitly, so they are not recomputed from status
            // and type, and values set after construction survive the round trip.
            val readIsQuantityEditable = parcel.readInt() != 0
            val readIsPriceEditable = parcel.readInt() != 0
            val readIsPackaged = parcel.readInt() != 0
            // The !! holds because writeToParcel always writes a list here; barcodes, by contrast,
            // may come back null.
            val readQuantityList = parcel.createStringArrayList()!!
            val readNote = parcel.readString()
            val readBarcodes = parcel.createStringArrayList()
            val readMaxPossiblePrice: Amount? =
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val readMinPossiblePrice: Amount? =
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            // The cast to BigDecimal? lets a null written by writeSerializable come back as null
            // rather than failing the cast.
            val readMaxTotalWeight = parcel.readSerializable() as BigDecimal?
            val readMinTotalWeight = parcel.readSerializable() as BigDecimal?
            val readOriginalUnitWeight = parcel.readSerializable() as BigDecimal?
            val readTotalWeight = parcel.readSerializable() as BigDecimal?
            val readOriginalTotalWeight = parcel.readSerializable() as BigDecimal?
            val readImageUrl = parcel.readString()
            val readIsAlternative = parcel.readInt() != 0
            val readIsGifting = parcel.readInt() != 0
            val readSourceId = parcel.readString()
            val readSubCategoryId = parcel.readString()
            val readCategoryId = parcel.readString()
            // Marker 0 means null. Otherwise the size is read, then that many ints go into an
            // ArrayList created with that capacity.
            val readShelfIds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                }
            }
            val readShortDescription = parcel.readString()
            val readMenuProductId = parcel.readString()!!
            // Same layout as shelfIds, except each element is rebuilt by
            // MenuProductAmount.CREATOR, which must consume exactly what its writeToParcel wrote.
            val readMenuProductAmounts = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MenuProductAmount>(size).apply {
                    for (i in 0 until size) {
                        add(MenuProductAmount.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val readMinProvisionLimitPercentage = parcel.readSerializable() as BigDecimal?
            val readMaxProvisionLimitPercentage = parcel.readSerializable() as BigDecimal?
            val readSelectedAmountId = parcel.readString()!!
            val readVendorCode = parcel.readString()
            val readIsRetailShop = parcel.readInt() != 0
            val readEtcCode = parcel.readString()
            val readIsPritaNixEnabled = parcel.readInt() != 0
            // Reads the marker and then, if present, delegates to PritaNixWarningText.CREATOR.
            val readPritaNixWarningText =
                if (parcel.readInt() == 0) null else PritaNixWarningText.CREATOR.createFromParcel(parcel)

            // Every field is passed by name, including those with defaults, so nothing falls back
            // to a default that differs from what was written.
            return OrderProductData(
                productId = readProductId,
                status = readStatus,
                productName = readProductName,
                productAttributesText = readProductAttributesText,
                price = readPrice,
                struckPrice = readStruckPrice,
                type = readType,
                quantity = readQuantity,
                originalQuantity = readOriginalQuantity,
                totalPrice = readTotalPrice,
                originalTotalPrice = readOriginalTotalPrice,
                option = readOption,
                isQuantityEditable = readIsQuantityEditable,
                isPriceEditable = readIsPriceEditable,
                isPackaged = readIsPackaged,
                quantityList = readQuantityList,
                note = readNote,
                barcodes = readBarcodes,
                maxPossiblePrice = readMaxPossiblePrice,
                minPossiblePrice = readMinPossiblePrice,
                maxTotalWeight = readMaxTotalWeight,
                minTotalWeight = readMinTotalWeight,
                originalUnitWeight = readOriginalUnitWeight,
                totalWeight = readTotalWeight,
                originalTotalWeight = readOriginalTotalWeight,
                imageUrl = readImageUrl,
                isAlternative = readIsAlternative,
                isGifting = readIsGifting,
                sourceId = readSourceId,
                subCategoryId = readSubCategoryId,
                categoryId = readCategoryId,
                shelfIds = readShelfIds,
                shortDescription = readShortDescription,
                menuProductId = readMenuProductId,
                menuProductAmounts = readMenuProductAmounts,
                minProvisionLimitPercentage = readMinProvisionLimitPercentage,
                maxProvisionLimitPercentage = readMaxProvisionLimitPercentage,
                selectedAmountId = readSelectedAmountId,
                vendorCode = readVendorCode,
                isRetailShop = readIsRetailShop,
                etcCode = readEtcCode,
                isPritaNixEnabled = readIsPritaNixEnabled,
                pritaNixWarningText = readPritaNixWarningText
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderProductData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProductData> = Creator()
    }
}

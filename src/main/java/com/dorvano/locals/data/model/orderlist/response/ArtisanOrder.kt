/*
 * Holds one order as mapped from JSON by Gson and makes it Parcelable so it can be passed between
 * Android components. It also provides helpers that compare a product's price, count and weight
 * before and after the changes recorded in productUpdateHistory, and that compute basket totals
 * from those changes. writeToParcel writes the fields in a fixed order, putting an int presence
 * flag before each nullable value. CREATOR.createFromParcel reads them back in exactly that order,
 * so any field added, removed or reordered must change in both places and in the constructor call
 * at the end.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.LanguageText
import com.google.gson.annotations.SerializedName
import app.extensions.isNotEmptyString
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * status, products, packagingInfo and isRetail are var, so they can be changed after parsing; the
 * rest are fixed once constructed.
 */
data class ArtisanOrder(
    @SerializedName("id") val id: String?,
    @SerializedName("status") var status: Int?,
    @SerializedName("confirmationId") val confirmationId: String?,
    @SerializedName("client") val client: Client?,
    @SerializedName("courier") val courier: Courier?,
    @SerializedName("products") var products: List<Product>?,
    @SerializedName("clientNote") val clientNote: String?,
    @SerializedName("doNotKnock") val doNotKnock: Boolean?,
    @SerializedName("totalPrice") val totalPrice: BigDecimal?,
    @SerializedName("checkoutDate") val checkoutDate: String?,
    @SerializedName("verifyDate") val verifyDate: String?,
    @SerializedName("prepareDate") val prepareDate: String?,
    @SerializedName("deliverDate") val deliverDate: String?,
    @SerializedName("cancelDate") val cancelDate: String?,
    @SerializedName("deliveryType") val deliveryType: Int?,
    @SerializedName("cancelReason") val cancelReason: CancelReason?,
    @SerializedName("giftingParameters") val giftingParameters: GiftingParameters?,
    @SerializedName("maxPossibleAmountMerchantCanCharge") val maxPossibleAmountMerchantCanCharge: Double?,
    @SerializedName("minPossibleAmountMerchantCanCharge") val minPossibleAmountMerchantCanCharge: Double?,
    @SerializedName("productUpdateHistory") val productUpdateHistory: List<ProductUpdateItem>?,
    @SerializedName("paymentMethod") val paymentMethod: Int?,
    @SerializedName("paymentMethodText") val paymentMethodText: LanguageText?,
    @SerializedName("isGifting") val isGifting: Boolean = false,
    @SerializedName("packagingInfo") var packagingInfo: PackagingInfo? = null,
    @SerializedName("isRetail") var isRetail: Boolean = false,
    @SerializedName("isPritaNixEnabled") val isPritaNixEnabled: Boolean = false,
    @SerializedName("pritaNixWarningText") val pritaNixWarningText: PritaNixWarningText? = null) : Parcelable {

    // Returns true if at least one product passes isPritaNix; a null product list gives false.
    fun isExistPritaNix(): Boolean {
        return products?.any { isPritaNix(it) } ?: false
    }

    // The status lists below are checked by membership. HANDOVER_RUNNER is declared after
    // ON_RUNNER but has the lower value, 560 against 570, so comparing these numbers by range
    // would order them by value, not by declaration.
    object OrderStatus {
        const val INCOMPLETE = 100
        const val ABORTED = 200
        const val BROWSING = 300
        const val SCHEDULED_VERIFYING = 325
        const val SCHEDULED = 350
        const val VERIFYING = 400
        const val PREPARING = 500
        const val PREPARED = 550
        const val ON_RUNNER = 570
        const val HANDOVER_RUNNER = 560
        const val HANDOVER = 600
        const val ONWAY = 700
        const val REACHED = 800
        const val DELIVERED = 900
        const val RATED = 1000
        const val CANCELED_ADMIN = 1500
        const val CANCELED_SHOP = 1600

        /**
         * Active statuses leave out INCOMPLETE, ABORTED, BROWSING, DELIVERED, RATED and both
         * cancellations. These are mutable ArrayLists held in a singleton object, so a change to
         * one is seen everywhere it is read.
         */
        val ACTIVE_ORDER_STATUS = arrayListOf(SCHEDULED_VERIFYING, SCHEDULED, VERIFYING, PREPARING, PREPARED, HANDOVER_RUNNER, ON_RUNNER, HANDOVER, ONWAY, REACHED)
        val ORDER_CANCELABLE = arrayListOf(SCHEDULED_VERIFYING, SCHEDULED, VERIFYING, PREPARING)
        /**
         * Starts empty, so a contains check on it returns false unless code adds codes at runtime.
         */
        val ORDER_TIMER_CANCELABLE = ArrayList<Int>()
        /**
         * Holds the same two codes as CANCELLED_ORDER_STATUS, but as a separate list instance.
         */
        val ORDER_CANCELLED = arrayListOf(CANCELED_ADMIN, CANCELED_SHOP)
        /**
         * Counts cancelled orders as completed, together with DELIVERED and RATED.
         */
        val COMPLETED_ORDER_STATUS = arrayListOf(DELIVERED, RATED, CANCELED_ADMIN, CANCELED_SHOP)
        val CANCELLED_ORDER_STATUS = arrayListOf(CANCELED_ADMIN, CANCELED_SHOP)
    }

    // Calls copy() on client, courier, each product and each product's selectedAmount, so the copy
    // does not share those objects with this order. Other nested values, such as cancelReason,
    // packagingInfo and productUpdateHistory, are still shared.
    fun copyIt() = this.copy(
            client = client?.copy(),
            courier = courier?.copy(),
            products = products?.map { it.copy(selectedAmount = it.selectedAmount?.copy()) }
    )

    // Calls the isNotEmptyString extension on the product's sourceId.
    fun isPritaNix(product: Product) = product.sourceId.isNotEmptyString()

    // Adds up each product's count, for example counts 2 and 3 give 5; a null product list gives
    // 0.
    fun totalNumberOfProducts(): Int = products?.sumBy { it.count } ?: 0

    // Uses the first history entry whose orderProductId equals product.id; a null id matches an
    // entry whose orderProductId is also null. It falls back to the product's totalPrice when
    // there is no such entry or when its old price is null.
    fun getOldPrice(product: Product): BigDecimal {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.price?.old ?: product.totalPrice
    }

    // Same lookup as getOldPrice, but reads the new price of the entry.
    fun getNewPrice(product: Product): BigDecimal {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.price?.new ?: product.totalPrice
    }

    // Same lookup, but reads the old count and falls back to the product's current count.
    fun getOldProductCount(product: Product): Int {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.count?.old ?: product.count
    }

    // Same lookup, but reads the new count and falls back to the product's current count.
    fun getNewProductCount(product: Product): Int {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.count?.new ?: product.count
    }

    // If neither the history entry nor the product has a weight, the result is BigDecimal.ZERO
    // rather than null.
    fun getOldProductTotalWeight(product: Product): BigDecimal {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.weight?.old ?: product.totalWeight ?: BigDecimal.ZERO
    }

    // Same lookup, but reads the new weight, with the same fallback to the product weight and then
    // to zero.
    fun getNewProductTotalWeight(product: Product): BigDecimal {
        val item = productUpdateHistory?.find { item -> item.orderProductId == product.id }
        return item?.weight?.new ?: product.totalWeight ?: BigDecimal.ZERO
    }

    fun getOldTotalBasketPrice(): BigDecimal {
        // Falls back to the order total when the update history is missing or sums to zero
        val updatedPrice = productUpdateHistory?.sumOf { it.price.old }
        // compareTo is used because equals on BigDecimal also compares scale, so 0.00 would not
        // equal ZERO. sumOf over an empty history gives ZERO, which makes an empty history fall
        // back to totalPrice as well.
        val basketPrice = if (updatedPrice == null || updatedPrice.compareTo(BigDecimal.ZERO) == 0) totalPrice else updatedPrice
        // Example: old prices 10 and 5 plus an old packaging price of 2 give 17. If basketPrice is
        // null, the result is ZERO and the packaging price is dropped.
        return basketPrice?.plus(packagingInfo?.oldTotalPrice ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
    }

    fun getNewTotalBasketPrice(): BigDecimal {
        // Falls back to the order total when the update history is missing or sums to zero
        val updatedPrice = productUpdateHistory?.sumOf { it.price.new }
        // Same zero check as the old total, applied to the sum of new prices.
        val basketPrice = if (updatedPrice == null || updatedPrice.compareTo(BigDecimal.ZERO) == 0) totalPrice else updatedPrice
        // Adds the new packaging price, for example new prices 8 and 5 plus 3 give 16; a null
        // basketPrice gives ZERO.
        return basketPrice?.plus(packagingInfo?.newTotalPrice ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // For a nullable field, 0 means null and nothing else is written; 1 is followed by the
        // value itself.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(confirmationId)
        if (client == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            client.writeToParcel(parcel, flags)
        }
        if (courier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            courier.writeToParcel(parcel, flags)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written before the items, so the reader knows how many to read
            // and can size its list in advance.
            parcel.writeInt(products!!.size)
            for (i in products!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(clientNote)
        if (doNotKnock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is written as an int after its presence flag: 1 for true, 0 for false.
            parcel.writeInt((if (doNotKnock!!) 1 else 0))
        }
        // totalPrice has no presence flag, because writeSerializable and readSerializable carry a
        // null value between themselves.
        parcel.writeSerializable(totalPrice)
        parcel.writeString(checkoutDate)
        parcel.writeString(verifyDate)
        parcel.writeString(prepareDate)
        parcel.writeString(deliverDate)
        parcel.writeString(cancelDate)
        if (deliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryType)
        }
        if (cancelReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelReason.writeToParcel(parcel, flags)
        }
        if (giftingParameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftingParameters.writeToParcel(parcel, flags)
        }
        if (maxPossibleAmountMerchantCanCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPossibleAmountMerchantCanCharge)
        }
        if (minPossibleAmountMerchantCanCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minPossibleAmountMerchantCanCharge)
        }
        if (productUpdateHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productUpdateHistory.size)
            for (i in productUpdateHistory) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod)
        }
        if (paymentMethodText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethodText.writeToParcel(parcel, flags)
        }
        // isGifting, isRetail and isPritaNixEnabled are non-null, so each is written as a single
        // int with no flag.
        parcel.writeInt((if (isGifting) 1 else 0))
        if (packagingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packagingInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt((if (isRetail) 1 else 0))
        parcel.writeInt((if (isPritaNixEnabled) 1 else 0))
        if (pritaNixWarningText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pritaNixWarningText.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtisanOrder> = object : Parcelable.Creator<ArtisanOrder> {
            // Reads values in the same order as writeToParcel; each flag is read before its value
            // because the if condition is evaluated first.
            override fun createFromParcel(parcel: Parcel): ArtisanOrder {
                val id = parcel.readString()
                val status = (if (parcel.readInt() == 0) null else parcel.readInt())
                val confirmationId = parcel.readString()
                val client = (if (parcel.readInt() == 0) null else Client.CREATOR.createFromParcel(parcel))
                val courier = (if (parcel.readInt() == 0) null else Courier.CREATOR.createFromParcel(parcel))
                val products = (if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Product>(size).apply {
                        for (i in 0 until size) {
                            // Products are built through the creator that parcelableCreator finds,
                            // while the other nested types use their CREATOR fields directly.
                            add(parcelableCreator<Product>().createFromParcel(parcel))
                        }
                    }
                })
                val clientNote = parcel.readString()
                val doNotKnock = (if (parcel.readInt() == 0) null else parcel.readInt() != 0)
                // The cast is nullable, so a null written for totalPrice comes back as null.
                val totalPrice = parcel.readSerializable() as BigDecimal?
                val checkoutDate = parcel.readString()
                val verifyDate = parcel.readString()
                val prepareDate = parcel.readString()
                val deliverDate = parcel.readString()
                val cancelDate = parcel.readString()
                val deliveryType = (if (parcel.readInt() == 0) null else parcel.readInt())
                val cancelReason = (if (parcel.readInt() == 0) null else CancelReason.CREATOR.createFromParcel(parcel))
                val giftingParameters = (if (parcel.readInt() == 0) null else GiftingParameters.CREATOR.createFromParcel(parcel))
                val maxPossibleAmountMerchantCanCharge = (if (parcel.readInt() == 0) null else parcel.readDouble())
                val minPossibleAmountMerchantCanCharge = (if (parcel.readInt() == 0) null else parcel.readDouble())
                val productUpdateHistory = (if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ProductUpdateItem>(size).apply {
                        for (i in 0 until size) {
                            add(ProductUpdateItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
                val paymentMethod = (if (parcel.readInt() == 0) null else parcel.readInt())
                val paymentMethodText = (if (parcel.readInt() == 0) null else LanguageText.CREATOR.createFromParcel(parcel))
                val isGifting = parcel.readInt() != 0
                val packagingInfo = (if (parcel.readInt() == 0) null else PackagingInfo.CREATOR.createFromParcel(parcel))
                val isRetail = parcel.readInt() != 0
                val isPritaNixEnabled = parcel.readInt() != 0
                val pritaNixWarningText = (if (parcel.readInt() == 0) null else PritaNixWarningText.CREATOR.createFromParcel(parcel))
                // Arguments are passed by position, so they must stay in the constructor's
                // declaration order.
                return ArtisanOrder(id, status, confirmationId, client, courier, products, clientNote, doNotKnock, totalPrice, checkoutDate, verifyDate, prepareDate, deliverDate, cancelDate, deliveryType, cancelReason, giftingParameters, maxPossibleAmountMerchantCanCharge, minPossibleAmountMerchantCanCharge, productUpdateHistory, paymentMethod, paymentMethodText, isGifting, packagingInfo, isRetail, isPritaNixEnabled, pritaNixWarningText)
            }

            // Required by Parcelable.Creator; it returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<ArtisanOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

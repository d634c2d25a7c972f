/*
 * Holds one product entry of an order-list response as an immutable-by-default data class that
 * Android can pass between components through a Parcel. Counts, prices, weights and display specs
 * are var, so they can be changed after parsing, while the rest stay fixed.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcelable
import com.dorvano.locals.data.model.common.LanguageText
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize generates the parcel writing and reading for every constructor property. The RawValue
 * on unit makes it go through generic value writing, so it only parcels if its runtime type is one
 * Parcel supports. Gson fills shelfIds from the JSON key leafShelfIds.
 */
@Parcelize
data class Product(
    var count: Int,
    val displayInfo: DisplayInfo? = null,
    var displaySpecValues: List<DisplaySpec>? = null,
    val hasBarcode: Boolean? = null,
    val id: String,
    val imageURL: String? = "",
    val maxPossiblePrice: BigDecimal? = null,
    val minPossiblePrice: BigDecimal? = null,
    val maxTotalWeight: BigDecimal? = null,
    val minTotalWeight: BigDecimal? = null,
    var totalWeight: BigDecimal? = null,
    val name: LanguageText,
    val note: String? = "",
    val barcodes: List<String>? = null,
    val optionCategories: List<OptionCategory>? = null,
    var price: BigDecimal,
    var struckPrice: BigDecimal? = null,
    val priceWithOption: BigDecimal? = null,
    val product: String,
    val selectedAmount: SelectedAmount? = null,
    var totalPrice: BigDecimal,
    var totalStructPrice: BigDecimal? = null,
    val totalPriceWithOption: BigDecimal? = null,
    val type: String,
    val unit: @RawValue Any? = null,
    val wideImageURL: String? = null,
    val sourceId: String? = null,
    val subCategoryId: String? = null,
    val categoryId: String? = null,
    @SerializedName("leafShelfIds")
    val shelfIds: List<Int>? = null,
    val vendorCode: String? = null,
    val etcCode: String? = null
) : Parcelable

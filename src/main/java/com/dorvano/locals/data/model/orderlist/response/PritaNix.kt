/*
 * Holds one product as a mutable list item and converts it to and from OrderProductData.
 * toOrderProduct builds an order line from the item's price, count and unit weight, deriving
 * totals and weight bounds, while fromOrderProduct in the companion rebuilds an item from such a
 * line. The two conversions are not exact inverses: the id gains an orderId prefix, only the first
 * image is carried over, and the short description comes back empty. Neither conversion keeps
 * state between calls; each reads only its receiver or its argument.
 */
package com.dorvano.locals.data.model.orderlist.response

import com.dorvano.locals.data.model.common.LanguageText
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import java.math.BigDecimal

/**
 * Every field is a var, so callers can change the count, flags or callbacks in place after
 * construction. id and isExpanded override interface members, and count drives every total and
 * weight that toOrderProduct computes.
 */
data class PritaNix(
    override var id: String,
    var menuProductId: String?,
    var selectedAmountId: String,
    var name: LanguageText?,
    var shortDescription: LanguageText?,
    var price: BigDecimal?,
    var struckPrice: BigDecimal?,
    var images: ArrayList<String?>?,
    var weight: BigDecimal?,
    var option: String?,
    var count: Int,
    var currency: String = "",
    var pritaNixClick: ((PritaNix, Int) -> Unit)? = null,
    var pritaNixSelected: ((PritaNix) -> Unit)? = null,
    override var isExpanded: Boolean = false,
    var isEnable: Boolean = true,
    var type: String? = null,
    var maxProvisionLimitPercentage: BigDecimal? = null,
    var minProvisionLimitPercentage: BigDecimal? = null,
    var menuProductAmounts: List<MenuProductAmount>? = null,
    var barcodes: List<String>? = null,
    var isAlreadyAdded: Boolean = false,
    var isRetailShop: Boolean = false,
    var isPritaNixEnabled: Boolean? = false,
    var pritaNixWarningText: PritaNixWarningText? = null,
    var isActive: Boolean = true
) : ExpandableItem, ClickableItem {

    /**
     * A null price or weight counts as zero, so a null price gives a totalPrice of 0. quantityList
     * runs from 0 to count inclusive, so a count of 3 gives "0", "1", "2", "3", and a negative
     * count gives an empty list. quantity and originalQuantity both start as count, and
     * totalWeight starts equal to originalTotalWeight. Because productId is built by string
     * concatenation, a null orderId appears as the text "null" in it. isAlternative is set to true
     * on every call.
     */
    fun toOrderProduct(orderId: String?): OrderProductData {
        // Weight bounds are count * weight scaled by (100 ± percentage) / 100. For example,
        // count 2, weight 1.5 and 10% give a max of 3 * 1.1 = 3.3 and a min of 3 * 0.9 = 2.7.
        // Dividing by 100 always terminates, so the unscaled divide cannot throw. The line id
        // (productId) is orderId-id, while sourceId holds orderId, the product it replaces.
        return OrderProductData(
            productId = orderId + "-" + id,
            500,
            productName = name?.tr,
            null,
            price = OrderProductData.Amount(price = price ?: BigDecimal(0)),
            struckPrice = struckPrice?.let { OrderProductData.Amount(price = it) },
            type = type ?: "",
            quantity = count.toString(),
            originalQuantity = count.toString(),
            totalPrice = OrderProductData.Amount(price = (price
                ?: BigDecimal.ZERO).multiply(BigDecimal(count))),
            option = option,
            quantityList = (0..count).map { it.toString() },
            note = "",
            barcodes = barcodes,
            maxTotalWeight = (weight
                ?: BigDecimal.ZERO).multiply(BigDecimal(count)).multiply(
                (BigDecimal(100).add(maxProvisionLimitPercentage
                    ?: BigDecimal.ZERO)).divide(BigDecimal(100))
            ),
            minTotalWeight = (weight
                ?: BigDecimal.ZERO).multiply(BigDecimal(count)).multiply(
                (BigDecimal(100).subtract(minProvisionLimitPercentage
                    ?: BigDecimal.ZERO)).divide(BigDecimal(100))
            ),
            originalUnitWeight = weight,
            originalTotalWeight = (weight ?: BigDecimal.ZERO).multiply(BigDecimal(count)),
            totalWeight = (
                (weight ?: BigDecimal.ZERO).multiply(BigDecimal(count))
            ),
            imageUrl = images?.firstOrNull(),
            isAlternative = true,
            sourceId = orderId,
            shortDescription = shortDescription?.tr,
            menuProductId = menuProductId ?: "",
            menuProductAmounts = menuProductAmounts,
            minProvisionLimitPercentage = minProvisionLimitPercentage,
            maxProvisionLimitPercentage = maxProvisionLimitPercentage,
            selectedAmountId = selectedAmountId
        )
    }

    /**
     * Holds the factory that turns an order line back into an item, so no existing instance is
     * needed.
     */
    companion object {
        /**
         * The id is read from productId, so a round trip through toOrderProduct yields orderId-id
         * as id. A quantity that is not an integer string throws NumberFormatException, and a null
         * quantity becomes 0. The callbacks and most flags keep their defaults.
         */
        fun fromOrderProduct(orderProductData: OrderProductData): PritaNix {
            // shortDescription is always reset to empty text. images always holds exactly one
            // element, which is null when imageUrl is null. isRetailShop, isPritaNixEnabled and
            // pritaNixWarningText are read here, but toOrderProduct does not pass them. After a
            // round trip they therefore hold whatever OrderProductData has for them, not the
            // item's own values.
            return PritaNix(
                id = orderProductData.productId,
                menuProductId = orderProductData.menuProductId,
                selectedAmountId = orderProductData.selectedAmountId,
                name = LanguageText(tr = orderProductData.productName),
                shortDescription = LanguageText(tr = ""),
                price = orderProductData.price.price,
                struckPrice = orderProductData.struckPrice?.price,
                images = arrayListOf(orderProductData.imageUrl),
                weight = orderProductData.originalUnitWeight,
                option = orderProductData.option,
                count = orderProductData.quantity?.toInt() ?: 0,
                type = orderProductData.type,
                minProvisionLimitPercentage = orderProductData.minProvisionLimitPercentage,
                maxProvisionLimitPercentage = orderProductData.maxProvisionLimitPercentage,
                menuProductAmounts = orderProductData.menuProductAmounts,
                barcodes = orderProductData.barcodes,
                isRetailShop = orderProductData.isRetailShop,
                isPritaNixEnabled = orderProductData.isPritaNixEnabled,
                pritaNixWarningText = orderProductData.pritaNixWarningText
            )
        }
    }
}

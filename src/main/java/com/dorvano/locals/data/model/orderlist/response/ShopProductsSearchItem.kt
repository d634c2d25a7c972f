/*
 * Models one product from a shop product search, with localized texts, prices and an image URL,
 * and converts itself into a PritaNix alternative. As an ExpandableItem and ClickableItem it
 * exposes mutable id and isExpanded. mapToPritaNix copies isExpanded at the time of the call, so
 * later toggles on this item do not reach the returned object.
 */
package com.dorvano.locals.data.model.orderlist.response

import com.dorvano.locals.data.model.common.LanguageText
import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import java.math.BigDecimal

data class ShopProductsSearchItem(
    override var id: String,
    override var isExpanded: Boolean = false,
    val description: LanguageText?,
    val shortDescription: LanguageText?,
    val amountType: String,
    val name: LanguageText?,
    val shortName: LanguageText?,
    val price: BigDecimal,
    val struckPrice: BigDecimal,
    val priceText: String,
    val imageURL: String,
    val productCategoryId: String,
    val productSubCategoryId: String,
    val isActive: Boolean = true,
) : ExpandableItem, ClickableItem {
    /**
     * Builds an alternative from a search hit with no order attached: selectedAmountId is empty,
     * isAlreadyAdded is false, and both provision limit percentages are fixed at 20.
     */
    fun mapToPritaNix(): PritaNix {
        // id and menuProductId both take this item's id, and images wraps the single imageURL in a
        // new list. isEnable is always true whatever isActive is, while isActive is passed on
        // separately.
        return PritaNix(
            id = id,
            menuProductId = this.id,
            selectedAmountId = "",
            name = this.name,
            shortDescription = this.shortDescription,
            price = this.price,
            struckPrice = this.struckPrice,
            images = arrayListOf(this.imageURL),
            null,
            null,
            0,
            currency = "₺",
            null,
            null,
            isExpanded = this.isExpanded,
            isEnable = true,
            type = this.amountType,
            maxProvisionLimitPercentage = BigDecimal(20),
            minProvisionLimitPercentage = BigDecimal(20),
            isAlreadyAdded = false,
            isActive = this.isActive
        )
    }
}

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
     * Builds an alternative from a search hit with no order attached: orderId is empty, isSelected
     * is false, and stock and max weight are both fixed at 20.
     */
    fun mapToPritaNix(): PritaNix {
        return PritaNix(
            id = id,
            productId = this.id,
            orderId = "",
            name = this.name,
            shortName = this.shortDescription,
            price = this.price,
            struckPrice = this.struckPrice,
            imageURLs = arrayListOf(this.imageURL),
            null,
            null,
            0,
            currencySymbol = "₺",
            null,
            null,
            isExpanded = this.isExpanded,
            isClickable = true,
            amountType = this.amountType,
            stockValue = BigDecimal(20),
            maxWeight = BigDecimal(20),
            isSelected = false,
            isActive = this.isActive
        )
    }
}

/*
 * Expandable list item with an order's total price string and its distinct and total product
 * counts.
 */
package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

data class OrderListItemPositive(
    override val id: String?,
    override var isExpanded: Boolean,
    val totalPrice: String?,
    val numberOfDifferentProducts: Int,
    val totalNumberOfProducts: Int
) : ExpandableItem, ClickableItem {
}

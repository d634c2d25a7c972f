package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

/**
 * Being a data class, equality includes the mutable isExpanded alongside the totals.
 */
data class OrderListItemPositive(
    private val id: String?,
    private var isExpanded: Boolean,
    val totalPrice: String?,
    val numberOfDifferentProducts: Int,
    val totalNumberOfProducts: Int
) : ExpandableItem, ClickableItem {
    override fun getId(): String? {
        return id
    }

    override fun isExpanded(): Boolean {
        return isExpanded
    }

    override fun setExpanded(expanded: Boolean) {
        this.isExpanded = expanded
    }
}

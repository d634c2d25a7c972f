package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

/**
 * Equality covers id and isExpanded, so expansion state affects comparisons.
 */
data class OrderListItemDetail(
    private val id: String?,
    private var isExpanded: Boolean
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

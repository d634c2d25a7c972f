/*
 * Expandable list item holding only an id and its expansion state.
 */
package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

data class OrderListItemDetail(
    override val id: String?,
    override var isExpanded: Boolean
) : ExpandableItem, ClickableItem {
}

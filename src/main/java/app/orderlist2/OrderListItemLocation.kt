/*
 * Expandable list item with destination and courier coordinates plus the order status for a
 * location row.
 */
package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

data class OrderListItemLocation(
    override val id: String?,
    override var isExpanded: Boolean,
    val lat: Double,
    val lon: Double,
    val courierLat: Double,
    val courierLon: Double,
    val status: Int?
) : ExpandableItem, ClickableItem {
}

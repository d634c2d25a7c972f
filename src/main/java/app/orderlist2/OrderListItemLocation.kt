package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

/**
 * Equality includes isExpanded and both coordinate pairs, so expanding or moving the courier makes
 * a different value.
 */
data class OrderListItemLocation(
    private val id: String?,
    private var isExpanded: Boolean,
    val lat: Double,
    val lon: Double,
    val courierLat: Double,
    val courierLon: Double,
    val status: Int?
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

/*
 * Expandable list item, keyed by id, that carries the CancelOrderData for its order.
 */
package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import com.dorvano.locals.data.model.safeargs.CancelOrderData

data class OrderListItemNegative(
    override val id: String?,
    override var isExpanded: Boolean,
    val cancelOrderData: CancelOrderData
) : ExpandableItem, ClickableItem {
}

/*
 * Holds one order row of the expandable order list. OrderListItemDelegate matches this type and
 * binds it. The mutable isExpanded flag is flipped when the row expands or collapses. Coordinates,
 * counts and isGGOrder fall back to 0.0, 0 and false when not supplied.
 */
package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import app.orderlist.extension.OrderListItemExtensionData
import com.dorvano.locals.data.model.safeargs.CancelOrderData

data class OrderListItemData(
    override val id: String?,
    val confirmationCode: String?,
    val status: Int?,
    val customerName: String?,
    val price: String?,
    val dateTime: String?,
    val isActive: Boolean,
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val cancelOrderData: CancelOrderData,
    val courierLat: Double = 0.0,
    val courierLon: Double = 0.0,
    val orderListItemExtensionData: OrderListItemExtensionData,
    val isGGOrder: Boolean = false,
    override var isExpanded: Boolean = false,
    val totalNumberOfProducts: Int = 0,
    val numberOfDifferentProducts: Int = 0
) : ExpandableItem, ClickableItem {
}

/*
 * Total-price row of the order list: an expandable, clickable item that holds its id and its price
 * as text.
 */
package app.orderlist.totalprice

import app.expandable.ClickableItem
import app.expandable.ExpandableItem

data class OrderListTotalPriceData(override val id: String?, val totalPrice: String?, override var isExpanded: Boolean = false) : ExpandableItem, ClickableItem

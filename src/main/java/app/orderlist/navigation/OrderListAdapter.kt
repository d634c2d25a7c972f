/*
 * Order list adapter built on ExpandableCellAdapter with four cell types; their order in the array
 * decides which one wins when several match an item.
 */
package app.orderlist.navigation

import app.expandable.PritaNixListener
import app.expandable.ExpandableCellAdapter
import prompt.OrderPromptDelegate
import app.orderlist.totalprice.OrderListTotalPriceDelegate
import app.orderlist2.OrderListItemDelegate
import order.list.header.OrderListHeaderDelegate

class OrderListAdapter(listenerBase: PritaNixListener) : ExpandableCellAdapter(
        arrayOf(OrderListHeaderDelegate, OrderListItemDelegate, OrderListTotalPriceDelegate, OrderPromptDelegate), listenerBase)

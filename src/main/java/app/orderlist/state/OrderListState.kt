/*
 * UI states of the order list screen: idle, empty, loading, failure, loaded items, or a disabled
 * alternative with an optional warning text.
 */
package app.orderlist.state

import com.dorvano.locals.data.model.orderlist.response.PritaNixWarningText

import app.expandable.ExpandableItem

sealed class OrderListState {
    object Idle : OrderListState()
    object Empty : OrderListState()
    object Loading : OrderListState()
    object Failure : OrderListState()
    data class Success(val data: List<ExpandableItem>) : OrderListState()
    data class AlternativeIsDisable(val pritaNixWarningText: PritaNixWarningText?) : OrderListState()
}

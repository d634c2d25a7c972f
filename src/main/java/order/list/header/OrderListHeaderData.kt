/*
 * Holds one expandable, clickable header row of an order list: its id, title text, optional renew
 * listener and expanded flag.
 */
package order.list.header

import com.dorvano.locals.ui.view.customview.RenewButtonView
import app.expandable.ClickableItem
import app.expandable.ExpandableItem

data class OrderListHeaderData(
    override val id: String?,
    val orderListTypeText: String,
    val onClickAction: RenewButtonView.OnRenewListener?,
    override var isExpanded: Boolean = false,
) : ExpandableItem, ClickableItem {

    // The click action is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (other !is OrderListHeaderData) {
            return false
        }
        return id == other.id &&
            orderListTypeText == other.orderListTypeText &&
            isExpanded == other.isExpanded
    }

    /**
     * Hashes the same three fields that equals compares, counting a null id as 0, so equal headers
     * hash alike.
     */
    override fun hashCode(): Int {
        return ((id?.hashCode() ?: 0) * 31 + orderListTypeText.hashCode()) * 31 + isExpanded.hashCode()
    }
}

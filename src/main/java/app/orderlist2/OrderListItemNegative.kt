package app.orderlist2

import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import com.dorvano.locals.data.model.safeargs.CancelOrderData

/**
 * isExpanded takes part in equals, so two otherwise equal rows differ when only one is expanded.
 */
data class OrderListItemNegative(
    private val id: String?,
    private var isExpanded: Boolean,
    val cancelOrderData: CancelOrderData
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

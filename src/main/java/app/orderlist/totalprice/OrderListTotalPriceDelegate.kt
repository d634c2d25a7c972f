/*
 * List cell type for the order-list total-price row. It inflates the row layout into an
 * OrderListTotalPriceViewHolder. matches accepts only OrderListTotalPriceData, and bindViewHolder
 * forwards that data to the view holder.
 */
package app.orderlist.totalprice

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.expandable.PritaNixListener
import app.expandable.CellType
import app.expandable.ExpandableItem

import app.resids.LayoutIds

object OrderListTotalPriceDelegate : CellType<ExpandableItem>() {
    /**
     * The layout resource id doubles as the view type, which keeps it distinct from the view types
     * of other layouts' cells.
     */
    override val viewType: Int get() {
        return LayoutIds.order_list_item_total_price
    }

    override fun createView(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderListTotalPriceViewHolder(inflateView(parent, viewType))
    }

    override fun matches(item: ExpandableItem?): Boolean {
        return item is OrderListTotalPriceData
    }

    /**
     * Position, listener and click callback are unused; a mismatched holder or item leaves the
     * view unchanged.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ExpandableItem?, position: Int, pritaNixListener: PritaNixListener?, onItemExpanded: CellType.OnCellClickListener) {
        if (holder is OrderListTotalPriceViewHolder) {
            if (item is OrderListTotalPriceData) {
                holder.bind(item)
            }
        }
    }
}

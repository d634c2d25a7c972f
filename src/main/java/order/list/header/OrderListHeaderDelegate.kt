/*
 * Registers the order-list header as a cell type. Items that are OrderListHeaderData get the
 * orderListHeader layout, wrapped in OrderListHeaderViewHolder.
 */
package order.list.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expandable.PritaNixListener
import app.expandable.CellType
import app.expandable.ExpandableItem
import app.resids.LayoutIds

object OrderListHeaderDelegate : CellType<ExpandableItem>() {
    override val viewType: Int
        get() = LayoutIds.orderListHeader

    /**
     * A null item does not match.
     */
    override fun matches(item: ExpandableItem?): Boolean {
        return item is OrderListHeaderData
    }

    override fun createView(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderListHeaderViewHolder(inflateView(parent, viewType))
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ExpandableItem?,
        position: Int,
        pritaNixListener: PritaNixListener?,
        onItemExpanded: CellType.OnCellClickListener
    ) {
        // Binding needs both casts to succeed. For any other holder or item, nothing is changed.
        if (holder is OrderListHeaderViewHolder && item is OrderListHeaderData) {
            holder.bind(item)
        }
    }
}

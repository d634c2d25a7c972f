/*
 * Plugs order rows into the expandable cell framework. The adapter calls matches to choose this
 * delegate for OrderListItemData items. It calls createView to inflate the orderListItem layout
 * into an OrderListItemViewHolder, and bindViewHolder to fill that holder.
 */
package app.orderlist2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expandable.PritaNixListener
import app.expandable.CellType
import app.expandable.ExpandableItem
import app.resids.LayoutIds

object OrderListItemDelegate : CellType<ExpandableItem>() {

    override fun createView(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderListItemViewHolder(inflateView(parent, viewType))
    }

    override val viewType: Int get() {
        return LayoutIds.orderListItem
    }

    override fun matches(item: ExpandableItem?): Boolean {
        return item is OrderListItemData
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ExpandableItem?,
        position: Int,
        listener: PritaNixListener?,
        onItemExpanded: CellType.OnCellClickListener
    ) {
        // If either the holder or the item has another type, nothing is bound and no error is
        // raised, so the row keeps its old content.
        if (holder is OrderListItemViewHolder && item is OrderListItemData) {
            holder.bind(item,listener)
            // Runs after bind and gets the row position plus the framework's expand callback, so
            // toggling reports back to the adapter.
            holder.bindExpansion(item, position, onItemExpanded)
        }
    }
}

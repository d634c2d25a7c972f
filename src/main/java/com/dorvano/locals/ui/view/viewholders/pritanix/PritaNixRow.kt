/*
 * Registers PritaNix items as a recycler cell type. The item_grid_product layout id serves as both
 * the view type and the layout to inflate for PritaNixViewHolder. On bind, tapping the product
 * forwards the item to the listener as a ClickableItem.
 */
package com.dorvano.locals.ui.view.viewholders.pritanix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import app.expandable.PritaNixListener
import app.expandable.CellType
import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import resources.R

object PritaNixRow : CellType<ExpandableItem>() {

    override fun createView(parent: ViewGroup): RecyclerView.ViewHolder =
        PritaNixViewHolder(inflateView(parent, viewType))

    /**
     * Because the view type is a layout id, it stays distinct from cell types that use other
     * layouts.
     */
    override val viewType: Int
        get() = R.layout.item_grid_product

    override fun matches(item: ExpandableItem?): Boolean = item is PritaNix

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ExpandableItem?, position: Int, listener: PritaNixListener?, onItemExpanded: CellType.OnCellClickListener) {
        // If the holder or the item is of another type, the bind does nothing.
        if (holder is PritaNixViewHolder) {
            if (item is PritaNix) {
                // The listener is optional, so with no listener a tap has no effect.
                holder.bind(item) { listener?.handleListEvent(item as ClickableItem) }
            }
        }
    }
}

package app.pritanix

import app.expandable.PritaNixListener
import app.expandable.ExpandableCellAdapter
import app.expandable.ExpandableItem
import com.dorvano.locals.ui.view.viewholders.pritanix.PritaNixRow

/**
 * Registers PritaNixRow as its only cell type and forwards the listener.
 */
class PritaNixAdapter(listenerBase: PritaNixListener) : ExpandableCellAdapter(
    arrayOf(
        PritaNixRow
    ),
    listenerBase
) {
    fun setItems(items: List<ExpandableItem>) = submitList(items)

    fun notifyItemsChanged() = notifyDataSetChanged()
}

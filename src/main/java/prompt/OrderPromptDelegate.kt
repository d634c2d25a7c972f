/*
 * Adapter cell type that claims OrderListPromptData items. It inflates the ORDER_LIST_PROMPT
 * layout into a PromptViewHolder and binds the item to it.
 */
package prompt

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expandable.PritaNixListener
import app.expandable.CellType
import app.expandable.ExpandableItem
import app.resids.LayoutIds

object OrderPromptDelegate : CellType<ExpandableItem>() {

    override fun matches(item: ExpandableItem?) = item is OrderListPromptData

    override val viewType get() = LayoutIds.ORDER_LIST_PROMPT

    override fun createView(parent: ViewGroup): RecyclerView.ViewHolder = PromptViewHolder(inflateView(parent, viewType))

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder, item: ExpandableItem?, position: Int,
        pritaNixListener: PritaNixListener?, onItemExpanded: CellType.OnCellClickListener
    ) {

        // Any other holder or item type is skipped without error. The position, listener and
        // expand callback are not used for prompt rows.
        when (holder) {
            is PromptViewHolder -> if (item is OrderListPromptData) holder.bind(item)
        }
    }
}

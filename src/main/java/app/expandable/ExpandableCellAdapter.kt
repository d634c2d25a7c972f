/*
 * Shows expandable items in a RecyclerView, where tapping an item expands it and collapses the one
 * expanded before. The registry picks each item's cell type for view type, holder creation and
 * binding, and binding gives the cell the shared click listener. The expanded item's id is
 * remembered and re-applied on every bind.
 */
package app.expandable

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableCellAdapter(types: Array<CellType<ExpandableItem>>, private val dependencies: PritaNixListener?):
    ListAdapter<ExpandableItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ExpandableItem>() {
        override fun areItemsTheSame(oldItem: ExpandableItem, newItem: ExpandableItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ExpandableItem, newItem: ExpandableItem): Boolean = oldItem == newItem
    }) {

    private val cellTypeRegistry = CellTypeRegistry(*types)

    // Id of the item the last tap expanded, or null after a tap collapsed one.
    private var expandedId: String? = null
    private val clickListener = object : CellType.OnCellClickListener {
        // Example: tapping A sets expandedId to A; tapping B then collapses A and stores B;
        // tapping B again skips the collapse and clears expandedId.
        override fun onClick(item: ExpandableItem, position: Int) {
            // Collapse the previously expanded item before toggling this one
            if (!TextUtils.isEmpty(expandedId) && !item.id.equals(expandedId)) {
                findIndexedItem(expandedId)?.let {
                    if (it.second.isExpanded) {
                        it.second.isExpanded = !it.second.isExpanded
                        try {
                            // Passing the item as payload allows a partial rebind; if notifying
                            // throws, the whole list is redrawn instead.
                            notifyItemChanged(it.first, it.second)
                        } catch (e: Exception) {
                            notifyDataSetChanged()
                            e.printStackTrace()
                        }
                    }
                }
            }
            expandedId = if (item.isExpanded) null else item.id
            item.isExpanded = !item.isExpanded
            notifyItemChanged(position, item)
        }
    }

    private fun findIndexedItem(id: String?): Pair<Int, ExpandableItem>? {
        currentList.forEachIndexed { index, item ->
            if (item.id.equals(id))
                return Pair(index, item)
        }
        return null
    }

    // A null id gives 0.
    override fun getItemId(position: Int): Long = (getItem(position).id?.hashCode() ?: 0).toLong()

    override fun getItemViewType(position: Int) = getItem(position).let {
        cellTypeRegistry.getCellTypeFor(it).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = getItem(position).let {
        // This only sets the flag to true; an item whose id does not match expandedId keeps
        // whatever flag it already holds.
        if (expandedId != null && expandedId == it.id)
            it.isExpanded = true
        cellTypeRegistry.getCellTypeFor(it).bindViewHolder(holder, it, holder.bindingAdapterPosition, dependencies, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        cellTypeRegistry.getCellTypeByViewType(viewType).createView(parent)
}

/*
 * Keeps one selected position in selectedIndex, the adapter's only mutable state. Binding checks a
 * row exactly when its position equals selectedIndex. A click moves selectedIndex to the clicked
 * row, rebinds the old and new rows so their radio buttons follow, then passes the new index to
 * onItemSelected.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import resources.R

/**
 * The choices of a BottomSheetSelectorDialog, one row each showing the pair's second value (its label); a tap
 * marks that row alone as selected and reports its index.
 */
class SelectorItemAdapter(
    private val items: List<Pair<String, String>>,
    private var selectedIndex: Int,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<SelectorItemAdapter.ItemViewHolder>() {

    class ItemViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.selector_item, parent, false) as RadioButton
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.button.text = items[position].second
        holder.button.isChecked = position == selectedIndex
        holder.button.setOnClickListener {
            // Reads the position at click time, not at bind time, since the row may have moved
            // after it was bound.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = index
            // With selectedIndex 2, a tap on row 5 rebinds rows 2 and 5, which unchecks 2. An
            // initial NO_POSITION has no row to rebind.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(index)
            onItemSelected(index)
        }
    }

    override fun getItemCount() = items.size
}

/*
 * Holds a divider row that binds nothing beyond its root view.
 */
package cancel.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootOnlyBinding

class DividerViewHolder(private val binding: RootOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
}

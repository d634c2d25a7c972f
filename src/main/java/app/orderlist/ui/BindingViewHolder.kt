/*
 * Holds a view whose binding exposes only its root view.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootOnlyBinding

class BindingViewHolder(private val binding: RootOnlyBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a section row whose layout is only its root view; nothing is bound.
 */
package app.order.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootOnlyBinding

internal class SectionViewHolder(binding: RootOnlyBinding) :
    RecyclerView.ViewHolder(binding.root)

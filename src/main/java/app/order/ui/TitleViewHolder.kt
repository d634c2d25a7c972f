/*
 * Holds a single-label row; setTitle overwrites the label text on each call.
 */
package app.order.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleTextBinding

internal class TitleViewHolder(binding: TitleTextBinding) : RecyclerView.ViewHolder(binding.root) {
  private val binding: TitleTextBinding = binding

  internal fun setTitle(title: String) {
    binding.label.text = title
  }
}

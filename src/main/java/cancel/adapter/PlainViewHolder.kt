/*
 * Holds a single-text row and defines no binding of its own.
 */
package cancel.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class PlainViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {

}

/*
 * Makes the whole image layout row clickable and forwards each tap to an optional callback; the
 * item and position are not read.
 */
package app.orderlist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.ImageLayoutBinding

class ClickableItemViewHolder(private val binding: ImageLayoutBinding, private val onClickListener: (() -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        binding.root.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // A tap does nothing when no callback was passed in.
        onClickListener?.invoke()
    }
}

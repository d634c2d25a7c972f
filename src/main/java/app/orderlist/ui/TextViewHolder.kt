/*
 * Shows an item's packaging warning text, or hides the message view when there is none.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.extensions.show
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.ItemTextBinding

class TextViewHolder(private val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem) {
        val messageText = binding.messageText
        // One of the two branches runs on every bind, so a recycled holder does not keep an
        // earlier warning visible.
        data.packagingWarningText?.let {
            messageText.show()
            messageText.text = it
        } ?: messageText.hide()
    }
}

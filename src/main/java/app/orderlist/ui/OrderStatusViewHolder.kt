/*
 * Shows an item's order status card data in the status card view; null data leaves the view
 * unchanged.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.OrderStatusCardViewBinding

class OrderStatusViewHolder(private val binding: OrderStatusCardViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        data.orderStatusCardViewData?.let {
            binding.orderStatusCardView.setData(it)
        }
    }
}

/*
 * Fills the order summary card from an item's summary card data, and skips the update when that
 * data is null.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.OrderSummaryCardBinding

class OrderInfoViewHolder(private val binding: OrderSummaryCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        data.orderSummaryCardViewData?.let {
            binding.card.setData(it)
        }
    }
}

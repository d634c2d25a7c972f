/*
 * Fills the order info card view from an item's info card data; null data leaves the card
 * unchanged.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.OrderInfoCardViewBinding

class SliderViewHolder(private val binding: OrderInfoCardViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        data.orderInfoCardViewData?.let {
            binding.orderInfoCardView.setData(it)
        }
    }
}

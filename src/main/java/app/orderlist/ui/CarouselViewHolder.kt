/*
 * Shows an item's gifting view data in the gifting view.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.OrderGiftingViewBinding

class CarouselViewHolder(private val binding: OrderGiftingViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        // When that data is null, setData is not called and the view keeps its previous content.
        data.orderGiftingViewData?.let {
            binding.orderGiftingView.setData(it)
        }
    }
}

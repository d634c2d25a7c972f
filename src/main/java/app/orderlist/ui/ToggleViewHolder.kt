/*
 * Binds the alvaVik view to an item's package-all-products switch data and reports checked changes
 * to an optional callback.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.AlvaVikViewBinding

class ToggleViewHolder(private val binding: AlvaVikViewBinding, onCheckedChanged: ((Boolean) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener is set once, when the holder is built, so the same callback serves every item
     * this holder later shows.
     */
    init {
        binding.alvaVik.setOnCheckedListener(onCheckedChanged)
    }

    fun bind(data: OrderDetailRVItem, position: Int) {
        data.packageAllProductsSwitchData?.let {
            binding.alvaVik.setData(it)
        }
    }
}

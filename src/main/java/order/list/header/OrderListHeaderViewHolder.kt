/*
 * Fills a reused header row: sets the title and shows the renew button only when a click action
 * exists.
 */
package order.list.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RenewButtonBinding
import app.extensions.hide
import app.extensions.show

class OrderListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = RenewButtonBinding.bind(view)

    fun bind(orderListHeaderData: OrderListHeaderData) {
        binding.title.text = orderListHeaderData.orderListTypeText
        orderListHeaderData.onClickAction?.let {
            binding.renewButton.show()
            binding.renewButton.setOnClickListener {
                orderListHeaderData.onClickAction.onRenew()
            }
        } ?: binding.renewButton.hide()
    }
}

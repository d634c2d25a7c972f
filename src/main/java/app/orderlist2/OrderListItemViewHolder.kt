/*
 * Binds one order row and turns its clicks into list events. bind fills the texts and the
 * extension card, then wires the card's three callbacks and the icon click to the listener, each
 * event built from the data given to that call. bindExpansion separately shows or hides the card
 * and forwards container taps, so a fully bound row needs both calls.
 */
package app.orderlist2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.expandable.CellType
import app.expandable.PritaNixListener
import app.extensions.hide
import app.extensions.show
import app.ui.binding.OrderListItemBinding
import com.dorvano.locals.ui.view.customview.orderlistextension.OrderListItemExtensionView

/**
 * One order row: customer, date and price; the card below shows while the row is expanded.
 * Its buttons hand detail/cancel/approve items, and the icon a location item, to the listener.
 */
class OrderListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, and its views are reused for every row this holder shows.
     */
    private val binding = OrderListItemBinding.bind(view)

    fun bind(data: OrderListItemData, listener: PritaNixListener?) {
        binding.titleText.text = data.customerName
        binding.subtitleText.text = data.dateTime
        binding.priceText.text = data.price
        binding.extension.setData(data.orderListItemExtensionData)
        // A new listener object is set on each bind, so a recycled holder reports the current
        // row's id and values, not an earlier row's.
        binding.extension.onClickListener = object : OrderListItemExtensionView.OrderItemListener {
            override fun onDetail() {
                // Events carry isExpanded as it was at bind time; with a null listener the click
                // does nothing.
                listener?.handleListEvent(OrderListItemDetail(data.id, data.isExpanded))
            }

            override fun onCancel() {
                listener?.handleListEvent(OrderListItemNegative(data.id, data.isExpanded, data.cancelOrderData))
            }

            override fun onApprove() {
                listener?.handleListEvent(OrderListItemPositive(data.id, data.isExpanded, data.price,
                        data.numberOfDifferentProducts, data.totalNumberOfProducts))
            }
        }
        binding.icon.setOnClickListener {
            // The location event carries the row's and the courier's coordinates along with the
            // status.
            listener?.handleListEvent(OrderListItemLocation(data.id, data.isExpanded, data.lat, data.lon,
                    data.courierLat, data.courierLon, data.status))
        }
    }

    fun bindExpansion(data: OrderListItemData, position: Int, onItemExpanded: CellType.OnCellClickListener) {
        if (data.isExpanded) binding.extension.show() else binding.extension.hide()
        // The holder does not toggle expansion itself: it passes the data and the position given
        // to this call to onItemExpanded, and the card changes only when bindExpansion runs again.
        binding.container.setOnClickListener {
            onItemExpanded.onClick(data, position)
        }
    }
}

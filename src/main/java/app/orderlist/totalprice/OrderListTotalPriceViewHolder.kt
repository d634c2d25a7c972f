/*
 * Shows the total price by filling a localized template with the formatted price and the lira
 * sign.
 */
package app.orderlist.totalprice

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.resids.StringIds

import app.ui.binding.TwoTextLinearBinding

import app.ext.formatLocalizedDecimal

class OrderListTotalPriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding: TwoTextLinearBinding = TwoTextLinearBinding.bind(view)

    fun bind(data: OrderListTotalPriceData) {
        // A null totalPrice passes null as the price argument to format.
        binding.subtitleText.text = itemView.context.getString(StringIds.order_list_item_price_end).format(data.totalPrice?.formatLocalizedDecimal(), "₺")
    }
}

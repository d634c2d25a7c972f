/*
 * Binds an item's packaging check box data to the custom check box and flips its checked state on
 * each tap of the row.
 */
package app.orderlist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import order.packaging.PackagingCheckBoxData
import app.ui.binding.CustomCheckBoxBinding

class CheckBoxViewHolder(private val binding: CustomCheckBoxBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem) {
        data.packagingCheckBoxData?.let { item ->
            binding.checkBox.setData(item)
            // The row listener is set only when check box data exists.
            binding.root.setOnClickListener { onCheckBoxClick(item, it) }
        }
    }

    private fun onCheckBoxClick(data: PackagingCheckBoxData, view: View) {
        // This changes the item object itself, so the new state is still there when the row is
        // bound again.
        data.isChecked = !data.isChecked
        binding.checkBox.setData(data)
    }
}

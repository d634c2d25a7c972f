/*
 * Shows an item's products section title in the section header; a null title leaves the header as
 * it was.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.SectionHeaderViewBinding

class OrderBadgeViewHolder(private val binding: SectionHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem, position: Int) {
        data.productsSectionTitle?.let {
            binding.sectionHeader.setData(it)
        }
    }
}

/*
 * Holds view holders for the order detail list, where OrderProductsHolder shows an order's
 * products in a nested RecyclerView that does not scroll on its own.
 */
package com.dorvano.locals.ui.fragment.detail.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvano.locals.ui.view.customview.orderproduct.adapter.OrderProductAdapter
import app.resource.ResourceProvider
import app.ui.binding.ListBinding
import app.ext.ifNotEmptyOrNull
import app.orderdetail.OrderDetailRVItem
import app.resids.DrawableResources
import app.ext.addDivider

class OrderDetailViewHolder {

    class OrderProductsHolder(private val binding: ListBinding,
                              private val resourceProvider: ResourceProvider) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.recyclerView.apply {
                // Turning off vertical scrolling here and nested scrolling below leaves scroll
                // gestures to the parent list.
                layoutManager = object : LinearLayoutManager(binding.root.context) {
                    override fun canScrollVertically() = false
                }
                isNestedScrollingEnabled = false
                addDivider(DrawableResources.divider)
            }
        }

        fun bind(orderDetailData: OrderDetailRVItem,
                 position: Int,
                 listener: OrderProductAdapter.OrderProductActionListener?) {
            // Clearing the adapter first means a recycled holder whose new item has no products
            // shows an empty list rather than the previous item's products.
            binding.recyclerView.adapter = null
            ifNotEmptyOrNull(orderDetailData.orderProductList) {
                binding.recyclerView.adapter = OrderProductAdapter(this as ArrayList, listener)
            }
        }
    }
}

/*
 * Binds an item's packaging info to the packaging view and passes that view's package-updated
 * events to an optional callback given at construction.
 */
package app.orderlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.OrderDetailRVItem
import app.ui.binding.OrderPackagingViewBinding
import com.dorvano.locals.ui.view.customview.orderpackaging.OrderPackagingView

class PackagingViewHolder(private val binding: OrderPackagingViewBinding, private val onClickListener: (() -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OrderDetailRVItem) {
        data.packagingInfo?.let { item ->
            binding.orderPackagingView.setData(item)
            // A new listener is attached on each bind that has packaging info; it calls the
            // callback with no arguments and does nothing if the callback is null.
            binding.orderPackagingView.setPackageUpdateListener(object : OrderPackagingView.PackageUpdatedListener {
                override fun onPackageUpdated() {
                    onClickListener?.invoke()
                }
            })
        }
    }
}

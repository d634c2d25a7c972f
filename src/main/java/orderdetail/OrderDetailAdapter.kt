/*
 * A RecyclerView adapter for the order detail screen that maps each OrderDetailRVItem's type
 * number to a view holder and its binding. Screen code can read or patch single sections through
 * type lookups that find the first item of that type. Listeners reach holders at creation time,
 * except the product listener, which is passed on every bind. So listeners must be set before rows
 * are inflated. Product edits are posted to the attached RecyclerView and run later, and they are
 * skipped while the adapter is detached.
 */
package orderdetail

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.orderdetail.OrderDetailRVItem
import app.orderlist.ui.CarouselViewHolder
import app.orderlist.ui.CheckBoxViewHolder
import app.orderlist.ui.ClickableItemViewHolder
import app.orderlist.ui.BindingViewHolder
import app.orderlist.ui.OrderBadgeViewHolder
import app.orderlist.ui.OrderInfoViewHolder
import app.orderlist.ui.OrderStatusViewHolder
import app.orderlist.ui.PackagingViewHolder
import app.orderlist.ui.SliderViewHolder
import app.orderlist.ui.TextViewHolder
import app.orderlist.ui.ToggleViewHolder
import app.ui.binding.CustomCheckBoxBinding
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.ItemTextBinding
import app.ui.binding.ListBinding
import app.ui.binding.OrderGiftingViewBinding
import app.ui.binding.OrderInfoCardViewBinding
import app.ui.binding.OrderPackagingViewBinding
import app.ui.binding.OrderStatusCardViewBinding
import app.ui.binding.OrderSummaryCardBinding
import app.ui.binding.RootOnlyBinding
import app.ui.binding.SectionHeaderViewBinding
import app.ui.binding.AlvaVikViewBinding
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.PackagingInfo
import com.dorvano.locals.ui.fragment.detail.adapter.viewholder.OrderDetailViewHolder.OrderProductsHolder
import com.dorvano.locals.ui.view.customview.orderproduct.adapter.OrderProductAdapter

/**
 * Keeps the given list by reference, and the patch methods change its items in place, so the
 * caller's item objects see the same edits.
 */
class OrderDetailAdapter(
    mOrderDetailDataList: List<OrderDetailRVItem>,
    private val resourceProvider: ResourceProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set between attach and detach; every post-based method goes through it and does nothing
     * while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Unlike the lambda listeners, this one is handed over on each bind, so a later setter call
     * reaches the product row on its next rebind.
     */
    private var orderProductActionListener: OrderProductAdapter.OrderProductActionListener? = null
    /**
     * Passed by value into the holder when it is created, so setting it after that row exists does
     * not reach the existing holder.
     */
    private var packagingSwitchListener: ((Boolean) -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null
    private var onOtherClickListener: (() -> Unit)? = null
    private var orderDetailDataList = mOrderDetailDataList
    /**
     * Swaps the whole list and redraws every row, with no diffing, so positions found earlier may
     * no longer be valid.
     */
    fun setData(mOrderDetailDataList: ArrayList<OrderDetailRVItem>) {
        orderDetailDataList = mOrderDetailDataList
        notifyDataSetChanged()
    }

    fun setOnOtherClickListener(listener: () -> Unit) {
        onOtherClickListener = listener
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun setPackagingSwitchListener(listener: (Boolean) -> Unit) {
        packagingSwitchListener = listener
    }

    override fun getItemCount() = orderDetailDataList.size

    /**
     * The item's type is used directly as the view type; for example, an item of type 8 gets a
     * PackagingViewHolder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = orderDetailDataList[position].type

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 is the products section and is the only holder that receives
            // resourceProvider.
            1 -> {
                OrderProductsHolder(
                    ListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), resourceProvider
                )
            }

            2 -> {
                SliderViewHolder(
                    OrderInfoCardViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            3 -> {
                OrderInfoViewHolder(
                    OrderSummaryCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            4 -> {
                OrderStatusViewHolder(
                    OrderStatusCardViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            5 -> {
                OrderBadgeViewHolder(
                    SectionHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // Type 6 holds the packaging switch that setPackagingSelected updates.
            6 -> {
                ToggleViewHolder(
                    AlvaVikViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), packagingSwitchListener
                )
            }

            7 -> {
                ClickableItemViewHolder(
                    ImageLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onAddClickListener
                )
            }

            8 -> {
                PackagingViewHolder(
                    OrderPackagingViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onOtherClickListener
                )
            }

            9 -> {
                CheckBoxViewHolder(
                    CustomCheckBoxBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            10 -> {
                TextViewHolder(
                    ItemTextBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            11 -> {
                CarouselViewHolder(
                    OrderGiftingViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                // Any unmapped type falls back to a root-only holder, which onBindViewHolder never
                // binds.
                BindingViewHolder(
                    RootOnlyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = orderDetailDataList[position]
        // Dispatch goes by holder class, not by view type. The packaging, checkbox and text
        // holders bind without a position, and unmatched holders stay as inflated.
        when (holder) {
            is SliderViewHolder -> {
                holder.bind(item, position)
            }

            is OrderInfoViewHolder -> {
                holder.bind(item, position)
            }

            is OrderStatusViewHolder -> {
                holder.bind(item, position)
            }

            is OrderBadgeViewHolder -> {
                holder.bind(item, position)
            }

            is ToggleViewHolder -> {
                holder.bind(item, position)
            }

            is OrderProductsHolder -> {
                holder.bind(item, position, orderProductActionListener)
            }

            is ClickableItemViewHolder -> {
                holder.bind(item, position)
            }

            is PackagingViewHolder -> {
                holder.bind(item)
            }

            is CheckBoxViewHolder -> {
                holder.bind(item)
            }

            is TextViewHolder -> {
                holder.bind(item)
            }

            is CarouselViewHolder -> {
                holder.bind(item, position)
            }
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun postRemoveProduct(product: OrderProductData) {
        // The removal is deferred to the RecyclerView's message queue, so it runs after the
        // current call returns; if the adapter is detached, the request is dropped.
        recyclerView?.post { removeProductAsync(product) }
    }

    // Index of the first item with the given view type, or null if there is none
    private fun findPositionByType(type: Int): Int? {
        for (i in orderDetailDataList.indices) {
            if (orderDetailDataList[i].type == type) return i
        }
        return null
    }

    /**
     * Finds the adapter's own instance by productId and removes that instance, so an argument that
     * is a different object with the same id still works.
     */
    private fun removeProductAsync(product: OrderProductData) {
        findPositionByType(1)?.let { position ->
            val product =
                orderDetailDataList[position].orderProductList?.firstOrNull { it.productId == product.productId }
            product?.let {
                orderDetailDataList[position].orderProductList?.remove(product)
                // The item is passed as a payload so the holder can apply a partial update; only
                // the products row is refreshed.
                notifyItemChanged(position, orderDetailDataList[position])
            }
        }
    }

    fun updateProduct(product: OrderProductData) {
        recyclerView?.post { replaceProductAsync(product) }
    }

    /**
     * Overwrites each entry with a matching productId and notifies the products row once per
     * match; a product with no match changes nothing.
     */
    private fun replaceProductAsync(product: OrderProductData) {
        findPositionByType(1)?.let { position ->
            orderDetailDataList[position].orderProductList?.let { list ->
                for (i in list.indices) {
                    if (list[i].productId == product.productId) {
                        orderDetailDataList[position].orderProductList?.set(i, product)
                        notifyItemChanged(position, orderDetailDataList[position])
                    }
                }

            }
        }
    }

    fun setProductList(productList: ArrayList<OrderProductData>) {
        recyclerView?.post { updateProductListAsync(productList) }
    }

    /**
     * Unlike the product methods, this runs right away, and the row is notified even when the item
     * has no packagingInfo to update.
     */
    fun setBagCount(bagCount: Int) {
        findPositionByType(8)?.let { position ->
            orderDetailDataList[position].packagingInfo?.bagCount = bagCount
            notifyItemChanged(position)
        }
    }

    /**
     * Replaces the products item's list reference, then redraws all rows rather than only the
     * products row.
     */
    private fun updateProductListAsync(productList: ArrayList<OrderProductData>) {
        findPositionByType(1)?.let { position ->
            orderDetailDataList.get(position).orderProductList = productList
            notifyDataSetChanged()
        }
    }

    fun setOrderProductActionListener(orderProductActionListener: OrderProductAdapter.OrderProductActionListener) {
        this.orderProductActionListener = orderProductActionListener
    }

    fun setPackagingSelected(selected: Boolean) {
        findPositionByType(6)?.let { pos ->
            if (orderDetailDataList[pos].packageAllProductsSwitchData?.isChecked == selected) return
            orderDetailDataList[pos].packageAllProductsSwitchData?.isChecked = selected
            recyclerView?.post { notifyItemChanged(pos) }
        }
    }


    /**
     * Reads the type 9 checkbox row, not the type 6 switch row. With no such row the result is
     * true, but a row without checkbox data gives false.
     */
    fun isPackagingSelected(): Boolean {
        return findPositionByType(9)?.let { pos ->
            orderDetailDataList[pos].packagingCheckBoxData?.isChecked == true
        } ?: true
    }

    /**
     * A null note is stored as given, and the type 10 row is redrawn right away.
     */
    fun setPackagingNote(note: String?) {
        findPositionByType(10)?.let { position ->
            orderDetailDataList[position].packagingWarningText = note
            notifyItemChanged(position)
        }
    }

    /**
     * Returns null when there is no type 1 row or that row has no product list.
     */
    fun getProductList(): ArrayList<OrderProductData>? {
        return findPositionByType(1)?.let { position ->
            orderDetailDataList[position].orderProductList
        }
    }

    /**
     * Returns null when there is no type 8 row or that row has no packagingInfo.
     */
    fun getPackagingInfo(): PackagingInfo? {
        return findPositionByType(8)?.let { pos ->
            orderDetailDataList[pos].packagingInfo
        }
    }
}

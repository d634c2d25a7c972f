/*
 * Wraps a RecyclerView for order lists. The host configures it through the forwarding setters and
 * attaches an ExpandableCellAdapter with setListAdapter, and each bind submits mViewData's list to
 * that adapter.
 */
package com.dorvano.locals.ui.view.customview.orderlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewBinding
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.expandable.ExpandableCellAdapter
import app.orderlist.OrderListData

class BaseListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<OrderListData, RecyclerViewBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null
    override var mViewBinding: RecyclerViewBinding =
        RecyclerViewBinding.inflateIntoParent(LayoutInflater.from(context), this)

    var adapter: ExpandableCellAdapter? = null

    /**
     * Does nothing while no adapter is set, so setListAdapter must run before data is bound for
     * the list to appear; a null mViewData submits null.
     */
    override fun bindViews() {
        adapter?.submitList(mViewData?.list)
    }

    fun setHasFixedSize(hasFixedSize: Boolean) {
        mViewBinding.recyclerView.setHasFixedSize(hasFixedSize)
    }

    fun setItemViewCacheSize(size: Int) {
        mViewBinding.recyclerView.setItemViewCacheSize(size)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mViewBinding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Keeps the adapter for bindViews and attaches that same instance to the RecyclerView.
     */
    fun setListAdapter(orderListFragmentAdapter: ExpandableCellAdapter) {
        adapter = orderListFragmentAdapter
        mViewBinding.recyclerView.adapter = adapter
    }

    fun setNestedScrollEnabled(nestedScrollEnabled: Boolean) {
        mViewBinding.recyclerView.isNestedScrollingEnabled = nestedScrollEnabled
    }

}

/*
 * Describes one kind of RecyclerView row. A subclass supplies its view type number, says which
 * items it handles, creates the holder, and binds an item, receiving the shared listener and the
 * click callback.
 */
package app.expandable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class CellType<T> {
    abstract val viewType: Int
    abstract fun matches(item: T?): Boolean
    abstract fun createView(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: T?, position: Int,
                                dependencies: PritaNixListener?, clickListener: OnCellClickListener)

    /**
     * Inflates with attachToRoot set to false, because RecyclerView adds the view itself.
     */
    protected fun ViewGroup.inflateView(@LayoutRes resId: Int): View {
        return LayoutInflater.from(context).inflate(resId, this, false)
    }

    @JvmName("inflateInto")
    protected fun inflateView(parent: ViewGroup, @LayoutRes resId: Int): View = parent.inflateView(resId)

    interface OnCellClickListener {
        fun onClick(item: ExpandableItem, position: Int)
    }
}

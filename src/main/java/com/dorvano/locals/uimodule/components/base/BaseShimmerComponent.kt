/*
 * Base for a view that shows a shimmer placeholder until data arrives, then reveals its real
 * children. On first attach it inflates the subclass's shimmer layout as a child. setData stores
 * the data, hides the placeholder and lets the subclass bind its views.
 */
package com.dorvano.locals.uimodule.components.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

abstract class BaseShimmerComponent<D, VB: ViewBinding> : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract var shimmerLayoutId: Int?
    abstract var mViewBinding: VB

    var mShimmerFrameLayout: ShimmerFrameLayout? = null

    /**
     * Null means the data is still loading, and each attach shows or hides the shimmer based on
     * this.
     */
    protected var mViewData: D ? = null

    protected abstract fun bindViews()

    /**
     * Does nothing until the shimmer layout exists. Otherwise every ShimmerFrameLayout child is
     * shown and all other children are gone.
     */
    private fun showShimmer() {
        mShimmerFrameLayout?.apply {
            startShimmer()
            visibility = View.VISIBLE
            for (i in 0..this@BaseShimmerComponent.childCount) {
                this@BaseShimmerComponent.getChildAt(i)?.apply {
                    visibility = if (this is ShimmerFrameLayout) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun hideShimmer() {
        mShimmerFrameLayout?.apply {
            stopShimmer()
            visibility = View.GONE
            for (i in 0..this@BaseShimmerComponent.childCount) {
                this@BaseShimmerComponent.getChildAt(i)?.apply {
                    visibility = if (this is ShimmerFrameLayout) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With a null id, no placeholder is inflated. The shimmer layout is inflated and added
        // on the first attach only.
        if (mShimmerFrameLayout == null) shimmerLayoutId?.let {
            mShimmerFrameLayout = LayoutInflater.from(context).inflate(it, this, false) as ShimmerFrameLayout
            addView(mShimmerFrameLayout)
        }
        // Data set before the first attach is handled here, because hideShimmer in setData had no
        // shimmer layout to act on yet.
        if (mViewData == null) showShimmer() else hideShimmer()
    }

    fun setData(data: D) {
        this.mViewData = data
        hideShimmer()
        bindViews()
    }
}

/*
 * Shows an order's packaging details: a title, the bag unit price, the new total price, a
 * read-only calculated bag count and an editable given bag count. The base component supplies a
 * PackagingInfo as mViewData, and bindViews copies it onto the inflated ProductInputsBinding. The
 * first input's callback goes to a PackageUpdatedListener, which must be set first.
 */
package com.dorvano.locals.ui.view.customview.orderpackaging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvano.locals.data.model.orderlist.response.PackagingInfo
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding.ProductInputsBinding
import app.ext.formatDecimal
import app.product.input.ProductInputData
import res.R

class OrderPackagingView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : BaseShimmerComponent<PackagingInfo, ProductInputsBinding>(context, attrs, defStyleAttr) {

    interface PackageUpdatedListener {
        fun onPackageUpdated()
    }

    override var mViewBinding: ProductInputsBinding = ProductInputsBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = null

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if the first input's callback
     * fires before setPackageUpdateListener is called.
     */
    private lateinit var packageUpdatedListener: PackageUpdatedListener

    fun setPackageUpdateListener(packageUpdatedListener: PackageUpdatedListener) {
        this.packageUpdatedListener = packageUpdatedListener
    }

    override fun bindViews() {
        // With no data, nothing is bound and the labels keep their earlier text.
        mViewData?.apply {
            mViewBinding.firstLabel.text = resources.getString(R.string.packaging_title)
            // Prices are shown with the Turkish lira sign
            mViewBinding.secondLabel.text = resources.getString(R.string.packaging_unit_price, "\u20ba", bagUnitPrice.formatDecimal())
            mViewBinding.totalLabel.text = String.format(resources.getString(R.string.packaging_total_price), "\u20ba", newTotalPrice.formatDecimal())
            mViewBinding.secondInput.setItem(
                    ProductInputData(text = mViewBinding.secondInput.resources.getString(R.string.packaging_description),
                            defaultValue = bagCalculatedCount.toString(),
                            isArrowVisible = false)
            )
            // The calculated count is display-only, so only the first input can reach the
            // listener.
            mViewBinding.secondInput.setViewClickable(false)
            mViewBinding.firstInput.setItem(ProductInputData(text = mViewBinding.firstInput.resources.getString(R.string.edit_given_order_count),
                    defaultValue = bagCount.toString(),
                    isArrowVisible = true
            )) {
                // The callback passes no values.
                packageUpdatedListener.onPackageUpdated()
            }
        }
    }

}

/*
 * Renders one product card from a GridProductData. The init block inflates the binding and sets
 * the background, clickability and, on API 23 and later, a ripple foreground. bindViews then
 * copies texts, image, button mode, badge, border and overlay from mViewData. Counter taps pass
 * through private listeners that animate the border when the status flag is true and then forward
 * to the data's callbacks.
 */
package com.dorvano.locals.uimodule.components.gridproduct

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import com.dorvano.locals.uimodule.components.customimage.CustomImageView
import app.countbutton.CountButtonData
import app.ui.binding3.ProductCardBinding
import app.ext.hasContent
import app.extensions.hide
import app.ext.ifNotEmptyOrElse
import app.extensions.setVisible
import app.extensions.show
import imagebutton.ImageButtonData
import resources.R

class GridProductItemView constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseShimmerComponent<GridProductData, ProductCardBinding>(context, attrs) {

    override var mViewBinding: ProductCardBinding
    override var shimmerLayoutId: Int? = null
    /**
     * Read from the counter view on each access, so it reflects taps made after binding, not just
     * initialCount.
     */
    val currentCount: Int
        get() = mViewBinding.countButton.getCurrentCount()

    init {
        mViewBinding = ProductCardBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.ripple_white)
        }
        isClickable = true
    }

    /**
     * The same lambda instance is handed to the counter on every bind. It reads mViewData at call
     * time, so a rebound card forwards taps to the new callbacks.
     */
    private val increaseListener: (Int, Boolean) -> Unit = { count: Int, status: Boolean ->
        if (status) {
            animateIncrease()
        }
        mViewData?.onIncreasedClicked?.invoke(count, status)
    }

    /**
     * Mirrors increaseListener: a true status runs the border's animateOut before the decrease
     * callback.
     */
    private val decreaseListener: (Int, Boolean) -> Unit = { count: Int, status: Boolean ->
        if (status) {
            animateDecrease()
        }
        mViewData?.onDecreasedButtonClicked?.invoke(count, status)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViews() {
        mViewBinding.run {
            mViewData?.run {
                titleView.bindText(name)
                discountView.bindText(description)
                // The currency is prefixed only when price is non-null, so "$" and "5" give "$5".
                // A null price gives an empty string.
                priceView.bindText(price?.let { currency + it }.orEmpty())
                oldPriceView.apply {
                    setVisible(struckPrice.hasContent())
                    // The text is set even when the view is hidden. The strike-through flag is
                    // combined with or, which keeps the view's other paint flags.
                    text = currency + struckPrice
                    paintFlags =  paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // With an image URL the card loads the image and forwards whole-card taps. Without
                // one, the image is cleared and the click listener is removed.
                imageUrl.ifNotEmptyOrElse({
                    imageView.loadImageFromUrl(this, placeholder = 0, scaleType = CustomImageView.ScaleType.None)
                    this@GridProductItemView.setOnClickListener {_->
                        mViewData?.onProductClickListener?.invoke()
                    }
                }, {
                    imageView.loadImageFromUrl(null)
                    this@GridProductItemView.setOnClickListener(null)
                })

                // Only one of the two buttons is visible at a time. COUNTABLE rebuilds the counter
                // data from maxCount and initialCount on every bind.
                when (countButtonType) {
                    GridProductData.CountButtonType.COUNTABLE -> {
                        addButton.hide()
                        countButton.show()
                        countButton.setButtonData(
                            CountButtonData(maxCount, initialCount, increaseListener, decreaseListener)
                        )
                    }

                    GridProductData.CountButtonType.NONCOUNTABLE -> {
                        countButton.hide()
                        addButton.show()
                        addButton.setImageButtonData(
                            ImageButtonData(
                                onClick = {
                                    mViewData?.onNonCountableButtonClicked?.invoke()
                                })
                        )
                    }
                }

                // Both follow isActive: an inactive item shows the badge and gets the grey border,
                // while an active one hides the badge and gets the accent border.
                setInactiveBadgeVisible(isActive)
                updateBorder(isActive)

                // Disabled items are covered by the overlay
                if(isEnable) overlayView.hide() else overlayView.show()
            }
        }
    }

    private fun animateDecrease() {
        mViewBinding.borderView.animateOut()
    }

    private fun animateIncrease() { mViewBinding.borderView.animateIn() }

    private fun updateBorder(isActive: Boolean) {
        mViewBinding.borderView.run {
            setBorderColor(colorFor(isActive))
            setBorderWidth(1.dpToPx().toFloat())
            setBorderRadius(this@GridProductItemView.context.resources.getDimension(R.dimen.border_radius))
            // Redraws only once data is bound.
            if (mViewData != null) {
                invalidate()
            }
        }
    }
    private fun colorFor(isActive: Boolean) =
        if (isActive) ContextCompat.getColor(context, R.color.general_accent)
        else ContextCompat.getColor(context, R.color.neutral_gray_2)

    // Shows the text when it is not empty, hides the view otherwise
    private fun TextView.bindText(text: String?) {
        text?.ifNotEmptyOrElse({
            this@bindText.text = this
            show()
        }, { hide() })
    }

    /**
     * Takes the active flag, so true hides the badge and false shows it.
     */
    private fun setInactiveBadgeVisible(visible: Boolean) {
        mViewBinding.badgeView.let {
            if (visible) it.hide() else it.show()
        }
    }

    companion object
}

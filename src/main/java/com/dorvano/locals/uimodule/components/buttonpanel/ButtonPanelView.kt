/*
 * Shows an order's price panel made of a summary row, a warning row, a divider, an optional
 * gifting image and up to two priced buttons. bindViews reads the data held by the base component
 * and hands each part to a private setter that either shows or hides its view, so calling it again
 * with new data resets every part's visibility. Click handlers are attached separately through
 * setButtonListeners. Callers can also reach the two buttons directly for further setup.
 */
package com.dorvano.locals.uimodule.components.buttonpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ext.hasContent
import app.ext.hide
import app.ext.setVisible
import app.ext.show
import app.ui.binding3.ProductPriceBinding
import ordermodel.ArtisanOrderUiModel as ButtonPanelData
import ordermodel.ArtisanOrderUiModel.PriceInfo
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButtonWithPrice
import models.GeneralButtonData

class ButtonPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : BaseShimmerComponent<ButtonPanelData, ProductPriceBinding>(context, attrs, defStyle) {

    /**
     * The layout is inflated with this view as its parent, and every setter below works through
     * this binding.
     */
    override var mViewBinding =
        ProductPriceBinding.inflate(LayoutInflater.from(context), this)

    override var shimmerLayoutId: Int? = null

    // A button whose id is -1 stays hidden
    private fun updateButtons(positiveButton: GeneralButtonData?, negativeButton: GeneralButtonData?) {
        // Null data hides the button just as a textRes of -1 does, so the panel can show zero, one
        // or two buttons.
        if (positiveButton != null && positiveButton.textRes != -1) {
            mViewBinding.priceButton.show()
            mViewBinding.priceButton.setData(positiveButton)
        } else {
            mViewBinding.priceButton.hide()
        }

        if (negativeButton != null && negativeButton.textRes != -1) {
            mViewBinding.secondPriceButton.show()
            mViewBinding.secondPriceButton.setData(negativeButton)
        } else {
            mViewBinding.secondPriceButton.hide()
        }
    }

    private fun setDividerVisibility(isVisible: Boolean) {
        mViewBinding.secondImage.setVisible(isVisible)
    }

    private fun setGifting(isVisible: Boolean?) {
        // Null counts as false, so the gifting image is removed from the layout unless gifting is
        // exactly true.
        mViewBinding.firstImage.visibility = if (isVisible == true) VISIBLE else GONE
    }

    private fun setNegativeButtonListener(negativeClick: (() -> Unit)?) {
        // The click action is always installed, and with a null lambda the installed action does
        // nothing.
        mViewBinding.secondPriceButton.setClickAction { negativeClick?.invoke() }
    }

    private fun setPositiveButtonListener(positiveClick: (() -> Unit)?) {
        mViewBinding.priceButton.setClickAction { positiveClick?.invoke() }
    }

    private fun setSummaryInfo(priceInfo: PriceInfo?) {
        if (priceInfo != null) {
            mViewBinding.primaryGroup.show()
            mViewBinding.firstText.text = priceInfo.title
            mViewBinding.secondText.text = priceInfo.value
        } else {
            mViewBinding.primaryGroup.hide()
        }
    }

    private fun setWarningInfo(warning: String?) {
        // Only null hides the warning row; an empty string still shows the row, with empty text.
        if (warning != null) {
            mViewBinding.secondaryGroup.show()
            mViewBinding.thirdText.text = warning
        } else {
            mViewBinding.secondaryGroup.hide()
        }
    }

    override fun bindViews() {
        mViewBinding.run {
            // If no data has been set yet, nothing here runs and all views keep their current
            // state.
            mViewData?.run {
                setWarningInfo(warning)
                setSummaryInfo(summary)
                // The divider follows the two rows above it: it shows when a summary is present or
                // the warning has content.
                setDividerVisibility(warning.hasContent() || summary != null)
                updateButtons(positiveButton, negativeButton)
                setGifting(gifting)
            }
        }
    }

    fun setButtonListeners(positiveClick: (() -> Unit)?, negativeClick: (() -> Unit)?) {
        setPositiveButtonListener(positiveClick)
        setNegativeButtonListener(negativeClick)
    }

    fun getNegativeButton(): GeneralButtonWithPrice {
        return mViewBinding.secondPriceButton
    }

    fun getPositiveButton(): GeneralButtonWithPrice {
        return mViewBinding.priceButton
    }

    /**
     * Only the positive button can be toggled here; the negative button is reached through
     * getNegativeButton.
     */
    fun setPositiveButtonStatus(enabled: Boolean) {
        if (enabled) {
            mViewBinding.priceButton.enable()
        } else {
            mViewBinding.priceButton.disable()
        }
    }
}

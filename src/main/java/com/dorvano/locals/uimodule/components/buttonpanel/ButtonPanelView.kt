package com.dorvano.locals.uimodule.components.buttonpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ext.hasContent
import app.ext.hide
import app.ext.setVisible
import app.ext.show
import app.ui.binding3.ProductPriceBinding
import panelmodel.ButtonPanelData
import panelmodel.ButtonPanelData.PriceInfo
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButtonWithPrice
import buttonmodel.GeneralButtonData

class ButtonPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : BaseShimmerComponent<ButtonPanelData, ProductPriceBinding>(context, attrs, defStyle) {

    override var mViewBinding =
        ProductPriceBinding.inflate(LayoutInflater.from(context), this)

    override var shimmerLayoutId: Int? = null

    // A button whose id is -1 stays hidden
    private fun updateButtons(positiveButton: GeneralButtonData?, negativeButton: GeneralButtonData?) {
        if (positiveButton != null && positiveButton.id != -1) {
            mViewBinding.buttonPositive.show()
            mViewBinding.buttonPositive.setData(positiveButton)
        } else {
            mViewBinding.buttonPositive.hide()
        }

        if (negativeButton != null && negativeButton.id != -1) {
            mViewBinding.buttonNegative.show()
            mViewBinding.buttonNegative.setData(negativeButton)
        } else {
            mViewBinding.buttonNegative.hide()
        }
    }

    private fun setDividerVisibility(isVisible: Boolean) {
        mViewBinding.panelDivider.setVisible(isVisible)
    }

    private fun setGifting(isVisible: Boolean?) {
        // A null gifting flag counts as false. GONE also removes the image's space from the
        // layout.
        mViewBinding.imageGifting.visibility = if (isVisible == true) VISIBLE else GONE
    }

    private fun setNegativeButtonListener(negativeClick: (() -> Unit)?) {
        // A click action is installed even when negativeClick is null. The click then does nothing
        // instead of keeping an older handler.
        mViewBinding.buttonNegative.setClickAction { negativeClick?.invoke() }
    }

    private fun setPositiveButtonListener(positiveClick: (() -> Unit)?) {
        mViewBinding.buttonPositive.setClickAction { positiveClick?.invoke() }
    }

    private fun setSummaryInfo(priceInfo: PriceInfo?) {
        if (priceInfo != null) {
            mViewBinding.groupSummary.show()
            mViewBinding.summaryTitle.text = priceInfo.title
            mViewBinding.summaryValue.text = priceInfo.value
        } else {
            mViewBinding.groupSummary.hide()
        }
    }

    private fun setWarningInfo(warning: String?) {
        if (warning != null) {
            mViewBinding.groupWarning.show()
            mViewBinding.warningText.text = warning
        } else {
            mViewBinding.groupWarning.hide()
        }
    }

    override fun bindViews() {
        mViewBinding.run {
            // With no data bound, nothing is touched and the views keep their previous state.
            mViewData?.run {
                setWarningInfo(warning)
                setSummaryInfo(summary)
                // The divider follows warning.hasContent() while the warning group shows for any
                // non-null warning, so the two checks can disagree for some strings. Any non-null
                // summary also shows the divider.
                setDividerVisibility(warning.hasContent() || summary != null)
                updateButtons(positiveButton, negativeButton)
                setGifting(gifting)
            }
        }
    }

    /**
     * Each call replaces both handlers, so a null argument clears that button's previous action.
     */
    fun setButtonListeners(positiveClick: (() -> Unit)?, negativeClick: (() -> Unit)?) {
        setPositiveButtonListener(positiveClick)
        setNegativeButtonListener(negativeClick)
    }

    fun getNegativeButton(): GeneralButtonWithPrice {
        return mViewBinding.buttonNegative
    }

    fun getPositiveButton(): GeneralButtonWithPrice {
        return mViewBinding.buttonPositive
    }

    fun setPositiveButtonStatus(enabled: Boolean) {
        if (enabled) {
            mViewBinding.buttonPositive.enable()
        } else {
            mViewBinding.buttonPositive.disable()
        }
    }
}

/*
 * Combines an inner action button with a price text view and switches their ConstraintLayout
 * constraints depending on whether a price should be shown. State lives in mViewData, a
 * GeneralButtonData. The init block builds it from XML attributes and calls bindViews, which
 * forwards it to the inner button through setButtonData and then lays out the pair through
 * updateForPrice. The shared constraintSet is cloned from the inflated layout once and then edited
 * in place by the two constraint methods, each animated with a short ChangeBounds transition. The
 * priceVisible field records the last laid-out state, so setPriceVisibility relayouts only on a
 * real change.
 */
package com.dorvano.locals.uimodule.components.buttons.generalbutton

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding3.ButtonTextBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ext.ifNotEmptyOrNull
import app.ext.isNotEmptyText
import models.GeneralButtonData
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import uiresources.DimenResources
import uiresources.ImageButtonStyleable

class GeneralButtonWithPrice(
    context: Context,
    attrs: AttributeSet?
) : BaseShimmerComponent<GeneralButtonData, ButtonTextBinding>(context, attrs) {
    /**
     * Inflated in the property initializer, before init runs, so constraintSet.clone in init sees
     * the inflated children.
     */
    override var mViewBinding = ButtonTextBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = null
    /**
     * A single ConstraintSet serves both layout modes and its edits accumulate, so each mode must
     * clear the link the other mode made.
     */
    private val constraintSet = ConstraintSet()
    private var buttonType = 0
    private var customBg = -1
    private var customTextColor = -1
    private var text: String? = null
    private var textSize = context.resources.getDimension(DimenResources.generalButtonTextSize)
    private var priceVisible = false
    private var enabled = true
    private var startIconRes = 0
    private var endIconRes = 0
    /**
     * Unlike GeneralButton, the no-attrs branch sets text to an empty string rather than null.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, ImageButtonStyleable.GeneralButtonWithPrice)
            buttonType = styledAttrs.getInteger(ImageButtonStyleable.GeneralButtonWithPrice_buttonType, 0)
            customBg = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButtonWithPrice_customBg, -1)
            customTextColor = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButtonWithPrice_customTextColor, -1)
            text = styledAttrs.getString(ImageButtonStyleable.GeneralButtonWithPrice_text)
            textSize = styledAttrs.getDimension(
                ImageButtonStyleable.GeneralButtonWithPrice_textSize,
                context.resources.getDimension(DimenResources.generalButtonTextSize)
            )
            priceVisible = styledAttrs.getBoolean(ImageButtonStyleable.GeneralButtonWithPrice_priceVisible, false)
            enabled = styledAttrs.getBoolean(ImageButtonStyleable.GeneralButtonWithPrice_enabled, true)
            startIconRes = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButtonWithPrice_startIcon, 0)
            endIconRes = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButtonWithPrice_endIcon, 0)
            styledAttrs.recycle()
        } else {
            buttonType = 0
            customBg = -1
            customTextColor = -1
            text = ""
            textSize = context.resources.getDimension(DimenResources.generalButtonTextSize)
            priceVisible = false
            enabled = true
            startIconRes = 0
            endIconRes = 0
        }
    }

    /**
     * First clears the price view's END link left by priced mode. It then puts the price's start
     * at the guideline's end and the action button's end at the guideline's start, so the button
     * fills the space up to the guideline and the price sits past it.
     */
    private fun applyDefaultConstraints() {
        constraintSet.clear(mViewBinding.subtitleText.id, ConstraintSet.END)
        constraintSet.clear(
            mViewBinding.actionButton.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            mViewBinding.subtitleText.id,
            ConstraintSet.START,
            mViewBinding.guideline.id,
            ConstraintSet.END,
            0
        )
        constraintSet.connect(
            mViewBinding.actionButton.id, ConstraintSet.END,
            mViewBinding.guideline.id, ConstraintSet.START, 0
        )
        // beginDelayedTransition must run before applyTo so the constraint change is captured and
        // animated. Only the action button's bounds animate, over 50 ms.
        val transition: Transition = ChangeBounds()
        transition.addTarget(mViewBinding.actionButton)
        transition.setInterpolator(FastOutSlowInInterpolator())
        transition.setDuration(50)
        TransitionManager.beginDelayedTransition(this, transition)
        constraintSet.applyTo(this)
    }

    /**
     * Clears the price's START link from default mode so the price is not pinned on both sides. It
     * then ends the price at the guideline's start and ends the action button at the price's start
     * with a margin of -18 passed through dpToPx, so the two views overlap by that amount.
     */
    private fun applyPricedConstraints() {
        constraintSet.clear(mViewBinding.subtitleText.id, ConstraintSet.START)
        constraintSet.clear(
            mViewBinding.actionButton.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            mViewBinding.subtitleText.id,
            ConstraintSet.END,
            mViewBinding.guideline.id,
            ConstraintSet.START,
            0
        )
        constraintSet.connect(
            mViewBinding.actionButton.id, ConstraintSet.END,
            mViewBinding.subtitleText.id, ConstraintSet.START, (-18).dpToPx()
        )
        val transition: Transition = ChangeBounds()
        transition.addTarget(mViewBinding.actionButton)
        transition.setInterpolator(FastOutSlowInInterpolator())
        transition.setDuration(50)
        TransitionManager.beginDelayedTransition(this, transition)
        constraintSet.applyTo(this)
    }

    /**
     * customBg and customTextColor are copied to the inner button before its setButtonData,
     * because its type-5 custom style reads them there. The price view's listener invokes the
     * data's clickAction when present. The enabled state is applied last, so the clickability set
     * by setOnClickListener is brought back in line with it.
     */
    private fun setButtonData(data: GeneralButtonData) {
        mViewBinding.actionButton.customBg = customBg
        mViewBinding.actionButton.customTextColor = customTextColor
        mViewBinding.actionButton.setTextSize(textSize)
        mViewBinding.actionButton.setButtonData(data)
        data.price.ifNotEmptyOrNull {
            mViewBinding.subtitleText.text = this
        }
        mViewBinding.subtitleText.setOnClickListener {
            data.clickAction?.invoke()
        }
        if (data.enabled) {
            enable()
        } else {
            disable()
        }
    }

    /**
     * Does nothing while mViewData is null; init sets it before the first call.
     */
    override fun bindViews() {
        mViewData?.let {
            setButtonData(it)
            updateForPrice()
        }
    }

    /**
     * The priced layout needs both the flag and a non-empty price. For example, priceVisible true
     * with an empty price still gets the default layout, yet the field records true.
     */
    private fun updateForPrice() {
        mViewData?.let {
            priceVisible = it.priceVisible
            if (priceVisible && it.price.isNotEmptyText()) {
                applyPricedConstraints()
            } else {
                applyDefaultConstraints()
            }
        }
    }

    /**
     * Only the inner button and this field change, not mViewData. A later bindViews therefore
     * restores the style stored in the data.
     */
    fun setSelectedStyle() {
        buttonType = 1
        mViewBinding.actionButton.setSelectedStyle()
    }

    fun setDefaultStyle() {
        buttonType = 0
        mViewBinding.actionButton.setDefaultStyle()
    }

    /**
     * Both this container and the inner button get alpha 0.4, while the price view only loses
     * clickability.
     */
    fun disable() {
        alpha = 0.4f
        mViewBinding.actionButton.disable()
        mViewBinding.subtitleText.isClickable = false
    }

    fun enable() {
        alpha = 1.0f
        mViewBinding.actionButton.enable()
        mViewBinding.subtitleText.isClickable = true
    }

    /**
     * Also written into mViewData so a later bindViews keeps the new text.
     */
    fun setButtonText(text: String) {
        mViewData?.text = text
        mViewBinding.actionButton.setButtonText(text)
    }

    /**
     * setOnClickListener makes the price view clickable, so its earlier clickability is saved and
     * restored. This keeps a disabled button's price unclickable.
     */
    fun setClickAction(clickAction: () -> Unit) {
        mViewBinding.actionButton.setClickAction(clickAction)
        val priceClickable = mViewBinding.subtitleText.isClickable
        mViewBinding.subtitleText.setOnClickListener { clickAction() }
        mViewBinding.subtitleText.isClickable = priceClickable
    }

    /**
     * Only the data and the text change here, and the layout is not recomputed. A price that turns
     * empty or non-empty takes effect on the next bindViews or visibility switch.
     */
    fun setPrice(price: String) {
        mViewData?.price = price
        mViewBinding.subtitleText.text = price
    }

    /**
     * Shows or hides the price by switching the constraints, only when the state changes
     */
    fun setPriceVisibility(isVisible: Boolean) {
        // The condition is true only when the requested state differs from the field. Example:
        // with the field false, a call with true sets data.priceVisible and runs updateForPrice,
        // which sets the field to true, so a second call with true is skipped.
        mViewData?.let {
            if (priceVisible && !isVisible || !priceVisible && isVisible) {
                it.let {
                    it.priceVisible = isVisible
                    updateForPrice()
                }
            }
        }
    }

    /**
     * Order matters here. clone captures the XML constraints before any edit, readAttributes fills
     * the fields that mViewData is built from, and bindViews runs last.
     */
    init {
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(250)
        layoutTransition.setInterpolator(
            LayoutTransition.CHANGING,
            AccelerateDecelerateInterpolator()
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        constraintSet.clone(this)
        readAttributes(attrs)
        // A textRes of -1 makes the inner button use the text. The price stays an empty string
        // until setPrice changes it.
        mViewData = GeneralButtonData(
            buttonType = buttonType,
            textRes = -1,
            text = text,
            enabled = enabled,
            priceVisible = priceVisible,
            price = "",
            startIcon = startIconRes,
            endIcon = endIconRes
        )
        bindViews()
    }
}

/*
 * A counter view: readStyleAttributes picks styleType from XML, and inflateBinding inflates one of
 * two layouts into this ConstraintLayout. The View-typed getters cast the shared binding according
 * to that same styleType, so the two must stay in step after inflation. setButtonData loads count
 * and maxCount, wires both the background and the icon of each side to increment or decrement
 * followed by the caller's callback, then redraws through refreshCountView. At zero only the
 * increase control shows, stacked above the hidden decrease controls. From one upward the decrease
 * controls and the count text show and sit on top. Increase is dimmed and disabled once count
 * reaches maxCount.
 */
package com.dorvano.locals.uimodule.components.buttons.countbutton

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.countbutton.CountButtonData
import databinding.CountLayoutAltBinding
import databinding.CountLayoutBinding
import app.extensions.hide
import app.extensions.show
import resources.DrawableRes
import resources.StyleableRes

class CountButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    // Holds a CountLayoutBinding when styleType is 0, otherwise a CountLayoutAltBinding.
    private lateinit var binding: Any
    /**
     * 0 selects CountLayoutBinding; any other value selects the alt layout and the alt active
     * background.
     */
    private var styleType = 0
    private var count = 0
    /**
     * Stays unbounded until setButtonData supplies a value; the default data from init keeps it
     * so.
     */
    private var maxCount = Int.MAX_VALUE

    /**
     * Reaching zero or below switches to the zero layout without rewriting the text or calling
     * onCountChanged, so 1 → 0 hides the count instead of showing 0.
     */
    private fun decrement() {
        count--
        if (count <= 0) {
            applyZeroState()
            refreshIncreaseState()
        } else {
            textView.text = "$count"
            refreshIncreaseState()
            onCountChanged()
        }
    }

    private fun increment() {
        // Keeps count at most maxCount; e.g. with maxCount 3 a tap at 3 leaves it at 3.
        if (count >= maxCount) return
        count++
        if (count == 1) applyActiveState()
        textView.text = "$count"
        refreshIncreaseState()
        onCountChanged()
    }

    /**
     * Elevation 2 on the increase pair versus 1 on the rest puts the increase control on top while
     * the decrease controls are hidden; applyActiveState reverses this order.
     */
    private fun applyZeroState() {
        decreaseImageView.hide()
        decreaseBg.hide()
        textView.hide()
        decreaseImageView.elevation = 1F
        decreaseBg.elevation = 1F
        textView.elevation = 1F
        increaseImageView.elevation = 2F
        increaseBg.elevation = 2F
        increaseBg.setBackgroundResource(DrawableRes.increaseButtonBgIdle)
    }

    private fun applyActiveState() {
        decreaseImageView.show()
        decreaseBg.show()
        textView.show()
        decreaseImageView.elevation = 2F
        decreaseBg.elevation = 2F
        textView.elevation = 2F
        increaseImageView.elevation = 1F
        increaseBg.elevation = 1F
        // Only the active background differs between the two styles; both styles share the idle
        // background.
        if (styleType == 0) increaseBg.setBackgroundResource(DrawableRes.increaseButtonBgActive) else
            increaseBg.setBackgroundResource(DrawableRes.increaseButtonBgActiveAlt)
    }

    private fun refreshIncreaseState() {
        setIncreaseEnabled(count < maxCount)
    }

    /**
     * Empty hook, called after each count change that keeps the active layout.
     */
    private fun onCountChanged() {}

    /**
     * Full redraw from count alone; a negative count matches neither branch, so only the enable
     * state and the text update.
     */
    private fun refreshCountView() {
        when {
            count == 0 -> applyZeroState()
            count > 0 -> applyActiveState()
        }
        refreshIncreaseState()
        onCountChanged()
        textView.text = "$count"
    }

    private fun setupLayoutTransition() {
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Animates children's bounds changes over 150 ms with an ease-in-out curve.
        layoutTransition.setDuration(150)
        layoutTransition.setInterpolator(LayoutTransition.CHANGING, AccelerateDecelerateInterpolator())
    }

    private fun inflateBinding() {
        binding = if (styleType == 0) {
            CountLayoutBinding.inflate(LayoutInflater.from(context), this)
        } else {
            CountLayoutAltBinding.inflate(LayoutInflater.from(context), this)
        }
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Must run before inflateBinding, since styleType decides both the layout and every
            // getter's cast; recycle releases the TypedArray.
            val attributesStyleable = context.obtainStyledAttributes(attrs, StyleableRes.CountButton)
            styleType = attributesStyleable.getInt(StyleableRes.CountButton_styleType, 0)
            attributesStyleable.recycle()
        } else styleType = 0
    }

    /**
     * Each getter re-casts binding by styleType, so calling one before inflateBinding throws on
     * the uninitialized lateinit.
     */
    private val decreaseBg: View
        get() = if (styleType == 0) {
            (binding as CountLayoutBinding).decreaseButtonBg
        } else {
            (binding as CountLayoutAltBinding).decreaseButtonBg
        }

    private val decreaseImageView: ImageView
        get() = if (styleType == 0) {
            (binding as CountLayoutBinding).decreaseButton
        } else {
            (binding as CountLayoutAltBinding).decreaseButton
        }

    private val increaseImageView: ImageView
        get() = if (styleType == 0) {
            (binding as CountLayoutBinding).increaseButton
        } else {
            (binding as CountLayoutAltBinding).increaseButton
        }

    private val textView: TextView
        get() = if (styleType == 0) {
            (binding as CountLayoutBinding).countText
        } else {
            (binding as CountLayoutAltBinding).countText
        }

    /**
     * Alpha 0.4 marks the disabled state; the icon and the background both lose clickability, so
     * neither increase listener fires.
     */
    private fun setIncreaseEnabled(enabled: Boolean) {
        val increaseImage = increaseImageView
        increaseImage.alpha = if (enabled) 1f else 0.4f
        increaseImage.isClickable = enabled
        increaseImage.isEnabled = enabled

        val increaseBg = increaseBg
        increaseBg.alpha = if (!enabled) 0.4f else 1f
        increaseBg.isClickable = enabled
        increaseBg.isEnabled = enabled
    }

    private val increaseBg: View
        get() = if (styleType == 0) {
            (binding as CountLayoutBinding).increaseButtonBg
        } else {
            (binding as CountLayoutAltBinding).increaseButtonBg
        }

    fun getCurrentCount(): Int {
        return count
    }

    /**
     * Replaces all four listeners on each call. Decrease callbacks get (count, count < 1) and
     * increase callbacks get (count, count == 1); e.g. decreasing from 1 passes (0, true), and
     * increasing from 0 passes (1, true).
     */
    fun setButtonData(countButtonData: CountButtonData) {
        count = countButtonData.initialCount
        maxCount = countButtonData.maxCount

        decreaseBg.setOnClickListener {
            decrement()
            countButtonData.onDecreasedButtonClicked?.invoke(count, count < 1)
        }

        decreaseImageView.setOnClickListener {
            decrement()
            countButtonData.onDecreasedButtonClicked?.invoke(count, count < 1)
        }

        increaseBg.setOnClickListener {
            increment();
            countButtonData.onIncreasedClicked?.invoke(count, count == 1)
        }

        increaseImageView.setOnClickListener {
            increment();
            countButtonData.onIncreasedClicked?.invoke(count, count == 1)
        }

        refreshCountView()
    }

    init {
        readStyleAttributes(attrs)
        inflateBinding()
        setupLayoutTransition()
        // The default data keeps count 0 and maxCount unbounded, with callbacks that only log;
        // callers replace it by calling setButtonData.
        setButtonData(CountButtonData(
            maxCount = maxCount,
            initialCount = count,
            onIncreasedClicked = { count, isFirstAdd ->
                Log.i("CountButton", "increased to $count and isFirstAdd= $isFirstAdd")
            },
            onDecreasedButtonClicked = {count, isRemoved ->
                Log.i("CountButton", "decreased to $count and isRemoved= $isRemoved")
            }
        ))
    }

    companion object
}

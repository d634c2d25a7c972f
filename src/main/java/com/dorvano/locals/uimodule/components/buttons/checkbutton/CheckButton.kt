/*
 * Implements a two-state toggle row whose title text, text color, start icon and background swap
 * between a checked look and an unchecked look. The constructor reads XML attributes into the
 * private fields, applies the backgrounds and text size, and then pushes everything through
 * setButtonData, which also installs the click listener. Each click flips the state through
 * showChecked or showUnchecked and then reports the new state to the check action. setChecked
 * reuses that same path through performClick, and the stored texts stay in fields so a later state
 * change can show the matching label.
 */
package com.dorvano.locals.uimodule.components.buttons.checkbutton

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ext.hide
import app.ext.ifNotEmptyOrNull
import app.ext.show
import app.ui.binding3.InfoRowBinding
import checkmodel.CheckButtonData
import res.ColorRes
import res.DimenResources
import res.DrawableRes
import res.ImageButtonStyleable

class CheckButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: InfoRowBinding

    private var checked: Boolean = false
    private var checkedText: String? = null
    private var uncheckedText: String? = null

    /**
     * The resource ids start at -1, and readAttributes must replace them before init looks them
     * up, since -1 is not a valid resource id.
     */
    private var checkedBackgroundResId: Int = -1

    private var uncheckedBackgroundResId: Int = -1

    private var checkedIconResId: Int = -1

    private var uncheckedIconResId: Int = -1

    private var checkedTextColorResId: Int = -1

    private var uncheckedTextColorResId: Int = -1
    private var enabled = true
    /**
     * The size is held in pixels: getDimension returns pixels and the COMPLEX_UNIT_PX calls below
     * apply it without further scaling.
     */
    private var textSize = this.context.resources.getDimension(DimenResources.check_button_text_size)

    init {
        binding = InfoRowBinding.inflate(LayoutInflater.from(context), this)
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(300L)
        layoutTransition.setInterpolator(LayoutTransition.CHANGING, AccelerateDecelerateInterpolator())
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This must run before the two background lookups below, which read the resource ids this
        // call fills in.
        readAttributes(attrs)
        // Both backgrounds are set once here; later state changes show one view and hide the other
        // instead of swapping drawables.
        binding.firstView.background = ContextCompat.getDrawable(context, checkedBackgroundResId)
        binding.lastView.background = ContextCompat.getDrawable(context, uncheckedBackgroundResId)
        binding.titleText.setTextColor(ContextCompat.getColor(context, uncheckedTextColorResId))
        binding.titleText.setTextSize(COMPLEX_UNIT_PX, textSize)
        // The attribute values go through the same path public callers use, which sets the title
        // text and also registers the click listener.
        setButtonData(
            CheckButtonData(
                isChecked = checked,
                checkedText = checkedText,
                uncheckedText = uncheckedText,
                isEnabled = enabled
            )
        )
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, ImageButtonStyleable.CheckButton)
            checkedBackgroundResId = array.getResourceId(ImageButtonStyleable.CheckButton_checkedDrawable, DrawableRes.bg_check_button_checked)
            uncheckedBackgroundResId = array.getResourceId(ImageButtonStyleable.CheckButton_uncheckedDrawable, DrawableRes.bg_check_button_unchecked)
            // The icons are not read from attributes; both branches use the same fixed drawables.
            checkedIconResId = DrawableRes.ic_check_button_checked
            uncheckedIconResId = DrawableRes.ic_check_button_unchecked
            checkedTextColorResId = array.getResourceId(ImageButtonStyleable.CheckButton_checkedTextColor, ColorRes.check_button_checked_text)
            uncheckedTextColorResId = array.getResourceId(ImageButtonStyleable.CheckButton_uncheckedTextColor, ColorRes.check_button_unchecked_text)
            checkedText = array.getString(ImageButtonStyleable.CheckButton_checkedText)
            uncheckedText = array.getString(ImageButtonStyleable.CheckButton_uncheckedText)
            textSize = array.getDimension(ImageButtonStyleable.CheckButton_textSize, context.resources.getDimension(DimenResources.check_button_text_size))
            enabled = array.getBoolean(ImageButtonStyleable.CheckButton_isEnabled, true)
            checked = array.getBoolean(ImageButtonStyleable.CheckButton_isChecked, false)
            array.recycle()
        } else {
            checkedBackgroundResId = DrawableRes.bg_check_button_checked
            uncheckedBackgroundResId = DrawableRes.bg_check_button_unchecked

            checkedIconResId = DrawableRes.ic_check_button_checked
            uncheckedIconResId = DrawableRes.ic_check_button_unchecked

            checkedTextColorResId = ColorRes.check_button_checked_text
            uncheckedTextColorResId = ColorRes.check_button_unchecked_text

            // Without attributes both text fields stay null, so no title text is set until a
            // caller supplies one.
            checkedText = null
            uncheckedText = null
            textSize = context.resources.getDimension(DimenResources.check_button_text_size)
            enabled = true
        }
    }

    private fun showChecked() {
        checked = true
        binding.firstView.show()
        binding.lastView.hide()
        binding.titleText.setTextColor(ContextCompat.getColor(context, checkedTextColorResId))
        // The icon is drawn on the start (left) side of the title, and the zeros clear the other
        // three sides.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(checkedIconResId, 0, 0, 0)
        setButtonCheckedText(checkedText)
    }

    private fun showUnchecked() {
        checked = false
        binding.firstView.hide()
        binding.lastView.show()
        binding.titleText.setTextColor(ContextCompat.getColor(context, uncheckedTextColorResId))
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(uncheckedIconResId, 0, 0, 0)
        setButtonUnCheckedText(uncheckedText)
    }

    fun disable() {
        alpha = 0.5f
        isClickable = false
        isEnabled = false
    }

    fun enable() {
        alpha = 1f
        isClickable = true
        isEnabled = true
    }

    fun setButtonCheckedText(checkedText: String?) {
        // A null argument leaves both the stored text and the title unchanged. The title is only
        // updated while the view is checked; otherwise the text waits in the field until
        // showChecked.
        checkedText?.run {
            checkedText?.ifNotEmptyOrNull {
                if (this@CheckButton.checkedText != checkedText)
                    this@CheckButton.checkedText = checkedText

                if (checked) {
                    binding.titleText.text = checkedText
                }
            }
        }
    }

    fun setButtonData(checkButtonData: CheckButtonData) {
        setButtonCheckedText(checkButtonData.checkedText)
        setButtonUnCheckedText(checkButtonData.uncheckedText)

        if (checkButtonData.isEnabled) enable()
        else disable()

        if (checkButtonData.isChecked) showChecked()
        else showUnchecked()

        // This is called last so it replaces any earlier listener; a null action still installs a
        // listener that toggles the state.
        this.setCheckAction(checkButtonData.checkAction)
    }

    fun setButtonUnCheckedText(uncheckedText: String?) {
        uncheckedText?.run {
            uncheckedText?.ifNotEmptyOrNull {
                if (this@CheckButton.uncheckedText != uncheckedText)
                    this@CheckButton.uncheckedText = uncheckedText

                if (!checked) {
                    binding.titleText.text = uncheckedText
                }
            }
        }
    }

    fun setCheckAction(checkAction: ((Boolean) -> Unit)?) {
        setOnClickListener {
            // The state is flipped before the callback, so checkAction receives the new value; for
            // example, clicking an unchecked button reports true.
            if (checked) {
                showUnchecked()
            } else {
                showChecked()
            }

            checkAction?.invoke(checked)
        }
    }

    fun setChecked(checked: Boolean) {
        // Only a real change triggers a click, which both toggles the look and calls the check
        // action. An unchecked button given setChecked(true) runs showChecked and then
        // checkAction(true), and repeating setChecked(true) does nothing.
        if (checked && !this.checked || (!checked && this.checked)) {
            performClick()
        }
    }

    fun setTextSize(textSize: Float) {
        // The value is taken in pixels, the same unit used for the attribute value.
        this.textSize = textSize
        binding.titleText.setTextSize(COMPLEX_UNIT_PX, textSize)
    }

    companion object
}

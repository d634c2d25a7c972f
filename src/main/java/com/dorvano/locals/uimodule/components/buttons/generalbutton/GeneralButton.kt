/*
 * Builds a full-width button that shows one title text view from the inflated TitleBinding layout
 * and styles it by a numeric buttonType. On construction, readAttributes fills the private fields
 * from XML attributes or defaults. The init block then packs them into a GeneralButtonData and
 * passes it through setButtonData, the same entry point callers use later. setButtonData picks a
 * style by type, then sets the click action, text, side icons and enabled state, in that order.
 * The style setters change both the container background and the title color, while enable and
 * disable change only alpha, clickability and the enabled flag.
 */
package com.dorvano.locals.uimodule.components.buttons.generalbutton

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding3.TitleBinding
import app.extensions.hide
import app.ext.ifNotEmptyOrNull
import app.ext.isNotEmptyText
import app.extensions.show
import models.GeneralButtonData
import uiresources.ColorRes
import uiresources.DimenResources
import uiresources.DrawableRes
import uiresources.ImageButtonStyleable

class GeneralButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var buttonType = 0
    /**
     * Public so an enclosing component can assign a background and a text color resource before
     * calling setButtonData with type 5. The value -1 means none and leaves the current look as it
     * is.
     */
    var customBg = -1
    var customTextColor = -1
    private var text: String? = null
    private var textSize = 0f
    private var enabled = true
    private var startIconRes = 0
    private var endIconRes = 0
    private val binding: TitleBinding
    /**
     * These resource ids feed the three fixed style setters. selectedTextColor starts equal to
     * defaultTextColor, so the selected style differs from the default one only by its background.
     */
    private var defaultBackground = DrawableRes.bgGeneralButtonDefault

    private var selectedBackground = DrawableRes.bgGeneralButtonSelected

    private var outlineBackground = DrawableRes.bgGeneralButtonOutline

    private var defaultTextColor = ColorRes.generalButtonDefaultText

    private var selectedTextColor = defaultTextColor

    private var outlineTextColor = ColorRes.generalButtonOutlineText
    /**
     * Each attribute is read with the same default that the else branch assigns, so XML with no
     * attributes set gives the same state as null attrs. The typed array is recycled once read, as
     * the framework requires.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, ImageButtonStyleable.GeneralButton)
            buttonType = styledAttrs.getInteger(ImageButtonStyleable.GeneralButton_buttonType, 0)
            customBg = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButton_customBg, -1)
            customTextColor = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButton_customTextColor, -1)
            text = styledAttrs.getString(ImageButtonStyleable.GeneralButton_text)
            textSize = styledAttrs.getDimension(
                ImageButtonStyleable.GeneralButton_textSize,
                context.resources.getDimension(DimenResources.generalButtonTextSize)
            )
            enabled = styledAttrs.getBoolean(ImageButtonStyleable.GeneralButton_enabled, true)
            startIconRes = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButton_startIcon, 0)
            endIconRes = styledAttrs.getResourceId(ImageButtonStyleable.GeneralButton_endIcon, 0)
            styledAttrs.recycle()
        } else {
            buttonType = 0
            customBg = -1
            customTextColor = -1
            text = null
            textSize = context.resources.getDimension(DimenResources.generalButtonTextSize)
            startIconRes = 0
            endIconRes = 0
            enabled = true
        }
    }

    /**
     * Only the parts with a resource set are changed. With customBg at -1 the previous background
     * stays, and with customTextColor at -1 the title keeps its previous color.
     */
    private fun applyCustomStyle() {
        buttonType = 5
        if (customBg != -1) {
            background = ContextCompat.getDrawable(context, customBg)
        }
        if (customTextColor != -1) {
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    customTextColor
                )
            )
        }
    }

    /**
     * Reached from setButtonData for any type other than 0, 1, 4 and 5. Type 8 gets the loading
     * background and text color, is disabled and hide() is called. Any other such type, for
     * example 2, only gets show() and keeps whatever style it already had.
     */
    private fun applyLoadingState() {
        if (buttonType == 8) {
            background = ContextCompat.getDrawable(context, DrawableRes.bgGeneralButtonLoading)
            binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.generalButtonLoadingText))
            disable()
            hide()
        } else {
            show()
        }
    }

    /**
     * Each style setter records its own type code, so buttonType matches the last style applied.
     */
    fun setSelectedStyle() {
        buttonType = 1
        background = ContextCompat.getDrawable(context, selectedBackground)
        binding.titleText.setTextColor(ContextCompat.getColor(context, selectedTextColor))
    }

    fun setDefaultStyle() {
        buttonType = 0
        background = ContextCompat.getDrawable(context, defaultBackground)
        binding.titleText.setTextColor(ContextCompat.getColor(context, defaultTextColor))
    }

    fun setOutlineStyle() {
        buttonType = 4
        background = ContextCompat.getDrawable(context, outlineBackground)
        binding.titleText.setTextColor(ContextCompat.getColor(context, outlineTextColor))
    }

    /**
     * Alpha 0.4 dims the whole container, title included. Clearing isEnabled also makes the view
     * ignore clicks, even after a later setOnClickListener turns clickable back on.
     */
    fun disable() {
        alpha = 0.4f
        isClickable = false
        isEnabled = false
    }

    fun enable() {
        alpha = 1.0f
        isClickable = true
        isEnabled = true
    }

    /**
     * A null buttonType leaves the current style untouched, and a null clickAction keeps any
     * listener already set. An icon value of 0 for startIcon or endIcon removes that drawable.
     */
    fun setButtonData(generalButtonData: GeneralButtonData) {
        generalButtonData.buttonType?.let {
            buttonType = it
            show()
            // 1 selected, 0 default, 4 outline, 5 custom; any other type goes through the loading check
            when (buttonType) {
                1 -> setSelectedStyle()
                0 -> setDefaultStyle()
                4 -> setOutlineStyle()
                5 -> {
                    applyCustomStyle()
                }
                else -> applyLoadingState()
            }
        }
        generalButtonData.clickAction?.let {
            setClickAction(it)
        }
        // A text resource of -1 means "none", so the plain text is used instead
        if (generalButtonData.textRes != null && generalButtonData.textRes != -1) {
            binding.titleText.setText(generalButtonData.textRes!!)
        } else if (generalButtonData.text.isNotEmptyText()) {
            binding.titleText.text = generalButtonData.text
        }
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
            generalButtonData.startIcon,
            0,
            generalButtonData.endIcon,
            0
        )
        // This runs after the style step, so it decides the final enabled state. That includes
        // overriding the disable done by the type-8 loading state.
        if (generalButtonData.enabled) {
            enable()
        } else {
            disable()
        }
    }

    /**
     * A null argument is ignored. Otherwise ifNotEmptyOrNull decides whether both the stored text
     * and the title are updated.
     */
    fun setButtonText(text: String?) {
        text?.ifNotEmptyOrNull {
            this@GeneralButton.text = text
            binding.titleText.text = text
        }
    }

    /**
     * Replaces any earlier listener. setOnClickListener also makes the view clickable again,
     * though a disabled view still ignores clicks.
     */
    fun setClickAction(clickAction: () -> Unit) {
        this.setOnClickListener { clickAction() }
    }

    /**
     * Set if button enabled or not
     *
     * @param enabledState pass false to disable and true to enable
     */
    fun setIsEnabled(enabledState: Boolean) {
        if (enabledState) {
            enable()
        } else {
            disable()
        }
    }

    /**
     * The size is in pixels, matching the dimension read from resources, so a caller holding an sp
     * value must convert it first.
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Property initializers above run before this block, so the style resource fields already hold
     * their values. binding must be inflated before setButtonData, which writes to the title.
     */
    init {
        textSize = context.resources.getDimension(DimenResources.generalButtonTextSize)
        binding = TitleBinding.inflate(LayoutInflater.from(context), this)
        // With CHANGING enabled, size changes of this container animate over 250 ms.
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
        readAttributes(attrs)
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // A textRes of -1 makes setButtonData use the text argument. The priceVisible flag and the
        // price string are carried in the data, but this class's setButtonData never reads them.
        setButtonData(
            GeneralButtonData(
                buttonType,
                -1,
                text,
                enabled,
                false,
                "₺ 100,00",
                startIconRes,
                endIconRes
            )
        )
    }
}

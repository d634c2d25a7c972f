/*
 * Order action button that styles itself from a numeric status and reports that status when
 * tapped. The constructor reads the starting status and per-state background and text-color
 * resources from the OrderButton XML attributes. Callers then pass OrderButtonData to
 * setButtonStatus, which stores the new status, applies the matching look and finally sets or
 * hides the text. The click listener reads the status field at tap time, so it reports whatever
 * was last stored.
 */
package com.dorvano.locals.ui.view.customview.orderbutton

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.extensions.hide
import app.extensions.show
import app.orderdetail.OrderDetailRVItem
import resources.R

class OrderButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    companion object

    private val defaultWidth = 120

    private var orderButtonClickListener: OnOrderButtonClickListener? = null
    private var enabledBackgroundRes: Int = R.drawable.bg_order_button_enabled
    private var activeBackgroundRes: Int = R.drawable.bg_order_button_active
    private var disabledBackgroundRes: Int = R.drawable.bg_order_button_disabled

    private var enabledTextColorRes = R.color.order_button_text_default
    private var activeTextColorRes = R.color.order_button_text_active
    private var disabledTextColorRes = R.color.order_button_text_default

    /**
     * Starts as the XML status attribute, or 0 if absent; no styling is applied from it until
     * setButtonStatus runs.
     */
    private var status: Int = 0

    init {
        isAllCaps = false
        // Each getResourceId below falls back to the field's current value, so an attribute
        // missing from the layout keeps the default drawable or color set above.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderButton)

        status = typedArray.getInteger(R.styleable.OrderButton_status, 0)

        enabledBackgroundRes = typedArray.getResourceId(R.styleable.OrderButton_enabledBackground, enabledBackgroundRes)
        activeBackgroundRes = typedArray.getResourceId(R.styleable.OrderButton_activeBackground, activeBackgroundRes)
        disabledBackgroundRes = typedArray.getResourceId(R.styleable.OrderButton_disabledBackground, disabledBackgroundRes)

        enabledTextColorRes = typedArray.getResourceId(R.styleable.OrderButton_enabledTextColor, enabledTextColorRes)
        activeTextColorRes = typedArray.getResourceId(R.styleable.OrderButton_activeTextColor, activeTextColorRes)
        disabledTextColorRes = typedArray.getResourceId(R.styleable.OrderButton_disabledTextColor, disabledTextColorRes)

        // Recycled once every attribute is read; the TypedArray must not be touched after this.
        typedArray.recycle()

        this.setOnClickListener {
            orderButtonClickListener?.onClick(status)
        }
    }

    /**
     * Turning off both clickable and enabled means the listener gets no taps in this state; the
     * other two states turn both back on.
     */
    private fun applyDisabledState() {
        background = ContextCompat.getDrawable(context, disabledBackgroundRes)
        setTextColor(ContextCompat.getColor(context, disabledTextColorRes))
        disableClick()
    }

    private fun applyActiveState() {
        background = ContextCompat.getDrawable(context, activeBackgroundRes)
        setTextColor(ContextCompat.getColor(context, activeTextColorRes))
        enableClick()
    }

    private fun applyEnabledState() {
        background = ContextCompat.getDrawable(context, enabledBackgroundRes)
        setTextColor(ContextCompat.getColor(context, enabledTextColorRes))
        enableClick()
    }

    private fun disableClick() {
        isClickable = false
        isEnabled = false
    }

    private fun enableClick() {
        isClickable = true
        isEnabled = true
    }

    /**
     * For status 3 it applies the hidden drawable and color, disables clicks and hides the view;
     * any other status only makes the view visible.
     */
    private fun applyHiddenState() {
        // status 3 means the button is hidden
        if (status == 3) {
            background = ContextCompat.getDrawable(context, R.drawable.bg_order_button_hidden)
            setTextColor(ContextCompat.getColor(context, R.color.order_button_text_hidden))
            disableClick()
            hide()
        } else {
            show()
        }
    }

    /**
     * A null id or the -1 marker hides the button, otherwise it is shown with that string. Because
     * this runs after the state is applied, its show or hide call sets the final visibility.
     */
    private fun setButtonText(@StringRes resId: Int?) {
        if (resId != null) {
            if (resId == -1) {
                hide()
            } else {
                show()
                setText(resId)
            }
        } else {
            hide()
        }
    }

    /**
     * Example: buttonType 1 stores status 1 and applies the active look, so a later tap reports 1.
     * A null buttonType leaves status and styling untouched, but the text is still updated.
     */
    fun setButtonStatus(orderButtonData: OrderDetailRVItem.OrderButtonData) {
        // 0 = enabled, 1 = active, 2 = disabled, anything else = hidden
        orderButtonData.buttonType?.toInt()?.let { buttonType ->
            status = buttonType
            when (buttonType) {
                0 -> applyEnabledState()
                1 -> applyActiveState()
                2 -> applyDisabledState()
                else -> applyHiddenState()
            }
        }
        setButtonText(orderButtonData.buttonTextId)
    }

    fun setOnOrderButtonClickListener(listener: OnOrderButtonClickListener?) {
        orderButtonClickListener = listener
    }

    interface OnOrderButtonClickListener {
        fun onClick(buttonStatus: Int)
    }
}

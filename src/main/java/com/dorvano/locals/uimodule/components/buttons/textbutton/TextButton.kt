/*
 * Wraps a single button from an inflated binding and lets callers set its text, color, click
 * listener and gravity.
 */
package com.dorvano.locals.uimodule.components.buttons.textbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.textbutton.TextButtonData
import app.ui.binding3.TextButtonBinding
import app.ui.resources.ColorResources

class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultTextColor = ColorResources.DEFAULT_TEXT_COLOR
    }

    private val binding = TextButtonBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Gravity aligns the text inside the inner button, not this FrameLayout within its parent.
     */
    fun setButtonGravity(gravity: Int) {
        binding.button.gravity = gravity
    }

    /**
     * A null argument changes nothing, a null textColor uses the default color, and each call
     * replaces the click listener.
     */
    fun setData(viewData: TextButtonData?) {
        viewData?.also { safeViewData ->
            binding.button.apply {
                text = safeViewData.text
                setTextColor(
                    ContextCompat.getColor(context, safeViewData.textColor ?: defaultTextColor)
                )
                setOnClickListener(safeViewData.onClickListener)
            }
        }
    }
}

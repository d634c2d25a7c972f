/*
 * Displays a label inflated straight into this ConstraintLayout; setText replaces its text, and a
 * null argument keeps the current text.
 */
package com.dorvano.locals.uimodule.components.buttons.orderbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.LabelGuidelinesBinding

class OrderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this layout.
     */
    private val binding = LabelGuidelinesBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String?) {
        text?.also {
            binding.labelView.text = it
        }
    }
    
}

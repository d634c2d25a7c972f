/*
 * Shows one call entry with an image, title, number, description and an optional call button, all
 * filled from CallItemViewData in setData.
 */
package com.dorvano.locals.uimodule.components.callitemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.hide
import app.ext.setImageOrHide
import app.ext.show
import app.ui.binding3.CallItemViewBinding

/**
 * Only this two-argument constructor exists, which is the one XML inflation uses.
 */
class CallItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = CallItemViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(viewData: CallItemViewData) {
        binding.apply {
            imageCallItem.setImageOrHide(viewData.imageSource)
            titleText.text = viewData.titleText
            numberText.text = viewData.numberText
            descriptionText.text = viewData.descriptionText
            if (viewData.callButtonVisibility) buttonAction.show() else buttonAction.hide()
            // The listener is attached even while the button is hidden.
            buttonAction.setOnClickListener {
                viewData.callButtonAction()
            }
        }
    }

    /**
     * callButtonVisibility defaults to false, so the button stays hidden unless it is asked for.
     * Data class equality compares callButtonAction too, so two items with separate lambdas
     * usually differ.
     */
    data class CallItemViewData(
        val titleText: String,
        val numberText: String,
        val descriptionText: CharSequence,
        @DrawableRes val imageSource: Int? = null,
        val callButtonAction: () -> Unit,
        val callButtonVisibility: Boolean = false
    )
    
}

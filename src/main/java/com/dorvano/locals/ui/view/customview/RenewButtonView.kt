/*
 * Inflates an image-and-text row into this LinearLayout and declares a single renew callback
 * interface for code that uses the view.
 */
package com.dorvano.locals.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageTextRowBinding

class RenewButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defaultStyleAttr) {

    /**
     * attachToRoot is true, so the inflated row becomes a child of this layout.
     */
    private val binding = ImageTextRowBinding.inflate(LayoutInflater.from(context), this, true)

    interface OnRenewListener {
        fun onRenew()
    }
}

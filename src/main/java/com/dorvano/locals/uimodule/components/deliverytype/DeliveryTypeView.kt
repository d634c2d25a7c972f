/*
 * Shows a delivery type as an icon and styled text inside a ConstraintLayout that inflates its
 * binding into itself. Callers set the type through setDeliveryType, which picks one of two fixed
 * resource sets and then applies the label font.
 */
package com.dorvano.locals.uimodule.components.deliverytype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.binding3.DeliveryTypeBinding
import app.ui.resources.ColorResources
import app.ui.resources.DimenResources
import app.ui.resources.DrawableResources
import app.ui.resources.FontResources
import app.ui.resources.StringResources
import coil.load

class DeliveryTypeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as the parent attaches the layout's child views directly to this
     * ConstraintLayout.
     */
    private val binding = DeliveryTypeBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the value 1 selects the first resource set. Null and every other number fall through to
     * the default icon, text, color and font, so for example 2 and null render identically.
     */
    fun setDeliveryType(type: Int?) {
        if (type == 1) {
            binding.iconIV.load(DrawableResources.deliveryTypeOneIcon)
            binding.deliveryTypeTV.apply {
                text = this.resources.getString(StringResources.deliveryTypeOneText)
                setTextColor(ContextCompat.getColor(context, ColorResources.deliveryTypeOneTextColor))
                typeface = ResourcesCompat.getFont(context, FontResources.deliveryTypeOneFont)
                setPadding(0, this.resources.getDimension(DimenResources.deliveryTypeTextTopPadding).toInt(), 0, 0)
            }
        } else {
            binding.iconIV.load(DrawableResources.deliveryTypeDefaultIcon)
            binding.deliveryTypeTV.apply {
                text = this.resources.getString(StringResources.deliveryTypeDefaultText)
                setTextColor(ContextCompat.getColor(context, ColorResources.deliveryTypeDefaultTextColor))
                typeface = ResourcesCompat.getFont(context, FontResources.deliveryTypeDefaultFont)
                // Padding is cleared here so that a view first set to type 1 and then to another
                // type does not keep the top padding.
                setPadding(0, 0, 0, 0)
            }
        }
        // The label font is applied on every call, whatever the type.
        binding.labelTV.typeface = ResourcesCompat.getFont(context, FontResources.labelFont)
    }

    companion object
}

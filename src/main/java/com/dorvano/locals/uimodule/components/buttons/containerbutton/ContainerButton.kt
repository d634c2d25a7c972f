/*
 * Wraps a single inflated button layout in a FrameLayout and fills it from a ContainerButtonData.
 * The title becomes the button text, the optional background and text colors are resolved as color
 * resources, the companion defaults are used when either is null, and the data's click listener is
 * attached. Passing null data leaves the button unchanged.
 */
package com.dorvano.locals.uimodule.components.buttons.containerbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ui.button.ContainerButtonData
import app.ui.binding3.ButtonLayoutBinding
import resources.ColorRes

class ContainerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then attached in init as this frame's only child.
     */
    private var binding = ButtonLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun setData(data: ContainerButtonData?) {
        data?.run {
            binding.button.apply {
                text = title
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        backgroundColor ?: defaultBackgroundColor
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        textColor ?: defaultTextColor
                    )
                )
                setOnClickListener(onClickListener)
            }
        }
    }

    companion object {
        private val defaultBackgroundColor = ColorRes.buttonBackground
        private val defaultTextColor = ColorRes.buttonText
    }
}

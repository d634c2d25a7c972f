/*
 * Shows a caption with an optional icon from an inflated binding, which is added as the only
 * child, and fills both from MenuButtonData in setData.
 */
package com.dorvano.locals.uimodule.components.buttons.menubutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.menu.MenuButtonData
import app.ui.binding3.IconTextBinding
import app.ui.resources.ColorResources

class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultTextColor = ColorResources.DEFAULT_TEXT_COLOR
    }

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * A null argument changes nothing, and a null textColor falls back to the shared default color
     * resource.
     */
    fun setData(viewData: MenuButtonData?) {
        viewData?.also { safeViewData ->
            binding.root.setOnClickListener(viewData.onClickListener)
            binding.captionText.apply {
                text = viewData.text
                setTextColor(
                    ContextCompat.getColor(context, safeViewData.textColor ?: defaultTextColor)
                )
            }
            binding.iconImage.apply {
                // iconDrawable is a drawable resource id; without one the icon is GONE, so it
                // takes no space in the layout.
                viewData.iconDrawable?.also {
                    setImageDrawable(AppCompatResources.getDrawable(context, it))
                    visibility = View.VISIBLE
                } ?: run { visibility = View.GONE }
            }
        }
    }

}

/*
 * Renders a toolbar from an ExtranetToolbarData snapshot. setToolbar hides the whole view for null
 * data; otherwise it pushes the title, both icons, the status image and the right-hand text into
 * the inflated binding views and makes the toolbar visible. Each icon and the right text forward
 * taps to the listener supplied with the data, and clearClickListeners later detaches the two icon
 * handlers. The title and the center logo share one slot, so whichever is applied last decides
 * what shows. The third image is shared by setSocketConnectionStatus, which toggles its
 * visibility, and setMenuIcon, which swaps its drawable.
 */
package com.dorvano.locals.uimodule.components.extranettoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.extranet.toolbar.ExtranetToolbarData
import app.ext.ifNotEmptyOrNull
import app.ui.binding3.ImageTextBinding
import app.ui.resources.ColorResources
import app.ui.resources.DrawableResources
import coil.load
import com.dorvano.locals.uimodule.common.extension.setTextWithAnimation

class ExtranetToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Callback for taps on a toolbar icon or on the right text; a null listener makes those taps
     * do nothing.
     */
    interface ActionClickListener {
        fun onClick()
    }

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.setBackgroundColor(ContextCompat.getColor(context, ColorResources.toolbarBackground))
    }

    /**
     * A null id hides the icon, -1 loads the default left drawable, and any other value is loaded
     * as a resource id. The click handler is reinstalled on each call, so it always targets the
     * latest listener.
     */
    private fun showLeftIcon(leftIcon: Int?, listener: ActionClickListener?) {
        if (leftIcon != null) {
            binding.firstImage.isVisible = true
            binding.firstImage.load(if (leftIcon == -1) DrawableResources.toolbarLeftIconDefault else leftIcon)
            binding.firstImage.setOnClickListener {
                onLeftIconClicked(listener, it)
            }
        } else binding.firstImage.isVisible = false
    }

    private fun onLeftIconClicked(listener: ActionClickListener?, it: View?) {
        listener?.onClick()
    }

    private fun showRightIcon(rightIcon: Int?, listener: ActionClickListener?) {
        if (rightIcon != null) {
            binding.secondImage.isVisible = true
            binding.secondImage.load(if (rightIcon == -1) DrawableResources.toolbarRightIconDefault else rightIcon)
            binding.secondImage.setOnClickListener {
                onRightIconClicked(listener, it)
            }
        } else binding.secondImage.isVisible = false
    }

    private fun onRightIconClicked(listener: ActionClickListener?, it: View?) {
        listener?.onClick()
    }

    /**
     * Null text leaves the right text view as it was. Otherwise the first block shows the string
     * and wires the click, and the second block hides the view.
     */
    private fun setToolbarRightText(text: String?, listener: ActionClickListener?) {
        if (text != null) {
            text.ifNotEmptyOrNull({
                binding.secondText.isVisible = true
                binding.secondText.text = this
                binding.secondText.setOnClickListener {
                    listener?.onClick()
                }
            }, {
                binding.secondText.isVisible = false
            })
        }
    }

    private fun showLogo() {
        binding.firstText.isVisible = false
        binding.fourthImage.isVisible = true
    }

    fun setSocketConnectionStatus(showSocketConnectionStatus: Boolean) {
        binding.thirdImage.isVisible = showSocketConnectionStatus
    }

    private fun setTitle(title: String?) {
        if (title != null) {
            // Comparing first avoids replaying the text animation when the same title is set
            // again.
            if (binding.firstText.text != title) binding.firstText.setTextWithAnimation(title)
            binding.firstText.isVisible = true
            binding.fourthImage.isVisible = false
        } else showLogo()
    }

    /**
     * The right text view keeps its click handler.
     */
    fun clearClickListeners() {
        binding.firstImage.setOnClickListener(null)
        binding.secondImage.setOnClickListener(null)
    }

    fun setMenuIcon(isOpen: Boolean) {
        if (isOpen) {
            binding.thirdImage.setImageResource(DrawableResources.statusIconOn)
        } else {
            binding.thirdImage.setImageResource(DrawableResources.statusIconOff)
        }
    }

    fun setToolbar(data: ExtranetToolbarData?) {
        if (data != null) {
            setTitle(data.title)
            showLeftIcon(data.leftIconResourceId, data.toolbarLeftIconClick)
            showRightIcon(data.rightIconResourceId, data.toolbarRightIconClick)
            setSocketConnectionStatus(data.showSocketConnectionStatus)
            setToolbarRightText(data.rightText, data.toolbarRightTextClick)
            // Runs after setTitle so the center logo replaces any title that was just shown.
            if (data.showToolbarCenterIcon) showLogo()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    companion object
}

/*
 * Wraps a switch with on and off labels whose visibility tracks the checked state while showText
 * is on. Two paths install the change handler. setOnCheckedListener stores the caller's listener
 * and installs a handler that calls it. setCheckedWithoutListener detaches the handler, sets the
 * state silently, then installs one that reads the stored listener. Size, thumb, track and
 * animation each have their own setter.
 */
package com.dorvano.locals.uimodule.components.customswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorvano.locals.uimodule.common.extension.dpToPx
import databinding.CustomSwitchBinding
import app.ext.setVisible

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomSwitchBinding = CustomSwitchBinding.inflate(LayoutInflater.from(context), this)
    private var showText = true
    private var listener: CheckedListener? = null
    private var animated = true

    interface CheckedListener {
        fun onChecked(isChecked: Boolean)
    }

    /**
     * With showText off, the labels are left as setShowText hid them.
     */
    fun updateTextVisibility(isChecked: Boolean) {
        with(binding) {
            if (showText) {
                cSwitchTextViewOff.setVisible(!isChecked)
                cSwitchTextViewOn.setVisible(isChecked)
            }
        }
    }

    fun setSwitchSize(heightDp: Float, widthDp: Float) {
        with(binding) {
            // Both sizes are given in dp and converted through dpToPx before being set.
            switchView.minHeight = heightDp.dpToPx()
            switchView.switchMinWidth = widthDp.dpToPx()
        }
    }

    /**
     * Turning text on shows both labels together until the next check change or setChecked call
     * updates them.
     */
    fun setShowText(showText: Boolean) {
        this.showText = showText
        with(binding) {
            cSwitchTextViewOn.setVisible(showText)
            cSwitchTextViewOff.setVisible(showText)
        }
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    /**
     * Changing the state here also runs any installed change handler.
     */
    fun setChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
        // Not animated: the thumb jumps straight to its new place.
        if (!animated) binding.switchView.jumpDrawablesToCurrentState()
        updateTextVisibility(isChecked)
    }

    fun setCheckedWithoutListener(isChecked: Boolean) {
        with(binding) {
            // Removing the handler first keeps this assignment from reaching the caller's
            // listener.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = isChecked
            updateTextVisibility(isChecked)
            // The new handler reads the listener field when it fires, so it calls whichever
            // listener was stored most recently, or none.
            switchView.setOnCheckedChangeListener { _, checked ->
                updateTextVisibility(checked)
                listener?.onChecked(checked)
            }
        }
    }

    fun setCustomThumb(resId: Int) {
        binding.switchView.setThumbResource(resId)
    }

    fun setCustomTrack(resId: Int) {
        binding.switchView.trackDrawable = ContextCompat.getDrawable(context, resId)
    }

    fun setOnCheckedListener(isSwitchCheckedListener: CheckedListener) {
        listener = isSwitchCheckedListener
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            updateTextVisibility(isChecked)
            isSwitchCheckedListener.onChecked(isChecked)
        }
    }

    /**
     * Takes a raw pixel value with no dp conversion and sets the view's minWidth, not the
     * switchMinWidth used by setSwitchSize.
     */
    fun setSwitchWidth(width: Int) {
        binding.switchView.minWidth = width
    }
}

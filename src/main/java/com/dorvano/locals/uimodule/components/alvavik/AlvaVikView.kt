/*
 * Shows a description next to a CustomSwitch, both filled from AlvaVikViewData, and passes switch
 * changes to a caller's callback only when the new state differs from the last one recorded.
 * bindViews seeds mLastChecked from the bound data, so each rebind resets the baseline that
 * onChecked compares against. setOnCheckedListener installs a new switch listener on every call.
 * With a null callback, state is still recorded but nothing is reported.
 */
package com.dorvano.locals.uimodule.components.alvavik

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch
import app.ui.binding3.ViewAlvaVikBinding
import resources.R
import alvavik.AlvaVikViewData

class AlvaVikView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<AlvaVikViewData, ViewAlvaVikBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null

    override var mViewBinding: ViewAlvaVikBinding = ViewAlvaVikBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last switch state seen; null until bindViews runs, in which case onChecked falls back to the
     * bound isChecked.
     */
    private var mLastChecked: Boolean? = null

    override fun bindViews() {
        mViewData?.let {
            with(mViewBinding) {
                titleText.text = it.desc
                // Recorded before setChecked, so a callback carrying this same value, if one
                // arrives, matches and is dropped.
                mLastChecked = it.isChecked
                switchView.setChecked(it.isChecked)
                switchView.setShowText(false)
                switchView.setCustomTrack(R.drawable.custom_track)
            }
        }
    }

    fun setOnCheckedListener(listener: ((Boolean) -> Unit)?) {
        with(mViewBinding) {
            switchView.setOnCheckedListener(object : CustomSwitch.CheckedListener {

                // Inside apply the bare isChecked is this parameter, since a parameter wins over
                // the receiver's property.
                override fun onChecked(isChecked: Boolean) {

                    // This compares against the last known state, starting from the bound
                    // isChecked. With no bound data, changes are dropped.
                    mViewData
                            ?.apply {
                                // Only report changes that differ from the last known state
                                if ((mLastChecked ?: this.isChecked) != isChecked) {
                                    // Example: bound true, switch moves to false, so true !=
                                    // false; false is stored and reported, and a repeated false is
                                    // then ignored.
                                    mLastChecked = isChecked
                                    listener?.invoke(isChecked)
                                }
                            }
                }

            })
        }
    }
}

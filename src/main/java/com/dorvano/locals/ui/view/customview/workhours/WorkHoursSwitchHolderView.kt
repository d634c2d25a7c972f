/*
 * Shows two label-and-switch pairs: the second pair for the store and the first for the courier.
 * bindViews copies each pair's title, checked state and listener from WorkHoursSwitchData and
 * gives both switches the same size. The public setters change checked state and courier
 * visibility directly, without a full rebind. The courier pair is shown only while the store is
 * checked.
 */
package com.dorvano.locals.ui.view.customview.workhours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding.SwitchPairBinding
import app.extensions.hide
import app.extensions.show
import resources.R
import app.orderlist.WorkHoursSwitchData

class WorkHoursSwitchHolderView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseShimmerComponent<WorkHoursSwitchData, SwitchPairBinding>(context, attrs, defStyleAttr) {

    override var mViewBinding: SwitchPairBinding = SwitchPairBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = R.layout.shimmer_component_row_switch_d

    override fun bindViews() {
        mViewBinding.apply {
            mViewData?.let { data ->
                secondLabel.text = data.storeTitle
                // Checked state is applied before this bind's listener is registered on the
                // switch.
                setCheckedStore(data.isStoreChecked)
                secondSwitch.setOnCheckedListener(data.storeCheckedListener)
                // Both switches get identical size arguments, so the two pairs look the same.
                secondSwitch.setSwitchSize(30.0f, 72.0f)

                firstLabel.text = data.courierTitle
                setCheckedCourier(data.isCourierChecked)
                firstSwitch.setOnCheckedListener(data.courierCheckedListener)
                firstSwitch.setSwitchSize(30.0f, 72.0f)

                // Both flags must hold. For example, isCourierVisible true with isStoreChecked
                // false still hides the courier pair.
                setCourierVisible(data.isCourierVisible && data.isStoreChecked)
            }
        }
    }

    // Label and switch are toggled together, so the courier title never shows without its switch.
    fun setCourierVisible(visible: Boolean) {
        if (visible) {
            mViewBinding.firstSwitch.show()
            mViewBinding.firstLabel.show()
        } else {
            mViewBinding.firstSwitch.hide()
            mViewBinding.firstLabel.hide()
        }
    }

    // Only changes the switch state; the label and its visibility are left as they are.
    fun setCheckedCourier(isChecked: Boolean) {
        mViewBinding.firstSwitch.setChecked(isChecked)
    }

    fun setCheckedStore(isChecked: Boolean) {
        mViewBinding.secondSwitch.setChecked(isChecked)
    }
}

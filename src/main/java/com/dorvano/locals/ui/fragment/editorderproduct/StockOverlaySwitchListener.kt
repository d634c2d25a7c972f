/*
 * Listener for the stock switch: checked hides the divider and makes the price input editable and
 * clickable, and unchecked does the reverse; in both cases the update icon shows and the fragment
 * applies the change with reset.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch
import app.ui.binding.OrderProductBinding
import app.extensions.setVisible

internal class StockOverlaySwitchListener(private val binding: OrderProductBinding, private val fragment: EditOrderProductFragment) : CustomSwitch.CheckedListener {
    override fun onChecked(checked: Boolean) {
        binding.divider.setVisible(checked.not())
        binding.priceInput.showUpdateIcon()
        binding.priceInput.setIsEditTextEnable(checked)
        binding.priceInput.setViewClickable(checked)
        fragment.applyStockChange(checked, reset = true)
    }
}

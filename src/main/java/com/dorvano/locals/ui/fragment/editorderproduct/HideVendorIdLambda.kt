/*
 * Callback that hides the label view, where ShowVendorIdLambda shows the vendor code.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding
import app.extensions.hide

internal class HideVendorIdLambda(private val binding: OrderProductBinding) : () -> Unit {
    override operator fun invoke() {
        binding.labelText.hide()
    }
}

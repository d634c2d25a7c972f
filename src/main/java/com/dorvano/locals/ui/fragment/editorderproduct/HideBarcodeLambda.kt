/*
 * Callback that hides the subtitle view, where ShowBarcodesLambda shows the barcode list.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding
import app.extensions.hide

internal class HideBarcodeLambda(private val binding: OrderProductBinding) : () -> Unit {
    override operator fun invoke() {
        binding.subtitleText.hide()
    }
}

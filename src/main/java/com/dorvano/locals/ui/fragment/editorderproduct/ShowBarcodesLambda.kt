/*
 * Shows the subtitle view with all barcodes joined by commas, e.g. A and B become "A, B"; an empty
 * list shows an empty subtitle.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding
import app.extensions.show

internal class ShowBarcodesLambda(private val binding: OrderProductBinding) : (List<Any>) -> Unit {
    override operator fun invoke(barcodes: List<Any>) {
        val barcodeStr = barcodes.joinToString(", ")
        binding.subtitleText.show()
        binding.subtitleText.text = barcodeStr
    }
}

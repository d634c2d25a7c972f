/*
 * Writes the given text into the binding's priceText view.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding

internal class ProductNameBinder(private val binding: OrderProductBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.priceText.text = text
    }
}

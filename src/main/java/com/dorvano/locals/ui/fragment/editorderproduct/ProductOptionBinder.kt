/*
 * Sets the total text to the price followed by the product's option, as "price / option".
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding
import com.dorvano.locals.data.model.orderlist.data.OrderProductData

internal class ProductOptionBinder(
    private val product: OrderProductData,
    private val binding: OrderProductBinding) : (String) -> Unit {

    override fun invoke(priceString: String) {
        // A leading "1 " is dropped so that only the unit is shown
        val optionString = product.option.orEmpty().let {
            // For example, option "1 kg" with price "4,20" shows "4,20 / kg". Only the second word
            // is kept, so "1 large box" becomes "large".
            if (it.startsWith("1 ")) it.split(" ")[1] else it
        }
        binding.totalText.text = "$priceString / $optionString"
    }
}

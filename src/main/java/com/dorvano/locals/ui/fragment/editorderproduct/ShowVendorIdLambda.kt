/*
 * Writes the vendor product code into the label view through a formatted string resource and makes
 * the label visible; HideVendorIdLambda hides it again.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.ui.binding.OrderProductBinding
import app.extensions.show
import app.resids.StringIds

internal class ShowVendorIdLambda(
        private val binding: OrderProductBinding,
        private val fragment: EditOrderProductFragment
) : (String) -> Unit {
    override operator fun invoke(vendorProductCode: String) {
        binding.labelText.text = fragment.getString(StringIds.productVendorIdFormat, vendorProductCode)
        binding.labelText.show()
    }
}

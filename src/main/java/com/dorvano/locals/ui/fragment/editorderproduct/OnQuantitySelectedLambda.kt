/*
 * Confirm callback for the quantity selector: it hands the chosen count to the view model, then
 * refreshes the fragment's product texts.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData

internal class OnQuantitySelectedLambda(
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : (Int?, String?) -> Unit {
    override operator fun invoke(index: Int?, quantity: String?) {
        // Alternative products also record the pick as originalQuantity.
        if (orderProduct.isAlternative) orderProduct.originalQuantity = quantity

        fragment.viewModel.updateProductQuantity(orderProduct, quantity)
        fragment.run { updateProductTexts() }
    }
}

/*
 * Opens a bottom-sheet selector over the fragment's context for choosing among the product's menu
 * amounts; AlternativeDialogLambda populates the dialog, and AlternativeSelectedLambda later
 * applies the choice.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog

internal class OptionDialogOpenLambda(
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : () -> Unit {
    override operator fun invoke() {
        with(fragment) {
            val amounts = orderProduct.menuProductAmounts
            requireContext().let(::BottomSheetSelectorDialog)
                    .show(AlternativeDialogLambda(fragment, amounts, orderProduct))
        }
    }
}

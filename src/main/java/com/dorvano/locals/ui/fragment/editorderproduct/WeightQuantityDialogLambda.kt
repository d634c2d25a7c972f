/*
 * Populates a bottom-sheet selector with counts 0 through 99, passes the current quantity or "0"
 * as the selection, and routes confirmation to WeightQuantityConfirmLambda. It differs from
 * QuantityDialogLambda in its fixed upper bound and in its confirm callback, which recomputes
 * weights.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import app.resids.StringIds

class WeightQuantityDialogLambda(
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : (BottomSheetSelectorDialog) -> Unit {
    override operator fun invoke(dialog: BottomSheetSelectorDialog) {
        dialog.run {
            with(fragment) {
                // The range is inclusive and fixed, giving 100 options.
                val counts = (0..99).map {
                    it.toString() to String.format(getString(StringIds.formatedAmountCount), it)
                }
                setItems(counts, orderProduct.quantity ?: "0")
                setTitle(getString(StringIds.selectGivenCountTitle))
                setButton(getString(StringIds.selectGivenCountButton), WeightQuantityConfirmLambda(orderProduct, fragment))
            }
        }
    }
}

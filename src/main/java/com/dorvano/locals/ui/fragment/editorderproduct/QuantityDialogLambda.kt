/*
 * Populates a bottom-sheet selector with counts from zero up to the given count, passes the
 * product's current quantity as the selection, and wires the confirm button to
 * OnQuantitySelectedLambda.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import app.resids.StringIds

internal class QuantityDialogLambda(
        private val count: Int,
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : (BottomSheetSelectorDialog) -> Unit {
    override operator fun invoke(dialog: BottomSheetSelectorDialog) {
        dialog.run {
            with(fragment) {
                // The range is inclusive, so count 3 gives the four options 0, 1, 2 and 3; each
                // key is the number as text so it can match quantity strings.
                val counts = (0..count).map {
                    it.toString() to String.format(getString(StringIds.formatedAmountCount), it)
                }
                // A null quantity falls back to "0".
                setItems(counts, orderProduct.quantity ?: "0")
                setTitle(getString(StringIds.selectGivenCountTitle))
                setButton(getString(StringIds.selectGivenCountButton), OnQuantitySelectedLambda(orderProduct, fragment))
            }
        }
    }
}

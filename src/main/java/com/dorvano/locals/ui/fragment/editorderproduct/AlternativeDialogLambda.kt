/*
 * Fills a bottom-sheet selector with the product's alternative amounts: it sets a title, builds
 * one option per amount labelled by its formatted volume, passes the current selectedAmountId with
 * the options, and adds a button whose callback, AlternativeSelectedLambda, applies the pick.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import units.formatVolumeDecimal
import app.resids.StringIds

internal class AlternativeDialogLambda(
        private val fragment: EditOrderProductFragment,
        private val amounts: List<MenuProductAmount>?,
        private val orderProduct: OrderProductData
) : (BottomSheetSelectorDialog) -> Unit {
    override operator fun invoke(dialog: BottomSheetSelectorDialog) {
        dialog.run {
            with(fragment) {
                setTitle(getString(StringIds.selectProductOptionTitle))
                // Each option pairs an amount id with its label, and a null amounts list yields an
                // empty option list.
                val options = amounts?.map { it.id to formatVolumeDecimal(requireContext(), orderProduct.type, it.amount) }.orEmpty()
                setItems(options, orderProduct.selectedAmountId)
                setButton(getString(StringIds.productOptionButtonText), AlternativeSelectedLambda(amounts, orderProduct, fragment))
            }
        }
    }
}

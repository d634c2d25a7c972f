/*
 * Fills the option bottom sheet: it sets the title, lists each amount option as its id paired with
 * the amount formatted for the product type, and attaches an OptionSelectedHandler that resolves
 * the chosen id against the same list.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import app.resids.StringIds
import units.formatDecimalWithUnit

internal class OptionSheetBuilder(
    private val fragment: EditOrderProductFragment,
    private val menuProductAmounts: List<MenuProductAmount>?,
    private val product: PritaNix) : (BottomSheetSelectorDialog) -> Unit {

    override fun invoke(dialog: BottomSheetSelectorDialog) {
        dialog.setTitle(fragment.getString(StringIds.productOptionTitle))
        val items = menuProductAmounts?.map {
            Pair(it.id, formatDecimalWithUnit(fragment.requireContext(), product.type, it.amount))
        }.orEmpty()
        dialog.setItems(items)
        dialog.setButton(fragment.getString(StringIds.productOptionButtonText),
            OptionSelectedHandler(menuProductAmounts = menuProductAmounts,
                fragment = fragment,
                product = product))
    }
}

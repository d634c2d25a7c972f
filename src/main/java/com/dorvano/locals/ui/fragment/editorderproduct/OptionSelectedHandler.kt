/*
 * Maps the option id picked in the bottom sheet back to its MenuProductAmount and passes it, with
 * the product, to the fragment.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount

internal class OptionSelectedHandler(
    private val menuProductAmounts: List<MenuProductAmount>?,
    private val fragment: EditOrderProductFragment,
    private val product: PritaNix) : (Int?, String?) -> Unit {

    override fun invoke(index: Int?, optionId: String?) {
        // The index is ignored. A null or unmatched id hands null to the fragment.
        val selectedOption = menuProductAmounts?.firstOrNull { option -> option.id == optionId }
        fragment.handlePritaNixOptionSelection(product, selectedOption)
    }
}

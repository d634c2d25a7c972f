/*
 * Reacts to a chosen alternative product by clearing the view model's DorsaTix state and then
 * picking its amount option. A single option is applied at once through the fragment; otherwise a
 * bottom sheet built by OptionSheetBuilder lets the user choose.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import kotlinx.coroutines.flow.FlowCollector

internal class AlternativeSelectCollector(
    private val fragment: EditOrderProductFragment) : FlowCollector<PritaNix?> {

    override suspend fun emit(value: PritaNix?) {
        value?.let {
            fragment.viewModel.clearDorsaTix()
            val optionList = it.menuProductAmounts
            // Only a list of exactly one option skips the sheet; a null, empty or longer list
            // opens it.
            if (optionList != null && optionList.size == 1) {
                fragment.handlePritaNixOptionSelection(it, optionList.first())
            } else {
                BottomSheetSelectorDialog(fragment.requireContext()).show(
                    OptionSheetBuilder(
                        fragment = fragment,
                        menuProductAmounts = optionList,
                        product = it
                    )
                )
            }
        }
    }
}

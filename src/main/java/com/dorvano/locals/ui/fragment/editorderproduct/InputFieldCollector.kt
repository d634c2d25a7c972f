/*
 * Handles each change of the amount field: it keeps the typed amount formatted, enables or
 * disables the price button from the view model's validation, then stores the new total and
 * refreshes the fragment's product texts.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.extensions.formatAmount
import app.extensions.removeDots
import app.ui.binding.HomeScreenBinding
import com.dorvano.locals.uimodule.components.productinput.ProductInputView
import kotlinx.coroutines.flow.FlowCollector

internal class InputFieldCollector(
    private val fragment: EditOrderProductFragment,
    private val productInput: ProductInputView) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        val product = fragment.viewModel.editingProductData.product
        // Count-type products are skipped. The emitted value is not read; the text comes from the
        // field itself.
        if (product.type == "count") return
        val editText = productInput.getInputField()
        val textValue = editText.text.toString().removeDots()

        // If the field's text is not in formatted form, it is rewritten, the cursor is moved to
        // the end, and the method stops before validation, so validation and totals only ever see
        // formatted text.
        if (textValue.formatAmount() != editText.text.toString()) {
            editText.setText(textValue.formatAmount())
            editText.setSelection(editText.length())
            return
        }

        if (fragment.viewModel.validateAmount(
                textValue,
                product.minTotalWeight,
                product.maxTotalWeight,
                product.type).valid)
            (fragment.binding as HomeScreenBinding?)?.priceButton?.enable()
        else
            (fragment.binding as HomeScreenBinding?)?.priceButton?.disable()

        fragment.viewModel.updateProductWeightTotal(product, textValue)

        fragment.updateProductTexts(false)
        return
    }
}

/*
 * Confirm callback for the weight quantity selector: it stores the chosen count, rederives the
 * expected total weight and its 80 to 120 percent bounds from the current unit weight, then sends
 * the computed total to the view model and refreshes the texts. Unlike AlternativeSelectedLambda,
 * it keeps the selected amount and changes only the count.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import java.math.BigDecimal

internal class WeightQuantityConfirmLambda(
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : (Int?, String?) -> Unit {
    override operator fun invoke(index: Int?, quantity: String?) {
        with(fragment) {
            orderProduct.quantity = quantity
            // A null count becomes zero for the bounds, e.g. count "2" with unit 1.5 gives
            // expected 3.0, min 2.40 and max 3.60.
            val quantity = orderProduct.quantity?.toInt() ?: 0
            val unitWeight = orderProduct.originalUnitWeight ?: BigDecimal.ZERO
            val expectedWeight = unitWeight.multiply(BigDecimal(quantity))
            orderProduct.run {
                // Allowed total weight lies within 20% below and above the expected weight
                minTotalWeight = expectedWeight * BigDecimal(100)
                        .subtract(BigDecimal(20))
                        .divide(BigDecimal(100))
                maxTotalWeight = expectedWeight * BigDecimal(100)
                        .add(BigDecimal(20))
                        .divide(BigDecimal(100))
                originalTotalWeight = expectedWeight
            }
            // canSubmit receives the total with its fraction. For example, 3 × 1.5 = 4.5 is
            // passed as "4.5".
            val computedQuantity = orderProduct.run { BigDecimal(this.quantity).multiply(originalUnitWeight) }.stripTrailingZeros().toPlainString()
            viewModel.updateProductWeightTotal(orderProduct, computedQuantity)
            updateProductTexts()
        }
    }
}

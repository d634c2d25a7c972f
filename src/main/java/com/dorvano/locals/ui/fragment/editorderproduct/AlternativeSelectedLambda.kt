/*
 * Applies the amount picked in the alternative selector to the order product, then sends the
 * recomputed weight total to the view model and refreshes the fragment's texts. The product id,
 * selected id, price, option label, unit weight and the expected, min and max total weights are
 * all rederived from the chosen amount, so later weight checks use the new unit.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount
import units.formatDecimalWithUnit as formatOption
import java.math.BigDecimal

internal class AlternativeSelectedLambda(
        private val amounts: List<MenuProductAmount>?,
        private val orderProduct: OrderProductData,
        private val fragment: EditOrderProductFragment
) : (Int?, String?) -> Unit {
    override operator fun invoke(index: Int?, selectedId: String?) {
        with(fragment) {
            // An unknown or null selectedId leaves the product unchanged, but the total below is
            // still recomputed and sent.
            val amount = amounts?.find { it.id == selectedId }
            if (amount != null) {
                with(orderProduct) {
                    productId = "$sourceId-${amount.id}"
                    selectedAmountId = amount.id
                    originalUnitWeight = amount.amount
                    price = OrderProductData.Amount(amount.price)
                    option = formatOption(requireContext(), type, amount.amount)
                    // A null quantity counts as zero here, e.g. quantity "3" with unit 0.5 gives
                    // expected 1.5, min 1.2 (× 0.8) and max 1.8 (× 1.2).
                    val quantity = orderProduct.quantity?.toInt() ?: 0
                    val unitWeight = orderProduct.originalUnitWeight ?: BigDecimal.ZERO
                    val expectedWeight = unitWeight.multiply(BigDecimal(quantity))
                    originalTotalWeight = expectedWeight
                    // Allowed total weight lies within 20% below and above the expected weight
                    minTotalWeight = expectedWeight * BigDecimal(100)
                            .subtract(BigDecimal(20))
                            .divide(BigDecimal(100))
                    maxTotalWeight = expectedWeight * BigDecimal(100)
                            .add(BigDecimal(20))
                            .divide(BigDecimal(100))
                }
            }

            // The total keeps its fraction before canSubmit, e.g. 2 × 0.75 = 1.5 becomes "1.5".
            val computedQuantity = orderProduct.run { BigDecimal(quantity).multiply(originalUnitWeight) }.stripTrailingZeros().toPlainString()
            viewModel.updateProductWeightTotal(orderProduct, computedQuantity)

            updateProductTexts()
        }
    }
}

/*
 * Turns one PritaNix product into GridProductData and hands it to the grid product view. Count
 * button presses write the new count back into the product and then call its pritaNixClick
 * callback. Taps on the non-countable button call pritaNixSelected. Taps on the whole item call
 * the onClick passed in by the row. The maximum count comes from computeRank, based on the
 * product's type code and weight.
 */
package com.dorvano.locals.ui.view.viewholders.pritanix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.uimodule.components.gridproduct.GridProductData
import databinding.ItemGridProductBinding
import app.ext.formatDecimal
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import units.formatDecimalWithUnit

class PritaNixViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemGridProductBinding.bind(view)

    // Gram-typed products get a fixed rank; weight and spec types are ranked by their weight.
    private fun computeRank(product: PritaNix?) =
        when (product?.type) {
            // Gram-type products are capped at 99 regardless of their weight.
            WEIGHT_GRAM -> DEFAULT_GRAMMAGE
            WEIGHT, SPEC -> {
                // If the product has no weight, or its type matches none of the codes, the result
                // is Int.MAX_VALUE, so the count has no practical cap.
                product?.weight?.let {
                    // The pivot is divided by the weight to 7 significant digits and then floored.
                    // For example, a weight of 700 gives 141.4286, which becomes 141, and a weight
                    // of 500 gives 198.
                    BigDecimal(PRICE_SORT_PIVOT).divide(it, MathContext.DECIMAL32).setScale(0, RoundingMode.FLOOR).toInt()
                } ?: Int.MAX_VALUE
            }
            else -> Int.MAX_VALUE
        }

    /**
     * With a null product every field falls back: the count is 0, isEnable is false, isActive is
     * true and the button is non-countable.
     */
    fun bind(product: PritaNix?, onClick: () -> Unit) {
        val binding = binding
        val data = GridProductData(
            name = product?.name?.tr,
            description = if (product?.weight == null) product?.shortDescription?.tr else formatDecimalWithUnit(binding.root.context, product.type, product.weight),
            price = product?.price?.formatDecimal(),
            struckPrice = product?.struckPrice?.formatDecimal(),
            currency = product?.currency,
            imageUrl = product?.images?.firstOrNull(),
            maxCount = computeRank(product),
            initialCount = product?.count ?: 0,
            isEnable = product?.isEnable ?: false,
            onIncreasedClicked = { count, _ ->
                product?.count = count
                product?.pritaNixClick?.invoke(product, count)
            },
            onDecreasedButtonClicked = { count, _ ->
                product?.count = count
                product?.pritaNixClick?.invoke(product, count)
            },
            onProductClickListener = onClick,
            onNonCountableButtonClicked = { product?.pritaNixSelected?.invoke(product) },
            countButtonType = if (product?.isAlreadyAdded == true) GridProductData.CountButtonType.COUNTABLE else GridProductData.CountButtonType.NONCOUNTABLE,
            isActive = product?.isActive ?: true
        )
        binding.item.setData(data)
    }

    private companion object {
        private const val PRICE_SORT_PIVOT = 99000
        private const val DEFAULT_GRAMMAGE = 99
        /**
         * These are the string codes compared against product.type in computeRank.
         */
        private const val WEIGHT = "2"
        private const val WEIGHT_GRAM = "1"
        private const val SPEC = "3"
    }
}

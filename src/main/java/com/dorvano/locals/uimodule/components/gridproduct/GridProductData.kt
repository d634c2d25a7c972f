/*
 * Holds the texts, image, counter limits and callbacks that GridProductItemView reads when it
 * binds one product card.
 */
package com.dorvano.locals.uimodule.components.gridproduct

data class GridProductData(
    var name: String? = null,
    var description: String? = null,
    var price: String? = null,
    var struckPrice: String? = null,
    var currency: String? = "",
    var imageUrl: String? = null,
    val maxCount: Int = Int.MAX_VALUE,
    val initialCount: Int = 0,
    val onIncreasedClicked: ((Int, Boolean) -> Unit)? = null,
    val onDecreasedButtonClicked: ((Int, Boolean) -> Unit)? = null,
    val onNonCountableButtonClicked: (() -> Unit)? = null,
    val onProductClickListener: (() -> Unit)? = null,
    var isEnable: Boolean = true,
    var countButtonType: CountButtonType = CountButtonType.COUNTABLE,
    var isActive: Boolean = true
) {
    /**
     * COUNTABLE makes the card show the counter with maxCount and initialCount, and NONCOUNTABLE
     * shows a single add button instead.
     */
    enum class CountButtonType { COUNTABLE, NONCOUNTABLE }
}

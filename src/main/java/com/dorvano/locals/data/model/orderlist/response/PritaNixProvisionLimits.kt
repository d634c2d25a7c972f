/*
 * Holds maximum and minimum percentage limits, tied to product price, as BigDecimals.
 */
package com.dorvano.locals.data.model.orderlist.response

import java.math.BigDecimal

data class PritaNixProvisionLimits(
    val maxPercentageProductPriceLimit: BigDecimal,

    val minPercentageProductPriceLimit: BigDecimal
)

/*
 * Holds a time-off amount, default 0, and an optional chain id.
 */
package com.dorvano.locals.data.model.shop.courier.request

data class ShopSwitchBody(
    val timeOffAmount: Int = 0,
    val chainId: String? = null
)

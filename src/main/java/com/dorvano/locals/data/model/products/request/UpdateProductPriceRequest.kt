package com.dorvano.locals.data.model.products.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * price is a String, so any number formatting is left to the caller.
 */
data class UpdateProductPriceRequest(
    @c_2("listingProductId") val listingProductId: Int,
    @c_2("price") val price: String,
)

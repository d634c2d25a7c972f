/*
 * Request body that Gson serializes with listingProductId and price keys, where price is a string.
 */
package com.dorvano.locals.data.model.products.request

import com.google.gson.annotations.SerializedName

data class UpdateProductPriceRequest(
    @SerializedName("listingProductId") val listingProductId: Int,
    @SerializedName("price") val price: String,
)

/*
 * Request body that Gson serializes to set a listing product's isActive and beLocked flags.
 */
package com.dorvano.locals.data.model.products.request

import com.google.gson.annotations.SerializedName

data class UpdateProductStatusRequest(
    @SerializedName("listingProductId") val listingProductId: Int,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("beLocked") val beLocked: Boolean,
)

package com.dorvano.locals.data.model.products.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are required, so every status update must also send beLocked.
 */
data class UpdateProductStatusRequest(
    @c_2("listingProductId") val listingProductId: Int,
    @c_2("isActive") val isActive: Boolean,
    @c_2("beLocked") val beLocked: Boolean,
)

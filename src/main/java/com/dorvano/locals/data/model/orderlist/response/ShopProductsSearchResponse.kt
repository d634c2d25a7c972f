/*
 * Gson response wrapper whose products list is null when the JSON omits the key or sets it to
 * null.
 */
package com.dorvano.locals.data.model.orderlist.response

import com.google.gson.annotations.SerializedName

data class ShopProductsSearchResponse(
    @field:SerializedName("products")
    val products: List<ShopProductsSearchItem>?,
)

package com.dorvano.locals.data.model.orderlist.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * products is nullable, so callers must handle null as well as an empty list.
 */
data class ShopProductsSearchResponse(
    @field:c_2("products")
    val products: List<ShopProductsSearchItem>?,
)

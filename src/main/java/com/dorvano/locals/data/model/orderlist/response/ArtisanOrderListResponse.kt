/*
 * Gson maps the JSON keys totalPrice and artisanOrders onto these fields, and either field may be
 * left null.
 */
package com.dorvano.locals.data.model.orderlist.response

import com.google.gson.annotations.SerializedName

data class ArtisanOrderListResponse(
    @SerializedName("totalPrice")
    var totalPrice: Double?,

    @SerializedName("artisanOrders")
    val artisanOrders: ArrayList<ArtisanOrder>?
)

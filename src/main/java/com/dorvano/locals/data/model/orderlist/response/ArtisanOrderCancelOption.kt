/*
 * Holds one order cancel option whose four fields may all be null.
 */
package com.dorvano.locals.data.model.orderlist.response

data class ArtisanOrderCancelOption(
    val id: String?,

    val title: String?,

    val message: String?,

    val actionType: Int?
)

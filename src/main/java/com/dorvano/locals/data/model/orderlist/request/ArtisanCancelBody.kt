/*
 * Holds a cancel reason id, a list of product strings and a popup type, with platform defaulting
 * to the private constant.
 */
package com.dorvano.locals.data.model.orderlist.request

private const val PLATFORM = "android"
const val CONDITIONS_NOT_MET = "CONDITIONS_NOT_MET"
const val CALL_CUSTOMER = "CALL_CUSTOMER"

data class ArtisanCancelBody(
    val cancelReasonId: String?,
    val products: List<String>?,
    val popupType: String?,
    val platform: String = PLATFORM
)

package app.order

import com.dorvano.locals.R

/**
 * The order info card: customer, courier, note, delivery type and the card's call button.
 */
data class OrderInfoCardViewData(
    val customerName: String?,
    val courierName: String?,
    val orderNote: String?,
    val deliveryType: Int?,
    val actionButtonIconResId: Int = R.drawable.ic_call,
    val action: (() -> Unit)? = null
)

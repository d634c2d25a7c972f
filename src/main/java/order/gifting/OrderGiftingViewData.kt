package order.gifting

/**
 * The two gifting notes of an order; a null note hides its row.
 */
data class OrderGiftingViewData(
    val firstNote: String? = null,
    val secondNote: String? = null
)

package order.products

/**
 * A section title row of the order detail.
 */
data class ProductsSectionTitle(
    val title: String?,
    val isExpectedOrderSection: Boolean = false
)

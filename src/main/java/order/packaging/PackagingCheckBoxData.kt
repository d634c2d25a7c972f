package order.packaging

/**
 * The packaging check box row; isChecked is flipped in place when the row is tapped.
 */
data class PackagingCheckBoxData(
    var isChecked: Boolean = false,
    val firstText: String? = null,
    val secondText: String? = null
)

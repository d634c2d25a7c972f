package models

/**
 * What a GeneralButton shows. A null buttonType keeps the current style; a textRes of -1 or null
 * means the plain text is used; 0 as an icon means none.
 */
data class GeneralButtonData(
    val buttonType: Int? = null,
    val textRes: Int? = null,
    var text: String? = null,
    val enabled: Boolean = true,
    var priceVisible: Boolean = false,
    var price: String? = null,
    val startIcon: Int = 0,
    val endIcon: Int = 0,
    val clickAction: (() -> Unit)? = null
)

package ordermodel

import models.GeneralButtonData

/**
 * The order detail's button panel: its two buttons, the warning line and the price summary.
 */
data class ArtisanOrderUiModel(
    val status: Int?,
    val verifyDate: String?,
    val positiveButton: GeneralButtonData?,
    val negativeButton: GeneralButtonData?,
    val warning: String? = null,
    val summary: PriceInfo? = null,
    val gifting: Boolean? = null
) {
    data class PriceInfo(val title: String, val value: String)
}

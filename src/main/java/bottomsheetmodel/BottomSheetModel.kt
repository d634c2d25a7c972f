package bottomsheetmodel

import ui.bottomsheet.BottomSheetAction

/**
 * What BottomSheetDialogCreator shows: a title, an optional message and image, up to two buttons
 * and action rows. The positive and icon clicks hand back key.
 */
data class BottomSheetModel(
    val key: String,
    val title: String?,
    val message: String? = null,
    val imageRes: Int? = null,
    val positiveButton: Button? = null,
    val negativeButton: Button? = null,
    val actions: List<BottomSheetAction> = emptyList(),
    val isCancelable: Boolean = true
) {
    data class Button(val text: String?, val iconRes: Int = 0)
}

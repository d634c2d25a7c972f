/*
 * Holds the text template, phone number, code and background that a call-action bottom sheet
 * needs.
 */
package ui.callaction

import ui.bottomsheet.BottomSheetAction
import ui.drawable.CornerRadius

data class BottomSheetCallActionConfigModel(
    val message: String,
    val number: String,
    val code: String,
    val background: CornerRadius,
) : BottomSheetAction

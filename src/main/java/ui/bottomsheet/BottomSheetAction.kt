package ui.bottomsheet

/**
 * One action row of a bottom sheet; the sheet's view factory builds the row's view from it.
 */
interface BottomSheetAction

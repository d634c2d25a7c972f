package app.dialog.choice

/** Hands the current selection to the selection listener. */
internal interface ChoiceSubmitter<IT, SL> {
  /**
   * Implementations may skip the listener when nothing is selected, as ChoiceAdapter does.
   */
  fun submit()
}

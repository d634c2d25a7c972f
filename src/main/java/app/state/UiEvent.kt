/*
 * Four singleton UI events; a when expression over UiEvent must cover each.
 */
package app.state

sealed class UiEvent {
    object IdleEvent: UiEvent()
    object RefreshingEvent: UiEvent()
    object FailedEvent: UiEvent()
    object SucceededEvent: UiEvent()
}

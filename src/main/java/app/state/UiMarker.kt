package app.state

/**
 * Three singleton markers; a when expression over UiMarker must cover each.
 */
sealed class UiMarker {
    object FirstMarker: UiMarker()
    object SecondMarker: UiMarker()
    object ThirdMarker: UiMarker()
}

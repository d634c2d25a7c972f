package app.state

import result.ApiError

/**
 * What a BaseViewModel asks its screen to show: nothing, the loading dialog, or an error popup.
 */
sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    data class Error(val error: ApiError) : ViewState()
}

package app.base

import androidx.lifecycle.ViewModel
import result.Result2
import app.state.ViewState
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState

    lateinit var analyticsHelper: AnalyticsHelper

    fun trackEvent() {
        // This does nothing while analyticsEvent is null. Otherwise analyticsHelper must already
        // be assigned.
        analyticsEvent?.let { analyticsHelper.sendSegmentScreenEvent(it) }
    }

    var analyticsEvent: AnalyticsHelper.ScreenEvent? = null
    var enabled: Boolean = true

    fun handleResource(resource: Result2<*>) {
        when (resource) {
            is Result2.Loading -> {
                showLoading()
            }

            is Result2.Failure -> {
                // Error is set and kept, so collectors see it; the next request can still show loading.
                mutableState.value = ViewState.Error(resource.error)
            }

            is Result2.Success -> {
                resetState()
            }
        }
    }

    fun resetState() {
        mutableState.value = ViewState.Idle
    }

    fun showLoading() {
        // Only Idle or Error moves to Loading, so an existing Loading state is not overwritten.
        val current = mutableState.value
        if (current == ViewState.Idle || current is ViewState.Error) {
            mutableState.value = ViewState.Loading
        }
    }
}

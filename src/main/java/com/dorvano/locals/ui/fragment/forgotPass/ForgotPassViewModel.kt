/*
 * Sends a forgot-password request through ForgotPassUseCase and publishes the outcome in state2,
 * which the fragment collects. Each forgotPass call shows loading, launches a coroutine in
 * viewModelScope, passes the result to the base handleResource and then maps it to a UiMarker.
 */
package com.dorvano.locals.ui.fragment.forgotPass

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.domain.usecase.ForgotPassUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.Result2
import app.state.UiMarker

class ForgotPassViewModel(
    private val forgotPassUseCase: ForgotPassUseCase

) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts at ThirdMarker, a value the fragment ignores, so the first collected value leaves the
     * form unchanged.
     */
    private val mutableState2 = MutableStateFlow<UiMarker>(UiMarker.ThirdMarker)
    val state2 : StateFlow<UiMarker> = mutableState2

    fun forgotPass(email:String) {
        showLoading()

        viewModelScope.launch {
            val result = forgotPassUseCase.execute(
                param = ForgotPassUseCase.Param(
                    email = email
                )
            )
            handleResource(result)
            // A success also sends an analytics event before setting FirstMarker, and a Loading
            // result sets the state back to ThirdMarker.
            when (result) {
                is Result2.Success -> {
                    analyticsHelper.sendSegmentTrackEvent(AnalyticsHelper.SegmentCommonTrackEvent.FORGOT_PASSWORD_CLICKED)
                    mutableState2.value = UiMarker.FirstMarker
                }
                is Result2.Failure -> {
                    mutableState2.value = UiMarker.SecondMarker
                }
                is Result2.Loading -> {
                    mutableState2.value = UiMarker.ThirdMarker
                }
            }
        }
    }


}

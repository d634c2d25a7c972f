/*
 * Loads the remote config and the Firebase token at the same time and saves the token when that
 * request succeeds. Only the config result decides what comes next: after a 300 ms delay, a
 * failure sets FailedEvent, and a success runs a version check. That check sets RefreshingEvent
 * when a major update is newer, IdleEvent when only a minor update is newer, and FailedEvent
 * otherwise. The screen collects splashState to react to these changes.
 */
package com.dorvano.locals.ui.splash

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.dorvano.locals.domain.usecase.FirebaseUseCase
import app.token.AuthStorage
import app.devoptions.DevOptionsCoordinator
import app.extensions.isNewerThanCurrentVersion
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.state.UiEvent
import resource.Resource

class SplashViewModel(
    private val firebaseUseCase: FirebaseUseCase,
    private val baseLocalDataSource: AuthStorage,
    private val devOptionsHelper: DevOptionsCoordinator,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts as SucceededEvent, so collectors see that value until one of the results below
     * replaces it.
     */
    val splashState: StateFlow<UiEvent>
        get() = mutableSplashState

    private val mutableSplashState: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.SucceededEvent)

    fun applyDevOptions() {
        devOptionsHelper.start()
    }

    fun loadSplashData() {
        showLoading()

        viewModelScope.launch {
            // requests[0] is the remote config and requests[1] is the token, and observeResults
            // depends on that order.
            val requests = listOf(
                async { firebaseUseCase.getRemoteConfig() },
                async { firebaseUseCase.getFirebaseToken() }
            )

            // Both Deferreds must be complete before observeResults, because getCompleted throws
            // IllegalStateException on a Deferred that is still active.
            requests.awaitAll()
            observeResults(requests[0], requests[1])
        }
    }

    fun showSplashState() {
        mutableSplashState.value = UiEvent.FailedEvent
    }

    private fun checkUserState() {
        when {
            // The major-update check runs first, so it wins over the minor-update check when both
            // pass.
            firebaseUseCase.getMajorUpdateVersion().isNewerThanCurrentVersion() -> {
                mutableSplashState.value = UiEvent.RefreshingEvent
            }
            firebaseUseCase.getMinorUpdateVersion().isNewerThanCurrentVersion() -> {
                mutableSplashState.value = UiEvent.IdleEvent
            }
            else -> {
                showSplashState()
            }
        }
    }

    /**
     * The token is handled first, and only the config result is passed on to schedule the next
     * state.
     */
    private fun observeResults(userResult: Deferred<Resource<out Any>>, tokenResult: Deferred<Resource<out Any>>) {
        saveSuccessfulResult(tokenResult.getCompleted())
        observeFirstResult(userResult)
    }

    private fun saveSuccessfulResult(result: Resource<out Any>?) {
        result?.observe {
            if (it.isSuccess()) {
                baseLocalDataSource.setFirebaseToken(it.data.toString())
            }
        }
    }

    private fun observeFirstResult(result: Deferred<Resource<out Any>>) {
        result.getCompleted()?.observe {
            scheduleNavigation(it)
        }
    }

    /**
     * The task runs on the Timer's own background thread, and writing to a StateFlow's value from
     * that thread is allowed. Calling cancel inside run ends that thread after this single run.
     */
    private fun scheduleNavigation(result: Resource<out Any>) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                resetState()
                if (result.isSuccess()) checkUserState()
                else showSplashState()
            }
        }, 300)
    }
}

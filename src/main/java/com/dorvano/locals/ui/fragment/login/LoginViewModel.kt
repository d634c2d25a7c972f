/*
 * Holds the login form and runs the sign-in request for its screen. Two text watchers copy the
 * email and password fields into public properties as the user types. login shows loading, runs
 * the login use case in viewModelScope, passes the result to handleResource and then maps it onto
 * state3. state3 starts at ThirdMarker, so collectors see that value before any login call.
 */
package com.dorvano.locals.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.SelectShopUseCase
import local.LocalDataSource
import app.remote.ShopProfile
import result.Result2
import app.state.UiMarker
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.domain.usecase.LoginUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the login screen
 * Manages login state and authentication
 */
class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val selectedShopUseCase: SelectShopUseCase,
    private val userRepository: ShopProfile,
    private val localDataSource: LocalDataSource,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Set only by the watchers below; login takes its own arguments, so these fields are not read
     * inside this class.
     */
    var password: String? = null
    var email: String? = null

    /**
     * Login state
     */
    private val _state3 = MutableStateFlow<UiMarker>(UiMarker.ThirdMarker)
    /**
     * As a StateFlow, a new collector gets the latest marker at once, and setting the same marker
     * twice in a row emits nothing new.
     */
    val state3: StateFlow<UiMarker> = _state3


    /**
     * Check if user has a selected shop
     */
    fun hasSelectedShop(): Boolean {

        // Passes the user's mail (stored at login as userMail) to the use case and returns its
        // answer unchanged.
        return selectedShopUseCase.selectShop(
            SelectShopUseCase.Param(
                userRepository.userMail
            )
        )
    }

    /**
     * Initialize ViewModel
     */
    init {
        // Set screen identifier for analytics
        analyticsEvent = AnalyticsHelper.SegmentCommonScreenEvent.LOGIN_SCREEN
    }

    /**
     * Text watcher for email input
     */
    val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs after each edit, so email holds the whole current field text, not just the
            // changed part.
            email = s.toString()
        }
    }

    /**
     * Text watcher for password input
     */
    val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            password = s.toString()
        }
    }


    /**
     * Perform login request
     */
    fun login(email: String, password: String) {
        // Loading is shown before the coroutine starts, so it is visible while the use case runs.
        showLoading()
        viewModelScope.launch {
            val loginResource =
                loginUseCase.execute(LoginUseCase.Param(email, password))

            // Runs before state3 changes, so its handling of this result comes first.
            handleResource(loginResource)

            // Success maps to FirstMarker, Failure to SecondMarker and Loading back to the start
            // value ThirdMarker; any other result leaves state3 unchanged.
            if (loginResource is Result2.Success) {
                _state3.value = UiMarker.FirstMarker
            } else if (loginResource is Result2.Failure) {
                _state3.value = UiMarker.SecondMarker
            } else if(loginResource is Result2.Loading){
                _state3.value = UiMarker.ThirdMarker
            }
        }
    }


}

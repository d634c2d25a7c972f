package com.dorvano.locals.ui.fragment.profile

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import local.LocalDataSource
import app.orders.OrderState
import app.profile.ProfileInfo
import app.remote.ShopProfile
import result.Result2
import com.dorvano.locals.domain.usecase.LogoutUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for managing profile bottom sheet data and actions.
 * Handles user information, logout functionality, and shop management.
 *
 * @property logoutUseCase Handles user logout operations
 * @property userRepository Manages user data and authentication state
 * @property localDataSource Handles local shop data storage
 */
class ProfileBottomSheetViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val userRepository: ShopProfile,
    private val localDataSource: LocalDataSource
) : BaseViewModel(), LifecycleObserver {

    // State for logout operation
    private val _state4 = MutableStateFlow<OrderState>(OrderState.ClosedState)
    /**
     * Starts as ClosedState, which StateCollector ignores. Success sets InitialState, Failure sets
     * ActiveState, and Loading resets it to ClosedState.
     */
    val state4: StateFlow<OrderState> = _state4

    // LiveData for user profile information
    private val _profile = MutableLiveData<ProfileInfo>()
    val profile: LiveData<ProfileInfo> = _profile

    // Event for shop change requests
    private val _shopChangeEvent = MutableLiveData<Unit>()
    val shopChangeEvent: LiveData<Unit> = _shopChangeEvent

    /**
     * Loads and updates user information.
     * Retrieves user details from repository and updates profile LiveData.
     */
    fun loadUserName() {
        viewModelScope.launch {
            // name and userId are read once per call; later changes in the repository are not
            // picked up until this runs again.
            _profile.setValue(
                ProfileInfo(
                    title = userRepository.name,
                    subTitle = userRepository.userId
                )
            )
        }
    }

    /**
     * Checks if user has multiple shops available.
     * Used to determine whether shop change button should be visible.
     *
     * @return Boolean indicating if multiple shops exist
     */
    fun hasMultipleShops(): Boolean {
        // A null list counts as -1, so null, empty and single-shop lists all give false; for
        // example, 2 shops gives true.
        return (localDataSource.shops?.size ?: -1) > 1
    }

    /**
     * Handles shop change request.
     * Triggers the shop change event.
     */
    fun requestShopChange() {
        // Unit carries no data; observers react to the emission itself.
        _shopChangeEvent.setValue(Unit)
    }

    /**
     * Performs logout operation.
     * Updates state based on logout success or failure.
     */
    fun logout() {
        showLoading()
        viewModelScope.launch {
            val logoutResource = logoutUseCase.execute(Unit)

            // The base class handles the result before state4 changes, so its own handling runs
            // first.
            handleResource(logoutResource)
            if (logoutResource is Result2.Success) {
                _state4.value = OrderState.InitialState
            } else if (logoutResource is Result2.Failure) {
                _state4.value = OrderState.ActiveState
            } else if (logoutResource is Result2.Loading) {
                _state4.value = OrderState.ClosedState
            }
        }


    }
}

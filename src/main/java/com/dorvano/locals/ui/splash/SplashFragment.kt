package com.dorvano.locals.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di2.HiltFragment
import app.extranet.toolbar.ExtranetToolbarData
import app.popup.Popup
import app.splash.SplashFragmentDirections
import app.state.UiEvent
import app.ui.binding2.FragmentSplashBinding
import com.dorvano.locals.R
import com.dorvano.locals.core.common.extensions.openAppInStore
import com.dorvano.locals.core.common.extensions.showPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Launcher screen: applies the dev options, loads the remote config and the push token, then goes
 * on to ArtisanActivity unless a newer app version is required.
 */
@AndroidEntryPoint
class SplashFragment : HiltFragment<SplashViewModel, FragmentSplashBinding>() {

    @get:JvmName("viewModelLazy")
    private val viewModel: SplashViewModel by viewModels()

    override fun getViewModel() = viewModel

    // The splash screen has no toolbar
    override fun getToolbarConfig(): ExtranetToolbarData? = null

    override fun createBinding() = FragmentSplashBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSplashState()
        viewModel.applyDevOptions()
        viewModel.loadSplashData()
    }

    private fun observeSplashState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.splashState.collect { event ->
                when (event) {
                    // A newer major version: the app goes no further than the store page
                    UiEvent.RefreshingEvent -> showUpdatePopup(R.string.update_required_message) {
                        openAppInStore(UPDATE_REQUEST_CODE)
                    }
                    // A newer minor version: told, then on
                    UiEvent.IdleEvent -> showUpdatePopup(R.string.update_available_message) { navigateToArtisan() }
                    UiEvent.FailedEvent -> navigateToArtisan()
                    UiEvent.SucceededEvent -> {}
                }
            }
        }
    }

    private fun showUpdatePopup(messageId: Int, onAction: () -> Unit) {
        requireContext().showPopup(Popup(message = getString(messageId), errorCode = null), onAction)
    }

    // A deep link the activity was started with goes on to ArtisanActivity
    private fun navigateToArtisan() {
        navigate(SplashFragmentDirections.actionSplashFragmentToArtisanMainActivity(activity?.intent?.data?.toString()))
    }

    private companion object {
        const val UPDATE_REQUEST_CODE = 1
    }
}

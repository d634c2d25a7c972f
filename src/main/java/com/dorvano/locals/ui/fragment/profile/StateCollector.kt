package com.dorvano.locals.ui.fragment.profile

import androidx.navigation.fragment.findNavController
import app.orders.OrderState
import app.profile.ProfileBottomSheetFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

/**
 * StateCollector class collects logout state updates from ProfileBottomSheetViewModel
 * and handles UI updates based on the state.
 *
 * @param fragment The ProfileBottomSheetFragment that owns this collector
 */
class StateCollector(private val fragment: ProfileBottomSheetFragment) : FlowCollector<OrderState> {

    /**
     * Collects and processes logout state emissions
     * @param value The current logout state
     */
    override suspend fun emit(value: OrderState) {
        // InitialState is what the view model sets after a successful logout; ActiveState comes
        // from a failure and ClosedState from the start or Loading.
        when (value) {
            is OrderState.InitialState -> {
                // Handle logout success by navigating to login screen
                fragment.activity?.run {
                    // The emission may arrive off the main thread, so navigation is posted to it;
                    // with no activity, nothing runs.
                    runOnUiThread {
                        navigateAfterLogout()
                    }
                }
            }

            is OrderState.ActiveState -> {
                // No action on logout failure
            }

            is OrderState.ClosedState -> {
                // No action in the idle state
            }
        }
    }

    /**
     * Navigates to login screen after successful logout
     * Only performs navigation if binding is still alive
     */
    private fun navigateAfterLogout() {
        // findNavController throws when the fragment has no NavController, so navigation runs only
        // while the binding still exists.
        fragment.binding?.let {
            if (it.root != null) {
                val directions = ProfileBottomSheetFragmentDirections.actionToLogin()
                fragment.findNavController().navigate(directions)
            }
        }
    }
}

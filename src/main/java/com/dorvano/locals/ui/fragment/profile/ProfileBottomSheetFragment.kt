package com.dorvano.locals.ui.fragment.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.profile.ProfileBinding
import app.extensions.hide
import app.extensions.show
import app.menu.MenuButtonData
import app.profile.HiltProfileBottomSheetFragment
import app.profile.ProfileBottomSheetFragmentDirections
import com.dorvano.locals.ArtisanViewModel
import com.dorvano.locals.R
import com.dorvano.locals.core.common.extensions.getAppVersionName

/**
 * Bottom sheet fragment for displaying user profile information.
 */
class ProfileBottomSheetFragment : HiltProfileBottomSheetFragment<ProfileBottomSheetViewModel, ProfileBinding>() {

    // ViewModels
    private val artisanViewModel: ArtisanViewModel by activityViewModels()
    val profileViewModel: ProfileBottomSheetViewModel by viewModels()


    /**
     * shopLoading belongs to the activity-scoped view model, which outlives this sheet, so it is
     * handed false before the view is torn down.
     */
    override fun onDestroyView() {
        // Reset shop loading state
        artisanViewModel.getShopLoading().setValue(false)
        super.onDestroyView()
    }

    /**
     * Create data binding for the fragment
     * @return The binding for the profile layout
     */
    override fun createBinding(): ProfileBinding {
        val binding = ProfileBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Called after the view has been created
     * @param view The created view
     * @param savedInstanceState Saved state bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the buttons are bound and before loadUserName runs.
        initObservers()
        bindViews()
        profileViewModel.loadUserName()
    }

    /**
     * Initialize LiveData and StateFlow observers
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private fun initObservers() {
        // Observe profile data
        profileViewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding?.profileInfo?.setProfileInfo(profile)
        }

        // Observe logout state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // state4 is a StateFlow, so each new view gets its current value at once: ClosedState
            // does nothing, but a stored InitialState navigates to login again.
            profileViewModel.state4.collect(StateCollector(this@ProfileBottomSheetFragment))
        }

        // Observe shop change events
        profileViewModel.shopChangeEvent.observe(viewLifecycleOwner) {
            // Navigation is posted to the main thread; with no activity attached, nothing happens.
            activity?.runOnUiThread {
                // A null binding means the view is already gone, so navigation is skipped.
                binding?.let {
                    if (it.root != null) {
                        findNavController().navigate(
                            ProfileBottomSheetFragmentDirections.actionToShopSelection(false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Bind UI elements and set up click listeners
     */
    private fun bindViews() {
        // Without a binding, no buttons, version text or visibility are set.
        val binding = binding ?: return

        // Configure logout button
        binding.secondButton.apply {
            setData(
                MenuButtonData(
                    text = getString(R.string.logout_button_text),
                    iconDrawable = R.drawable.ic_logout,
                    onClickListener = ::onLogoutClick
                )
            )
        }

        // Configure shop change button
        binding.firstButton.apply {
            // The shop change entry is shown only when more than one shop is stored; for none,
            // one, or a null list it is hidden.
            if (profileViewModel.hasMultipleShops()) {
                setData(
                    MenuButtonData(
                        text = "İşletme değiştir",
                        iconDrawable = R.drawable.ic_logout,
                        onClickListener = ::onShopChangeClick
                    )
                )
                show()
            } else {
                hide()
            }
        }

        // Set app version
        binding.subtitle.text = context?.getAppVersionName()

        // Hide version code text
        binding.title.hide()
    }

    /**
     * Handle logout click
     */
    private fun onLogoutClick(view: View) {
        profileViewModel.logout()
    }

    /**
     * Handle shop change click
     */
    private fun onShopChangeClick(view: View) {
        profileViewModel.requestShopChange()
    }


}

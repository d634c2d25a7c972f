/*
 * Supplies the shared lifecycle plumbing that fragment subclasses inherit: the binding is created
 * in onCreateView and cleared in onDestroyView, and the host is captured as a navigation listener
 * on attach and released on detach. Once the view exists, a BaseViewModel's state flow is
 * collected, with Loading showing a lazily built dialog, Idle dismissing it and Error showing a
 * popup before resetting the state. On resume the subclass's toolbar config is pushed to the host
 * BaseActivity, and on pause the host's views are reset. Exit and reenter transitions are always
 * set, while enter and return transitions, with a postponed start, are set only when the view
 * model is enabled.
 */
package com.dorvano.locals.core.base.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.extensions.hideFragmentKeyboard
import loading.LoadingDialog
import app.popup.Popup
import res.StringRes
import res.TransitionDuration
import app.token.AuthStorage
import app.extranet.toolbar.ExtranetToolbarData
import app.state.ViewState
import com.dorvano.locals.core.common.extensions.showPopup
import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar
import kotlinx.coroutines.flow.collect
import com.google.android.material.transition.MaterialSharedAxis

/**
 * [BaseFragment] is a base class for all fragment components. It is ViewModel and ViewBinding agnostic.
 * [VM] can be any [ViewModel].
 * [VB] can be any [ViewBinding].
 */
abstract class BaseFragment<out VM : ViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so callers reach views through safe
     * calls.
     */
    var binding: VB? = null
        private set

    lateinit var viewModelFactory: AuthStorage
    private var loadingDialog: LoadingDialog? = null

    /**
     * Stays null when the host does not implement NavigationListener, which turns navigate and the
     * setLoading calls into silent no-ops.
     */
    var activityListener: BaseActivity.NavigationListener? = null
        private set

    /**
     * Hides the keyboard before navigating up; subclasses pass this in their toolbar data.
     */
    val toolbarListener: ExtranetToolbar.ActionClickListener =
        object : ExtranetToolbar.ActionClickListener {
            override fun onClick() {
                hideFragmentKeyboard()
                navigateBack()
            }
        }

    /**
     * Called from onCreate onward, so it must already return a usable view model at that point.
     */
    protected abstract fun getViewModel(): VM

    /**
     * Fetched again on every resume and handed to the host's handleEvent.
     */
    abstract fun getToolbarConfig(): ExtranetToolbarData?

    /**
     * [createBinding] will be called when [onCreateView] used.
     */
    abstract fun createBinding(): VB


    /**
     * reset host [BaseActivity] views.
     */
    private fun resetHostActivity() {
        (requireActivity() as BaseActivity<*, *>).initViews()
    }

    /**
     * dismiss [loadingDialog].
     */
    private fun dismissDialog() =
        loadingDialog?.let {
            // Only a dialog that is showing gets dismissed; a null or hidden dialog leads to no
            // call.
            if (it.isShowing)
                it
            else
                null
        }?.dismiss()

    fun navigate(
        directions: NavDirections? = null,
        options: androidx.navigation.Navigator.Extras? = null,
        uri: Uri? = null
    ) {
        // Every argument is optional, and the host decides how to use whichever are set.
        activityListener?.navigate2(directions, options, uri)
    }


    private fun observeEvents() {
        getViewModel().let { vm ->
            if (vm is BaseViewModel) {
                // The scope belongs to the view lifecycle, so collection stops at onDestroyView
                // and restarts for a recreated view, pausing while below STARTED.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    vm.state.collect { state ->
                        when (state) {
                            is ViewState.Loading -> {
                                showDialog()
                            }

                            is ViewState.Idle -> {
                                dismissDialog()
                            }

                            is ViewState.Error -> {
                                val error = state.error
                                val title = getString(StringRes.errorTitle)
                                // A non-blank message wins, then messageId, then the default text;
                                // for example, a message of "  " with a null messageId yields the
                                // default message.
                                val message =
                                    if (!error.message.isNullOrBlank())
                                        error.message
                                    else
                                        error.messageId?.let {
                                            getString(it) ?: getString(StringRes.defaultErrorMessage)
                                        } ?: getString(StringRes.defaultErrorMessage)
                                val popup = Popup(
                                    title = title,
                                    message = message,
                                    errorCode = error.errorCode,
                                )

                                // Turns off the host's loading state before the popup appears.
                                activityListener?.setLoading(false)
                                requireContext().showPopup(popup) {
                                    // error code 3 turns the loading state back on
                                    if (popup.errorCode == 3) {
                                        activityListener?.setLoading(true)
                                    }
                                }
                                // Back to Idle once shown, which closes the loading dialog and
                                // keeps a recreated view from showing the same error again.
                                vm.resetState()
                            }
                        }
                    }
                }
            }
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    fun updateToolbar() {
        (requireActivity() as BaseActivity<*, *>).handleEvent(getToolbarConfig())
    }

    /**
     * The dialog is built once from the current context and then reused; with no context nothing
     * is shown, and exceptions from show are printed, not thrown.
     */
    private fun showDialog() {
        try {
            if (loadingDialog == null)
                loadingDialog = context?.let { LoadingDialog(it) }
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is built for each view, since the previous one was cleared in
        // onDestroyView.
        binding = createBinding()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        binding = null
    }

    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    override fun onPause() {
        // Host views are reset whenever this fragment pauses; the toolbar is applied again in
        // onResume.
        resetHostActivity()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Releases the postponement from onCreate once the view is about to draw.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // Runs for each new view, matching the view-scoped collection.
        observeEvents()

        getViewModel().let { vm ->
            if (vm is BaseViewModel) {
                // Called on every view creation, including a return from the back stack.
                vm.trackEvent()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host lacking the interface throws ClassCastException, which is printed, and the
            // listener stays null.
            activityListener = context as BaseActivity.NavigationListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model that is not a BaseViewModel counts as not enabled, so no postponement or
        // enter and return transitions are set.
        if ((getViewModel() as? BaseViewModel)?.enabled == true) {
            postponeEnterTransition()
            // All four transitions read their duration from the same integer resource.
            val transitionV1 = MaterialSharedAxis(2, true).apply {
                duration = resources.getInteger(TransitionDuration.duration).toLong()
            }
            setEnterTransition(transitionV1)
            val transitionR1 = MaterialSharedAxis(2, false).apply {
                duration = resources.getInteger(TransitionDuration.duration).toLong()
            }
            setReturnTransition(transitionR1)
        }
        val transitionV2 = MaterialSharedAxis(2, true).apply {
            duration = resources.getInteger(TransitionDuration.duration).toLong()
        }

        setExitTransition(transitionV2)
        val transitionR2 = MaterialSharedAxis(2, false).apply {
            duration = resources.getInteger(TransitionDuration.duration).toLong()
        }
        setReenterTransition(transitionR2)
    }
}

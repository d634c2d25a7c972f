/*
 * Shows the forgot-password form, sends the entered email to ForgotPassViewModel, and switches to
 * a confirmation layout when the view model reports success. onViewCreated starts collecting
 * state2 first and builds the views second. Collection waits until the view is started, so the
 * initial form is always in place before a success marker replaces it. Both the back image and the
 * final button navigate back.
 */
package com.dorvano.locals.ui.fragment.forgotPass

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.button.ContainerButtonData
import layoutbinding.ContainerFormBinding
import app.nav.ForgotPassFragmentDirections
import nav.NavBaseFragment
import res.R
import app.state.UiMarker
import termsconfidential.TermsConfidentialData
import app.textbutton.TextButtonData
import app.extranet.toolbar.ExtranetToolbarData
import kotlinx.coroutines.flow.collect

class ForgotPassFragment : NavBaseFragment() {
    /**
     * Renames the delegated property's JVM getter, which would otherwise be getViewModel() and
     * clash with the override below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<ForgotPassViewModel>()

    override fun getViewModel() = viewModel


    override fun getScreenConfig(): ExtranetToolbarData {
        return ExtranetToolbarData(rightIconResourceId = -1, toolbarRightIconClick = toolbarListener)
    }

    override fun createBinding() = ContainerFormBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }

    private fun setupViews() {
        (binding as ContainerFormBinding?)?.let {
            it.inputView.configureInput(getString(R.string.forgot_pass_mail_label))
            it.imageView.setOnClickListener(::onSendClicked)
            // The submit button reads the input text at the moment it is tapped, not when the
            // button is set up.
            it.containerButton.setData(
                data = ContainerButtonData(
                    title = "Gönder",
                    onClickListener = { view ->
                        onSubmitClicked(it, view)
                    }
                )
            )
            it.termsView.setData(
                data = TermsConfidentialData(
                    termsData = TextButtonData(
                        text = getString(R.string.login_terms_button_text),
                        onClickListener = ::onTermsClicked
                    ),
                    confidentialData = TextButtonData(
                        text = getString(R.string.login_confidential_button_text),
                        onClickListener = ::onPrivacyClicked
                    )
                )

            )
            // In the start state the form is visible and the terms container is hidden;
            // showSuccessState inverts both.
            it.formContainer.isVisible = true
            it.termsContainer.isGone = true

        }
    }

    private fun onTermsClicked(view: View) {
        openWebPage(getString(R.string.terms_of_use))
    }

    private fun onPrivacyClicked(view: View) {
        openWebPage(getString(R.string.privacy_policy))
    }

    private fun openWebPage(url: String) {
        navigate(ForgotPassFragmentDirections.createWebViewAction(url, false))
    }

    private fun observeViewModel() {
        // This is tied to the view lifecycle, so collection ends when the view is destroyed. A new
        // view then collects the latest value again, which restores the success layout.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state2.collect {
                // Only FirstMarker changes the UI. SecondMarker and ThirdMarker are ignored, so a
                // failure leaves the form as it is.
                when (it) {
                    is UiMarker.FirstMarker -> {
                        showSuccessState()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onSendClicked(view: View) {
        navigateBack()
    }

    private fun onSubmitClicked(it: ContainerFormBinding, view: View) {
        viewModel.forgotPass(it.inputView.getInput())
    }

    private fun showSuccessState() {
        (binding as ContainerFormBinding?)?.let {
            // Replaces the submit button's data, so the same button now navigates back instead of
            // sending the request again.
            it.containerButton.setData(
                data = ContainerButtonData(
                    title = "Tamam",
                    onClickListener = ::onOkClicked
                )
            )
            it.formContainer.isGone = true
            it.termsContainer.isVisible = true
        }

    }

    private fun onOkClicked(view: View) {
        navigateBack()
    }
}

/*
 * Runs the login screen, which has an e-mail field, a password field, buttons and links to terms
 * and privacy pages. Each time the screen resumes, the fields are filled from the view model and
 * text watchers are attached; on pause, the watchers are removed and the fields cleared. Pressing
 * the login button calls viewModel.login. When state3 emits FirstMarker, the typed credentials are
 * handed to the biometric presenter. The presenter's callbacks then fill the fields, offer saved
 * e-mails in a dropdown, or navigate on success to home or to shop selection, depending on
 * viewModel.hasSelectedShop.
 */
package com.dorvano.locals.ui.fragment.login

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import fragment.callbacks.FragmentRegistry as BiometricPresenter
import fragment.callbacks.LifecycleCallbacks
import com.dorvano.biometriclogin.presenter.BiometricPresenterImpl
import com.dorvano.locals.ArtisanViewModel
import com.dorvano.locals.R
import app.di2.HiltFragment
import ui.button.ContainerButtonData
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.hideFragmentKeyboard
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import layoutbinding.AutoCompleteFormBinding
import login.LoginData
import login.LoginDataList
import login.getLoginData
import login.getPasswordForUsername
import login.isLoginListEmpty
import app.navigation.LoginDirections
import app.state.UiMarker
import termsconfidential.TermsConfidentialData
import app.textbutton.TextButtonData
import app.extranet.toolbar.ExtranetToolbarData

@AndroidEntryPoint
internal class LoginFragment : HiltFragment<LoginViewModel, AutoCompleteFormBinding>() {

    /**
     * Every use of the presenter goes through a safe call, so while this is null the biometric
     * steps are skipped.
     */
    private var biometricPresenter: BiometricPresenter? = BiometricPresenterImpl()

    @get:JvmName("viewModelLazy")
    private val viewModel: LoginViewModel by viewModels()

    override fun getViewModel() = viewModel
    val artisanViewModel: ArtisanViewModel by activityViewModels()

    /**
     * The adapter is kept in a field so the item click listener can turn a dropdown position back
     * into an e-mail.
     */
    private var loginAdapter: ArrayAdapter<String>? = null

    override fun getToolbarConfig(): ExtranetToolbarData? =
        ExtranetToolbarData(leftIconResourceId = -1, toolbarLeftIconClick = toolbarListener)

    private fun createLoginAdapter(loginList: ArrayList<LoginData>): ArrayAdapter<String> {
        // Slot i holds the e-mail of loginList[i], so dropdown rows keep the list's order; for
        // example, two saved entries give two rows. A null e-mail leaves a null slot.
        val adapterList = arrayOfNulls<String>(loginList.size)
        for (index in loginList.indices) {
            adapterList[index] = loginList[index].email
        }
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            adapterList
        )
    }

    /**
     * Maps each presenter event to a fragment method: start goes to onBiometricSuccess, register
     * to showLoginOptions, attach to fillLoginData and unregister to showSavedLoginData. The
     * callbacks are attached first, and detach is called afterwards with this fragment.
     */
    private fun initBiometric() {
        biometricPresenter?.attach(requireActivity(), object : LifecycleCallbacks {
            override fun start() = onBiometricSuccess()

            override fun register(loginDataList: LoginDataList) = showLoginOptions(loginDataList)

            // A null loginData is ignored, so the fields keep their current text.
            override fun attach(loginData: LoginData?) {
                loginData?.apply { fillLoginData(this) }
            }

            override fun unregister(loginDataList: LoginDataList) = showSavedLoginData(loginDataList)
        })
        biometricPresenter?.detach(requireActivity(), this)
    }

    override fun createBinding(): AutoCompleteFormBinding = AutoCompleteFormBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        binding?.apply mainBlock@{
            // A login that has already succeeded goes straight on
            if (viewModel.state3.value == UiMarker.FirstMarker) {
                onBiometricSuccess()
                return@mainBlock
            }

            artisanViewModel.clear()

            autoCompleteInput.configureInput(getString(R.string.login_email_hint))
            inputView.configureInput(getString(R.string.login_password_hint), true)
            // The text is restored before the watchers are added, so restoring it does not report
            // back to the view model.
            this.autoCompleteInput.getInputView().setText(viewModel.email)
            this.inputView.getInputView().setText(viewModel.password)

            binding?.apply innerBlock@{
                this.autoCompleteInput.getInputView().addTextChangedListener(viewModel.emailWatcher)
                this.inputView.getInputView().addTextChangedListener(viewModel.passwordWatcher)
            }
            // Below API 23 no presenter callbacks are registered, so saved logins are never
            // offered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initBiometric()
            }
        }
    }

    override fun onPause() {
        // The watchers come off before the fields are cleared, so the clearing does not reach the
        // view model through them and onResume can refill from viewModel.email and
        // viewModel.password.
        binding?.apply {
            autoCompleteInput.getInputView().removeTextChangedListener(viewModel.emailWatcher)
            inputView.getInputView().removeTextChangedListener(viewModel.passwordWatcher)
            autoCompleteInput.clearInput()
            autoCompleteInput.getInputView().invalidate()
            inputView.clearInput()
            inputView.getInputView().invalidate()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setupButtons()
    }

    private fun initObservers() {
        // Collection is tied to the view's lifecycle and suspends while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // Only FirstMarker leads to any action; the other markers are deliberately
                // ignored.
                viewModel.state3.collect { marker ->
                    when (marker) {
                        is UiMarker.FirstMarker -> submitLogin()
                        UiMarker.SecondMarker -> {}
                        UiMarker.ThirdMarker -> {}
                    }
                }
            }
        }
    }

    private fun setupButtons() {
        binding?.run {
            secondaryButton.setData(ContainerButtonData(getString(R.string.login_button_text)) {
                hideFragmentKeyboard()
                // Sends the current field text; the outcome returns through state3.
                viewModel.login(autoCompleteInput.getInput(), this.inputView.getInput())
            })

            primaryButton.setData(ContainerButtonData(getString(R.string.login_apply_button_text)) {
                openWebPage(getString(R.string.apply_url), false)
            })

            textButton.setData(TextButtonData(getString(R.string.login_forgot_button_text)) {
                navigate(LoginDirections.toSignUp())
            })

            termsView.setData(
                TermsConfidentialData(
                    termsData = TextButtonData(getString(R.string.login_terms_button_text)) {
                        openWebPage(getString(R.string.terms_of_use), false)
                    },
                    confidentialData = TextButtonData(getString(R.string.login_confidential_button_text)) {
                        openWebPage(getString(R.string.privacy_policy), false)
                    }
                )
            )
        }
    }

    private fun submitLogin() {
        // If the binding is gone, email and password are passed as null.
        biometricPresenter?.bind(requireActivity(), this@LoginFragment,
            LoginData(
                email = binding?.autoCompleteInput?.getInput(),
                password = binding?.inputView?.getInput()
            )
        )
    }

    private fun openWebPage(url: String, hasToolbar: Boolean) {
        navigate(LoginDirections.toWebView(url, hasToolbar))
    }

    /**
     * Both fields are cleared before being set; if there is no binding, nothing happens.
     */
    fun fillLoginData(loginData: LoginData) {
        this.binding?.apply {
            this.autoCompleteInput.clearInput()
            this.inputView.clearInput()
            this.autoCompleteInput.setText(loginData.email)
            this.inputView.setText(loginData.password)
        }
    }

    private fun navigateToHome() {
        // The navigation runs on the UI thread; if the fragment has no activity, the navigation is
        // silently dropped.
        activity?.runOnUiThread { navigate(LoginDirections.toHome()) }
    }

    private fun navigateToOnboarding() {
        activity?.runOnUiThread(Runnable { navigate(LoginDirections.toSelectShop(true)) })
    }

    /**
     * The presenter is cleared first, then a destination is chosen: home if a shop is already
     * selected, otherwise shop selection with argument true.
     */
    private fun onBiometricSuccess() {
        biometricPresenter?.clear()

        if (viewModel.hasSelectedShop()) {
            navigateToHome()
        } else {
            navigateToOnboarding()
        }
    }

    private fun showLoginOptions(loginDataList: LoginDataList) {
        loginAdapter = createLoginAdapter(loginDataList.loginDataArraylist)
        // loginAdapter was assigned on the previous line, so the non-null assertion holds here.
        binding?.autoCompleteInput?.setAdapter(loginAdapter!!)
        // Picking a saved e-mail fills in its password
        binding?.autoCompleteInput?.setOnItemClickListener { _, _, position, _ ->
            binding?.inputView?.setText(
                loginDataList.getPasswordForUsername(loginAdapter?.getItem(position))
            )
        }
    }

    /**
     * Returns early when the view is gone or the list is empty. Otherwise it offers the dropdown
     * and prefills the first saved entry; for example, entries A and B give rows A and B, with A's
     * e-mail and password in the fields.
     */
    fun showSavedLoginData(loginDataList: LoginDataList) {
        val binding = this.binding ?: return
        if (loginDataList.isLoginListEmpty()) return
        showLoginOptions(loginDataList)
        binding.autoCompleteInput.setText(loginDataList.getLoginData(0).email)
        binding.inputView.setText(loginDataList.getLoginData(0).password)
    }
}

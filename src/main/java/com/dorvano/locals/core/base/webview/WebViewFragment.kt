/*
 * Shows a web page in a WebView, taking the URL and a toolbar flag from the fragment arguments. In
 * onViewCreated the arguments are read first, then the base setup runs, and then the WebView is
 * configured, loaded and given a back handler. Back presses go through the WebView's history
 * first. Once no history is left, the handler disables itself, swaps the WebView for the
 * placeholder and navigates up. The toolbar appears only when the flag is set, and its left action
 * is the base fragment's back listener.
 */
package com.dorvano.locals.core.base.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.webview.WebViewBinding
import app.extensions.hide
import app.extensions.show
import app.extranet.toolbar.ExtranetToolbarData
import app.webview.HiltWebViewFragment

class WebViewFragment : HiltWebViewFragment<WebViewViewModel, WebViewBinding>() {

    /**
     * Without a JVM rename, this property's getter would clash with the overridden getViewModel()
     * method.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Stays empty until readArguments runs and is loaded by configureWebView.
     */
    private var url: String = ""
    private var showToolbar: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebViewBinding.configureWebView() {
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            setSupportZoom(true)
        }
        webView.loadUrl(url)
    }

    private fun readArguments() {
        requireArguments().let { bundle ->
            url = bundle.getString("WEB_VIEW_URL").toString()
            // A missing key reads as false, so no toolbar is shown.
            showToolbar = bundle.getBoolean("SHOW_TOOLBAR")
        }
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun setupBackHandler() = requireActivity()
        .onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.run {
                    if (webView.canGoBack()) webView.goBack()
                    else {
                        // Disabling first stops this callback from catching later presses while
                        // the fragment leaves; the placeholder replaces the WebView before
                        // navigating up.
                        isEnabled = false
                        placeholder.show()
                        webView.hide()
                        findNavController().navigateUp()
                    }
                }
            }

        })

    private fun setupWebView() {
        binding?.configureWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupBackHandler()
    }

    override fun getToolbarConfig(): ExtranetToolbarData? {
        return if (showToolbar)
            // The left-icon click reuses toolbarListener, which hides the keyboard and navigates
            // up.
            ExtranetToolbarData(
                null,
                leftIconResourceId = -1,
                toolbarLeftIconClick = toolbarListener,
            )
        else
            null
    }

    override fun getViewModel(): WebViewViewModel = viewModel


    override fun createBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    companion object

}

package com.dorvano.locals.core.base.webview

import app.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel, so base fragment state handling applies unchanged.
 */
class WebViewViewModel : BaseViewModel()

package com.dorvano.locals.data.model.common

/**
 * Popup content from a response, with an optional message and optional positive button, both null
 * by default.
 */
data class PopupResponse(
    val message: String? = null,
    val positiveButton: PopupButtonResponse? = null
)

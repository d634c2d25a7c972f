package com.dorvano.locals.data.model.common

/**
 * Holds an optional button label, which is null when the response omits it.
 */
data class PopupButtonResponse(
    val text: String? = null
)

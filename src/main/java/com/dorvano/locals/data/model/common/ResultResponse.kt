package com.dorvano.locals.data.model.common

/**
 * Result response whose only content is an optional popup, null when none is sent.
 */
data class ResultResponse(
    val popup: PopupResponse? = null
)

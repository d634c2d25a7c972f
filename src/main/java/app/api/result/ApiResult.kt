/*
 * Carries an optional API status code, error, message, popup and toasts; its text form is labelled
 * Result.
 */
package app.api.result

import app.popup.Popup

data class ApiResult(
    val code: Int? = null,
    val error: String? = null,
    val message: String? = null,
    val popup: Popup? = null,
    val toasts: List<Any>? = null,
) {
    override fun toString(): String =
        "Result(code=$code, error=$error, message=$message, popup=$popup, toasts=$toasts)"
}

package result

/**
 * Whether an entered amount is accepted, with the message to show when it is not.
 */
data class ValidationResult(var valid: Boolean, var message: String?)

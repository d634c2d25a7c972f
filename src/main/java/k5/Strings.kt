package k5

import com.dorvano.locals.R

/** The messages of the login checks (ErrorType). */
object Strings {
    val userRoleError = R.string.user_role_error
    val emptyLoginCredential = R.string.empty_login_credential
    val emailValidationError = R.string.email_validation_error
}

/*
 * Converts a network Error into an ApiError, copying its fields and always tagging it General.
 */
package app.extensions

import result.ApiError
import com.dorvano.locals.core.base.network.Error
import com.dorvano.locals.core.base.network.ErrorType

fun Error.toErrorModel() = ApiError(
    errorCode = code,
    error = error,
    message = message,
    messageId = messageId,
    errorType = ErrorType.General
)

package result

import com.dorvano.locals.core.base.network.ErrorType

/**
 * A failed call as the screens read it: the server's code, error, message and messageId, and the
 * kind of failure.
 */
data class ApiError(
    val errorCode: Int? = null,
    val error: String? = null,
    val message: String? = null,
    val messageId: Int? = null,
    val errorType: ErrorType = ErrorType.General
) {
    constructor(type: ErrorType) : this(null, null, null, type.messageId, type)
}

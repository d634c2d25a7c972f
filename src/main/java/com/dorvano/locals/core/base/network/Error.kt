/*
 * The app's own Error model, which shadows kotlin.Error in this package. The secondary constructor
 * sets only errorType.
 */
package com.dorvano.locals.core.base.network

data class Error(
    var code: Int?,
    var error: String?,
    var message: String?,
    var messageId: Int?,
    var errorType: ErrorType
){
    constructor(errorType: ErrorType): this(null, null, null, null, errorType)
}

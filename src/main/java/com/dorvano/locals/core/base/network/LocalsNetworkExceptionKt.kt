/*
 * Extension functions that turn an ErrorBody, or only its Message, into an Error tagged
 * ErrorType.General, using the first detail's message as the text.
 */
@file:JvmName("LocalsNetworkExceptionKt")

package com.dorvano.locals.core.base.network

import android.util.Log
import com.google.gson.Gson

fun ErrorBody.toError() : Error {
    // Logs the whole body as JSON at debug level.
    Log.d("LocalsNetworkException", Gson().toJson(this))
    // A null or empty detail list yields the text "null".
    return Error(
        this.code,
        message?.error,
        message?.message?.firstOrNull()?.message.toString(),
        statusCode,
        ErrorType.General
    )
}

fun ErrorBody.Message.toError() : Error {
    return Error(
        statusCode,
        error,
        this.message?.firstOrNull()?.message.toString(),
        statusCode,
        ErrorType.General
    )
}

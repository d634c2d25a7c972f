/*
 * Runs an HttpClient request block and wraps its result, or any exception it throws, in a
 * NetworkResponse, so callers get a value instead of an exception.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.core.base.network.ArtisanNetworkException
import com.dorvano.locals.core.base.network.Error
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.core.base.network.NetworkResponse
import io.ktor.client.HttpClient

inline suspend fun <T> HttpClient.requestAndCatch(block: suspend HttpClient.() -> T): NetworkResponse<T> {
    return try {
        NetworkResponse.Success(block())
    } catch (exception: ArtisanNetworkException) {
        // Passes along the exception's own error body, keeping the specific error.
        NetworkResponse.Failure(exception.errorBody)
    } catch (exception: Throwable) {
        // Any other throwable becomes a generic General error, discarding the original exception.
        NetworkResponse.Failure(Error(ErrorType.General))
    }
}

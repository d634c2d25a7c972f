/*
 * Rejects request builders carrying headers from Ktor's unsafe list and defines the coroutine name
 * that tags call contexts.
 */
package app.http.client

import io.ktor.http.HttpHeaders

import io.ktor.http.UnsafeHeaderException

import kotlinx.coroutines.CoroutineName

import io.ktor.client.request.HttpRequestBuilder

val callContextKey = CoroutineName("call-context")

fun validateRequestHeaders(builder: HttpRequestBuilder) {
    checkUnsafeHeaders(builder)
}

private fun checkUnsafeHeaders(builder: HttpRequestBuilder) {
    val unsafeHeaders: List<String> = builder.headers.names().filter {
        it in HttpHeaders.UnsafeHeadersList
    }

    if (unsafeHeaders.isNotEmpty()) {
        // All offending header names go into one exception message, not just the first.
        throw UnsafeHeaderException(unsafeHeaders.toString())
    }
}

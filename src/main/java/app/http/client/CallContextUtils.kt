package app.http.client

import io.ktor.http.HttpHeaders as UnsafeHeaderList

import io.ktor.http.UnsafeHeaderException

import kotlinx.coroutines.CoroutineName

import io.ktor.client.request.HttpRequestBuilder as c_2

val callContextKey = CoroutineName("call-context")

fun validateRequestHeaders(builder: c_2) {
    checkUnsafeHeaders(builder)
}

private fun checkUnsafeHeaders(builder: c_2) {
    // Collects every matching header name so one exception reports them all, formatted as a list.
    val unsafeHeaders: List<String> = builder.headers.names().filter {
        it in UnsafeHeaderList.UnsafeHeadersList
    }

    if (unsafeHeaders.isNotEmpty()) {
        throw UnsafeHeaderException(unsafeHeaders.toString())
    }
}

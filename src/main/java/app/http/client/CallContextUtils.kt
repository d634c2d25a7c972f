package app.http.client

import app.headers.UnsafeHeaderList

import io.ktor.http.UnsafeHeaderException

import kotlinx.coroutines.CoroutineName

import tg.c_2

val callContextKey = CoroutineName("call-context")

fun validateRequestHeaders(builder: c_2) {
    checkUnsafeHeaders(builder)
}

private fun checkUnsafeHeaders(builder: c_2) {
    // Collects every matching header name so one exception reports them all, formatted as a list.
    val unsafeHeaders: List<String> = builder.e().f().filter {
        it in UnsafeHeaderList.unsafeHeaders
    }

    if (unsafeHeaders.isNotEmpty()) {
        throw UnsafeHeaderException(unsafeHeaders.toString())
    }
}

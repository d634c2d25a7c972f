package com.dorvano.locals.data.remote.api

import com.dorvano.locals.core.base.network.NetworkResponse
import io.ktor.client.HttpClient

/**
 * requestAndCatch called with the client as its first argument, as ArtisanApiServiceImpl calls it.
 */
suspend inline fun <T> requestAndCatch(client: HttpClient, crossinline block: suspend HttpClient.() -> T): NetworkResponse<T> =
    client.requestAndCatch { block() }

package com.dorvano.locals.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * Hands the order (550) over to the courier.
 */
internal suspend fun HttpClient.localsOrderHandover(orderId: String): Unit = post(path = "/artisan-orders/%s/handover".format(orderId))

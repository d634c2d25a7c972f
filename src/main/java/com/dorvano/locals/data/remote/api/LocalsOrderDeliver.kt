package com.dorvano.locals.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * Marks an order the shop delivers itself (700) as delivered.
 */
internal suspend fun HttpClient.localsOrderDeliver(orderId: String): Unit = post(path = "/artisan-orders/%s/deliver".format(orderId))

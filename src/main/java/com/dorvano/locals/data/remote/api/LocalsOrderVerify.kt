package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.orderstatuschange.response.OrderVerifyResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * Moves the order from 400 to 500; a popup in the reply means it was not verified.
 */
internal suspend fun HttpClient.localsOrderVerify(orderId: String): OrderVerifyResponse = post(path = "/artisan-orders/%s/verify".format(orderId))

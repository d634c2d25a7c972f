package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * Sends the packed products; a maskedCallPopUp in the reply means the order is not prepared yet.
 */
internal suspend fun HttpClient.localsOrderPrepare(orderId: String, body: PrepareRequest): CancelOrderResponse = post(path = "/artisan-orders/%s/prepare".format(orderId), body = body)

/*
 * Cancels one artisan order by posting a cancel body to that order's own cancel endpoint.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.orderlist.request.ArtisanCancelBody
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * The orderId is inserted as-is, so "7" gives "/artisan-orders/7/cancel".
 */
internal suspend fun HttpClient.localsOrderCancel(orderId: String, body: ArtisanCancelBody): CancelOrderResponse = post(path = "/artisan-orders/%s/cancel".format(orderId), body = body)

/*
 * Fetches the cancel options for one order, with orderId formatted into the request path, and
 * returns them as a list.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderCancelOption
import io.ktor.client.HttpClient
import io.ktor.client.request.get

internal suspend fun HttpClient.localsOrderCancelOptions(orderId: String): List<ArtisanOrderCancelOption> = get(path = "/artisan-orders/%s/cancel-options".format(orderId))

/*
 * Opens or closes a shop with a PATCH carrying a ShopSwitchBody, and fetches its working hours
 * with a GET. In each call, shopId fills the path.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.shop.courier.request.ShopSwitchBody
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.patch

internal suspend fun HttpClient.localsShopOpen(shopId: String, body: ShopSwitchBody): Unit = patch(path = "/shops/%s/open".format(shopId), body = body)

internal suspend fun HttpClient.localsShopClose(shopId: String, body: ShopSwitchBody): Unit = patch(path = "/shops/%s/close".format(shopId), body = body)

/**
 * Only this call returns data, decoded as WorkingHoursResponse.
 */
internal suspend fun HttpClient.localsShopWorkingHours(shopId: String): WorkingHoursResponse = get(path = "/shops/%s/working-hours".format(shopId))

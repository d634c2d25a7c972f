package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.shop.courier.request.ShopSwitchBody
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.patch

internal suspend fun HttpClient.localsShopOpen(productId: String, body: ShopSwitchBody): Unit = patch(path = "/shops/%s/open".format(productId), body = body)

internal suspend fun HttpClient.localsShopClose(productId: String, body: ShopSwitchBody): Unit = patch(path = "/shops/%s/close".format(productId), body = body)

internal suspend fun HttpClient.localsShopWorkingHours(shopId: String): WorkingHoursResponse = get(path = "/shops/%s/working-hours".format(shopId))

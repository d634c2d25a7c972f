/*
 * Fetches one shop's artisan order list by posting the home body to an endpoint scoped to that
 * shop.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.orderlist.request.ArtisanHomeBody
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * The shopId is inserted as-is, so "42" gives "/shops/42/artisan-orders".
 */
internal suspend fun HttpClient.localsHome(shopId: String, body: ArtisanHomeBody): ArtisanOrderListResponse = post(path = "/shops/%s/artisan-orders".format(shopId), body = body)

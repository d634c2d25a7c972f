/*
 * Logs a user in by posting the login body to the login endpoint and returning the decoded
 * response.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

internal suspend fun HttpClient.localsLogin(body: ArtisanLoginBody): ArtisanLoginResponse = post(path = "/users/login", body = body)

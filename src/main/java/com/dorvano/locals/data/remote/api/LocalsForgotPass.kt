/*
 * Posts a forgot-password request to the server and suspends until its reply is decoded.
 */
package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.login.request.ArtisanForgotPassBody
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * The reply is decoded into the same response type that login uses.
 */
internal suspend fun HttpClient.localsForgotPass(body: ArtisanForgotPassBody): ArtisanLoginResponse = post(path = "/users/password/forgot", body = body)

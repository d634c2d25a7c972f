package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.firebasetoken.request.PushNotificationTokenBody
import io.ktor.client.HttpClient

/**
 * Sends the push token for the user through PushNotificationTokenRequest.
 */
internal suspend fun HttpClient.setPushNotificationToken(userId: String, body: PushNotificationTokenBody) =
    PushNotificationTokenRequest(userId, body)(this)

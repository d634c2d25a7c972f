package com.dorvano.locals.data.remote.api

import com.dorvano.locals.data.model.firebasetoken.request.PushNotificationTokenBody
import io.ktor.client.HttpClient
import io.ktor.client.request.post

class PushNotificationTokenRequest(private val userId: String, private val body: PushNotificationTokenBody) {
    suspend operator fun invoke(client: HttpClient) {
        // The user id is formatted into the path as given, and the reply is read as Unit.
        client.post<Unit>(path = "/auth/users/%s/merchant".format(userId), body = body)
    }
}

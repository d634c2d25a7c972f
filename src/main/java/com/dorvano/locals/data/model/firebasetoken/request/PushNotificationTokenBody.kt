/*
 * Gson request body carrying one push notification token as JSON.
 */
package com.dorvano.locals.data.model.firebasetoken.request

import com.google.gson.annotations.SerializedName

data class PushNotificationTokenBody(

    //push notification token
    @SerializedName("token") var token: String
)

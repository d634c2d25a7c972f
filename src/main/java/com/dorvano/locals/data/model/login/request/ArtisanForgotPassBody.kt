package com.dorvano.locals.data.model.login.request

import com.google.gson.annotations.SerializedName

/**
 * Carries only the email, serialized under the key email.
 */
data class ArtisanForgotPassBody(

    //email address for the forgot password request
    @SerializedName("email") var email: String
)

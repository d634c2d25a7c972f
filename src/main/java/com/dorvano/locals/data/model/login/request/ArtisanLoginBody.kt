package com.dorvano.locals.data.model.login.request

import com.google.gson.annotations.SerializedName

/**
 * isLegacy defaults to null, so callers may leave it out.
 */
data class ArtisanLoginBody(

    //email address for login
    @SerializedName("email") var email: String,

    //password for login
    @SerializedName("password") var password: String,

    //legacy login flag
    @SerializedName("isLegacy")
    var isLegacy: Boolean? = null
)

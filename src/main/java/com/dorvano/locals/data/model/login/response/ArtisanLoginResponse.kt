/*
 * Login reply mapped by Gson: the signed-in profile, a token code, and two optional shop lists
 * from which the user's role is picked.
 */
package com.dorvano.locals.data.model.login.response

import com.google.gson.annotations.SerializedName

data class ArtisanLoginResponse(
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("tokenCode")
    val tokenCode: String,
    @SerializedName("shops") val shops: ArrayList<Shop>?,
    @SerializedName("chainShops") val chainShops: ArrayList<Shop>?,
) {
    data class Profile(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("isAdmin") val isAdmin: Boolean = false,
        @SerializedName("lastShop") val lastShop: String?,
        @SerializedName("lastShopName") val lastShopName: String?
    )

    data class Shop(
        @SerializedName("role") val role: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("shop") val shop: String?
    )

    // Role of the only shop, else of the only chain shop
    fun getRole(): Int? {
        /**
         * A single shop decides the answer even when its role is null, and two or more shops fall
         * through to the chain shops.
         */
        shops?.takeIf { it.size == 1 }?.let { return it.single().role }
        chainShops?.takeIf { it.size == 1 }?.let { return it.single().role }
        /**
         * Reached when neither list holds exactly one entry, for example two shops and three chain
         * shops.
         */
        return null
    }
    /**
     * Checks only shops, so chain shops alone give false.
     */
    fun isRoleAvailable() = !shops.isNullOrEmpty()
}

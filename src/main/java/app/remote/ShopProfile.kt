package app.remote

import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

/**
 * Holds user and shop details. getShopType has no setter here, and setAdmin has no
 * getter.
 */
interface ShopProfile {
    var userName: String
    var shopId: String
    fun setAdmin(isAdmin: Boolean)
    var userId: String
    val id: String
    val name: String
    var userMail: String
    var shops: List<ArtisanLoginResponse.Shop>?
    fun getShopType(): String?
}

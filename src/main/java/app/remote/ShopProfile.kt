package app.remote

import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

/**
 * Holds shop details. getShopToken and getShopEmail have no setter here, and setShopOpen has no
 * getter.
 */
interface ShopProfile {
    var userName: String
    var shopPhone: String
    fun setShopOpen(open: Boolean)
    var userId: String
    val id: String
    val name: String
    var shopCode: String
    var shops: List<ArtisanLoginResponse.Shop>?
    fun getShopEmail(): String?
}

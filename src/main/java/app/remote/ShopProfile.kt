package app.remote

import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

/**
 * Holds shop details. getShopToken and getShopEmail have no setter here, and setShopOpen has no
 * getter.
 */
interface ShopProfile {
    fun getShopAddress(): String
    fun setShopAddress(address: String)
    fun getShopPhone(): String
    fun setShopOpen(open: Boolean)
    fun setShopPhone(phone: String)
    fun setShopName(name: String)
    fun getId(): String
    fun getName(): String
    fun setShopCode(code: String)
    fun getShopCode(): String
    fun getShops(): List<ArtisanLoginResponse.Shop>
    fun getShopToken(): String
    fun setShops(body: List<ArtisanLoginResponse.Shop>)
    fun getShopEmail(): String
}

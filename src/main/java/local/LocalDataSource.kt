package local

import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

/**
 * What the app keeps about the logged-in user and the shops: the user's id, name and mail, the
 * shops of the login, the selected shop and the shop info last fetched.
 */
interface LocalDataSource {
    fun getId(): String
    fun getName(): String
    var shops: List<ArtisanLoginResponse.Shop>?
    var userName: String
    var shopId: String
    var userId: String
    var userMail: String
    fun setAdmin(isAdmin: Boolean)
    fun getShopType(): String?
    fun saveLastShop(shopId: String?)
    fun getChainId(): String?
    fun saveChainId(chainId: String?)
    fun getFirebaseToken(): String?
    fun getSelectedShopKey(): String
    fun getShopMap(): HashMap<String, ArtisanLoginResponse.Shop>?
    fun getSelectedShop(): ArtisanLoginResponse.Shop?
    fun getShop(): ArtisanLoginResponse.Shop?
    fun saveShop(key: String, shop: ArtisanLoginResponse.Shop)
    fun setSelectedShopName(name: String)
    fun saveShopName(name: String)
    fun saveShopId(shopId: String?)
    fun saveShopType(shopType: String?)
}

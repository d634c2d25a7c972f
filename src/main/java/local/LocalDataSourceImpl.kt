/*
 * Every property and method reads or writes PreferenceStore directly, so nothing is cached and
 * each read sees the last write. Lists and maps are stored as JSON strings and turned back into
 * objects with one Gson. Shops are kept in two places: the login's list under shops, and a map
 * from a key to a shop under shopMap. getSelectedShop finds a shop only if saveShop was called
 * with the same string that userMail holds at read time, so userMail has to be set first.
 */
package local

import app.prefs.PreferenceStore
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * LocalDataSource over the app's preference store. The keys userLastShop and firebaseToken are the
 * ones PreferenceAuthStorage reads, so the request headers follow the selected shop.
 */
class LocalDataSourceImpl(private val preferences: PreferenceStore) : LocalDataSource {

    /**
     * One Gson instance encodes and decodes both the shop list and the shop map.
     */
    private val gson = Gson()

    /**
     * Reads the same key as the userId property, so the two always agree; a missing value comes
     * back as "".
     */
    override fun getId(): String = preferences.getString(USER_ID).orEmpty()

    override fun getName(): String = preferences.getString(USER_NAME).orEmpty()

    override var shops: List<ArtisanLoginResponse.Shop>?
        get() = preferences.getString(SHOPS)?.let {
            // The anonymous TypeToken keeps the element type, so Gson builds Shop objects rather
            // than plain maps; if nothing is stored, the getter returns null.
            gson.fromJson(it, object : TypeToken<List<ArtisanLoginResponse.Shop>>() {}.type)
        }
        set(value) = preferences.putString(SHOPS, value?.let { gson.toJson(it) })

    override var userName: String
        get() = preferences.getString(USER_NAME).orEmpty()
        set(value) = preferences.putString(USER_NAME, value)

    override var shopId: String
        get() = preferences.getString(SHOP_ID).orEmpty()
        set(value) = preferences.putString(SHOP_ID, value)

    override var userId: String
        get() = preferences.getString(USER_ID).orEmpty()
        set(value) = preferences.putString(USER_ID, value)

    override var userMail: String
        get() = preferences.getString(USER_MAIL).orEmpty()
        set(value) = preferences.putString(USER_MAIL, value)

    override fun setAdmin(isAdmin: Boolean) = preferences.putBoolean(IS_ADMIN, isAdmin)

    override fun getShopType(): String? = preferences.getString(SHOP_TYPE)

    override fun saveLastShop(shopId: String?) = preferences.putString(LAST_SHOP, shopId)

    override fun getChainId(): String? = preferences.getString(CHAIN_ID)

    override fun saveChainId(chainId: String?) = preferences.putString(CHAIN_ID, chainId)

    override fun getFirebaseToken(): String? = preferences.getString(FIREBASE_TOKEN)

    // The selected shop is kept under the user's mail, as SelectShopUseCase looks it up.
    override fun getSelectedShopKey(): String = userMail

    /**
     * Decodes a new map on each call, so changes to the returned map are not stored unless they go
     * through saveShop.
     */
    override fun getShopMap(): HashMap<String, ArtisanLoginResponse.Shop>? =
        preferences.getString(SHOP_MAP)?.let {
            gson.fromJson(it, object : TypeToken<HashMap<String, ArtisanLoginResponse.Shop>>() {}.type)
        }

    /**
     * With the stored map {"k": S1} and userMail "k", this returns S1; any other mail, or no map,
     * gives null.
     */
    override fun getSelectedShop(): ArtisanLoginResponse.Shop? = getShopMap()?.get(getSelectedShopKey())

    override fun getShop(): ArtisanLoginResponse.Shop? = getSelectedShop()

    /**
     * Reads the whole map, adds or replaces one entry, then writes the whole map back; a missing
     * map starts empty.
     */
    override fun saveShop(key: String, shop: ArtisanLoginResponse.Shop) {
        val map = getShopMap() ?: HashMap()
        map[key] = shop
        preferences.putString(SHOP_MAP, gson.toJson(map))
        // Also records the shop's shop value as the last shop, whatever key was used.
        preferences.putString(LAST_SHOP, shop.shop)
    }

    /**
     * Writes the same key as saveShopName, so the last of the two calls wins.
     */
    override fun setSelectedShopName(name: String) = preferences.putString(SHOP_NAME, name)

    override fun saveShopName(name: String) = preferences.putString(SHOP_NAME, name)

    /**
     * Writes the same key the shopId property reads.
     */
    override fun saveShopId(shopId: String?) = preferences.putString(SHOP_ID, shopId)

    override fun saveShopType(shopType: String?) = preferences.putString(SHOP_TYPE, shopType)

    /**
     * These strings are the stored preference names; renaming one leaves the values saved under
     * the old name unread.
     */
    private companion object {
        const val USER_ID = "userId"
        const val USER_NAME = "userName"
        const val USER_MAIL = "userMail"
        const val IS_ADMIN = "isAdmin"
        const val SHOPS = "shops"
        const val SHOP_MAP = "shopMap"
        const val SHOP_NAME = "selectedShopName"
        const val SHOP_ID = "shopId"
        const val SHOP_TYPE = "shopType"
        const val CHAIN_ID = "chainId"
        const val LAST_SHOP = "userLastShop"
        const val FIREBASE_TOKEN = "firebaseToken"
    }
}

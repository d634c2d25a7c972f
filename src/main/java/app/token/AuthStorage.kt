/*
 * Defines storage for the artisan token, push token, device id and last shop.
 */
package app.token

interface AuthStorage {
    fun getUserLastShop(): String?
    fun clearArtisanToken()
    fun getArtisanToken(): String?
    fun setArtisanToken(token: String?)
    fun getFirebaseToken(): String?
    fun getDeviceId(): String
    fun setFirebaseToken(token: String?)
}
